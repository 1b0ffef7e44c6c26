/*
 * Task adapter that ignores its arguments, records one battery sample on the shared
 * BatteryMonitor, and returns null.
 */
package belsazo.device;

final class BatterySampleTask extends TaskRegistry.Task {
    BatterySampleTask() {
    }

    @Override
    public Object run(int code, long value, String text, Object argument) throws Throwable {
        BatteryMonitor.getInstance(ContextHolder.getInstance().getContext()).recordBatterySample();
        return null;
    }
}
