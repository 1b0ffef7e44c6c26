package app.crash.core.monitor;

import android.content.Context;

/**
 * 设备信息: built lazily by CrashSdk.getDeviceInfo() from the context that init stored.
 */
public class DeviceInfoCollector {
    private final Context context;

    public DeviceInfoCollector(Context context) {
        this.context = context;
    }
}
