package belsazo.device;

import android.content.Context;
import android.provider.Settings;

final class DeviceHelper {
    private DeviceHelper() {
    }

    /** The app that device readings go through: none until TokenManager has started. */
    static Context getHandle() {
        return ContextHolder.getInstance().getContext();
    }

    static String getDeviceId(Context context) {
        return IdFormatter.format(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
    }
}
