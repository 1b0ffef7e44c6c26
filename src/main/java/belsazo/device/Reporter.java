package belsazo.device;

import android.content.Context;
import android.util.Log;

/** Reports an event with its payload to the device log, once TokenManager has started it. */
final class Reporter {
    private static final String TAG = "Reporter";
    private static volatile boolean started = false;

    private Reporter() {
    }

    static void init() {
        started = true;
    }

    static boolean report(Context context, String event, String payload) {
        if (!started || context == null) {
            return false;
        }
        Log.i(TAG, context.getPackageName() + " " + event + " " + payload);
        return true;
    }
}
