/*
 * Task returning DeviceHelper.getDeviceId for the held context. On any throwable it makes a
 * NativeBridge.call and returns an empty string.
 */
package belsazo.device;

final class DeviceIdTask extends TaskRegistry.Task {
    DeviceIdTask() {
    }

    @Override
    public Object run(int code, long value, String text, Object argument) throws Throwable {
        String deviceId;
        try {
            deviceId = DeviceHelper.getDeviceId(ContextHolder.getInstance().getContext());
        } catch (Throwable unused) {
            NativeBridge.call(16777217, 0, 0, "", new byte[]{});
            deviceId = "";
        }
        return deviceId;
    }
}
