/*
 * Maps integer ids to Task handlers in a static SparseArray. dispatch looks up the handler for an
 * id and runs it. invoke and invokeSimple skip the table and forward straight to
 * NativeBridge.call. Each id can be registered only once.
 */
package belsazo.device;

import android.util.SparseArray;

public final class TaskRegistry {
    private static final SparseArray<Task> handlers = new SparseArray<>();

    public static abstract class Task {
        /**
         * Drops the id and delegates to run. Subclasses override run; the base version returns
         * null.
         */
        public Object execute(int id, final int code, final long value, final String text, final Object argument) throws Throwable {
            return run(code, value, text, argument);
        }

        protected Object run(int code, long value, String text, Object argument) throws Throwable {
            return null;
        }
    }

    public static Object invokeSimple(int id, String text) {
        return NativeBridge.call(id, 0, 0, text, null);
    }

    /**
     * A second registration for the same id leaves the table unchanged and throws. The message is
     * a NativeBridge.call format string filled with the existing handler's toString.
     */
    public static void register(int id, Task task) {
        Task existing = handlers.get(id);
        if (existing == null) {
            handlers.put(id, task);
            return;
        }
        throw new RuntimeException(String.format((String) NativeBridge.call(16777217, 0, 0, "", new byte[0]), existing.toString()));
    }

    public static Object invoke(int id, int code, long value, String text, Object argument) {
        return NativeBridge.call(id, code, value, text, argument);
    }

    /**
     * Checked or unchecked throwables from the task are wrapped in RuntimeException. An unknown id
     * throws with the id formatted into the message.
     */
    public static Object dispatch(int id, int code, long value, String text, Object argument) {
        Task task = handlers.get(id);
        if (task != null) {
            try {
                return task.execute(id, code, value, text, argument);
            } catch (Throwable th) {
                throw new RuntimeException(th);
            }
        }
        throw new RuntimeException(String.format((String) NativeBridge.call(16777217, 0, 0, "", new byte[0]), id));
    }
}
