/*
 * Task adapter returning the shared BatteryMonitor's charging flag: 1 for charging or full, 0
 * otherwise, -1 when unavailable.
 */
package belsazo.device;

final class ChargingStateTask extends TaskRegistry.Task {
    ChargingStateTask() {
    }

    @Override
    public Object run(int code, long value, String text, Object argument) throws Throwable {
        return BatteryMonitor.getInstance(ContextHolder.getInstance().getContext()).isCharging();
    }
}
