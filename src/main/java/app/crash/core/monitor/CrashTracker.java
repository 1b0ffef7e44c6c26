package app.crash.core.monitor;

/**
 * 崩溃追踪器: held by CrashSdk and handed out by getTracker(); nothing calls a member of it.
 */
public class CrashTracker {
}
