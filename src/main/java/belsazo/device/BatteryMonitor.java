/*
 * Samples battery state from the sticky battery broadcast. Each getter calls registerReceiver with
 * a null receiver, which returns the last sticky Intent without registering anything, and reads an
 * integer extra whose name comes from NativeBridge.call. recordBatterySample combines level and
 * percent into one int and appends it to a list, and getRecentSamples returns at most the newest
 * ten entries. One instance is shared through getInstance, and it keeps the Context given on the
 * first call.
 */
package belsazo.device;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import java.util.ArrayList;
import java.util.List;

public class BatteryMonitor {
    private static BatteryMonitor instance;
    private Context context = null;

    private List<Integer> recentSamples = new ArrayList<>();

    public void recordBatterySample() {
        int state = -1;
        try {
            state = DeviceHelper.getHandle() != null ? 1 : 0;
        } catch (Throwable unused) {
        }
        // state is 1 only when DeviceHelper.getHandle() returns non-null; a null handle or a throw
        // makes a NativeBridge.call instead and records nothing.
        if (state != 1) {
            NativeBridge.call(16777217, 0, 0, "", new byte[]{});
            return;
        }
        // If reading throws, -10001 stays as the sample and is still appended.
        int sample = -10001;
        // For example, level 50 and percent 100 give 50 * 10000 + 100 = 500100.
        try {
            synchronized (this) {
                // Level and percent packed into one value
                sample = (getBatteryLevel() * 10000) + getBatteryPercent();
            }
        } catch (Exception unused) {
        }
        this.recentSamples.add(sample);
        try {
            int size = this.recentSamples.size();
            // Once the list passes twenty entries, only the newest ten are kept. At size 21 the
            // sublist 11..21 is copied, so the length cycles between 10 and 21.
            if (size > 20) {
                List<Integer> lastSamples = new ArrayList<>(this.recentSamples.subList(size - 10, size));
                this.recentSamples.clear();
                this.recentSamples = lastSamples;
            }
        } catch (Throwable unused2) {
        }
    }

    private BatteryMonitor(Context context) {
        this.context = context;
    }

    /**
     * Only the first call's context is stored; later arguments are ignored.
     */
    public static BatteryMonitor getInstance(Context context) {
        if (instance == null) {
            synchronized (BatteryMonitor.class) {
                if (instance == null) {
                    instance = new BatteryMonitor(context);
                }
            }
        }
        return instance;
    }

    public int getBatteryPercent() {
        Intent batteryIntent = this.context.registerReceiver(null, new IntentFilter((String) NativeBridge.call(16777217, 0, 0, "", new byte[0])));
        if (batteryIntent == null) {
            return -1;
        }
        // Divides the first extra by the second as a float, scales by 1000, rounds, and
        // integer-divides by 10. For example, 45/50 gives 0.9 * 1000 = 900, and 900 / 10 = 90. If
        // both extras are missing, -1/-1 yields 100.
        return Math.round((float) batteryIntent.getIntExtra((String) NativeBridge.call(16777217, 0, 0, "", new byte[0]), -1) / batteryIntent.getIntExtra((String) NativeBridge.call(16777217, 0, 0, "", new byte[0]), -1) * 100.0f * 10.0f) / 10;
    }

    public int isCharging() {
        Intent batteryIntent = this.context.registerReceiver(null, new IntentFilter((String) NativeBridge.call(16777217, 0, 0, "", new byte[0])));
        if (batteryIntent == null) {
            return -1;
        }
        int status = batteryIntent.getIntExtra((String) NativeBridge.call(16777217, 0, 0, "", new byte[0]), -1);
        // Returns 1 for a charging or full status, 0 for any other status, and -1 when there is no
        // sticky Intent.
        return (status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL) ? 1 : 0;
    }

    public synchronized int[] getRecentSamples() {
        int size = this.recentSamples.size();
        if (size <= 0) {
            return new int[0];
        }
        // A single sample is returned directly without building a sublist.
        if (size == 1) {
            return new int[]{this.recentSamples.get(0).intValue()};
        }
        try {
            // start is clamped to 0, so with fewer than ten samples all of them are returned.
            int start = size - 10;
            if (start <= 0) {
                start = 0;
            }
            List<Integer> subList = this.recentSamples.subList(start, size);
            int[] result = new int[subList.size()];
            for (int index = 0; index < subList.size(); index++) {
                result[index] = subList.get(index).intValue();
            }
            return result;
        } catch (Throwable unused) {
            return new int[0];
        }
    }

    public int getBatteryLevel() {
        Intent batteryIntent = this.context.registerReceiver(null, new IntentFilter((String) NativeBridge.call(16777217, 0, 0, "", new byte[0])));
        if (batteryIntent == null) {
            return -1;
        }
        // Returns the raw extra, or -1 when it is absent.
        return batteryIntent.getIntExtra((String) NativeBridge.call(16777217, 0, 0, "", new byte[0]), -1);
    }
}
