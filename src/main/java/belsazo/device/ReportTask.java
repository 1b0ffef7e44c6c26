/*
 * Task passing text and argument.toString() to Reporter.report with the held context. On success
 * it returns a string from NativeBridge.call, otherwise null.
 */
package belsazo.device;

final class ReportTask extends TaskRegistry.Task {
    ReportTask() {
    }

    @Override
    public Object run(int code, long value, String text, Object argument) throws Throwable {
        boolean reported;
        try {
            // A null argument throws here and is handled like any other report failure, giving
            // false.
            reported = Reporter.report(ContextHolder.getInstance().getContext(), text, argument.toString());
        } catch (Throwable unused) {
            NativeBridge.call(16777217, 0, 0, "", new byte[]{});
            reported = false;
        }
        if (reported) {
            return (String) NativeBridge.call(16777217, 0, 0, "", new byte[]{});
        }
        return null;
    }
}
