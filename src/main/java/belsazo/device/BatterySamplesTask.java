/*
 * Task adapter that ignores its arguments and returns the shared BatteryMonitor's recent samples
 * as an int array.
 */
package belsazo.device;

final class BatterySamplesTask extends TaskRegistry.Task {
    BatterySamplesTask() {
    }

    @Override
    public Object run(int code, long value, String text, Object argument) throws Throwable {
        return BatteryMonitor.getInstance(ContextHolder.getInstance().getContext()).getRecentSamples();
    }
}
