/*
 * Lazily created singleton holding an error code and a last throwable, exposed through a
 * synchronized getter.
 */
package belsazo.device;

public class ThrowableHolder {
    /**
     * volatile makes the double-checked creation publish a fully constructed instance.
     */
    private static volatile ThrowableHolder instance;
    private int errorCode = 0;
    private Throwable lastThrowable = null;

    private ThrowableHolder() {
    }

    public static ThrowableHolder getInstance() {
        if (instance == null) {
            synchronized (ThrowableHolder.class) {
                if (instance == null) {
                    instance = new ThrowableHolder();
                }
            }
        }
        return instance;
    }

    public synchronized Throwable getLastThrowable() {
        return this.lastThrowable;
    }
}
