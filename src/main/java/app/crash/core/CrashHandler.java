/*
 * Contract for a handler that consumes a thrown exception with its thread.
 */
package app.crash.core;

public interface CrashHandler {
    boolean handleException(Throwable exception, Thread thread);
    boolean isEnabled();
}
