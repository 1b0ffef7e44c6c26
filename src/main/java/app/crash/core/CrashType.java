package app.crash.core;

/**
 * 崩溃类型: the key of the registry's providers and the first argument of every CrashCallback.
 */
public enum CrashType {
    // An uncaught Java exception, the only kind that CrashMonitor watches for.
    JAVA
}
