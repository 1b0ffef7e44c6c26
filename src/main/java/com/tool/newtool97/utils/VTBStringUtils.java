package com.tool.newtool97.utils;

import android.content.Context;

import com.lsrklhc.cshd.R;

import java.util.Locale;

/**
 * Texts of the app's screens: file sizes, play lengths and the uses of the permissions it asks.
 */
public final class VTBStringUtils {
    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    private VTBStringUtils() {
    }

    /** A byte count in the largest unit that keeps it at 1 or more: 512B, 1.50KB, 2.00GB. */
    public static String bytes2kb(long bytes) {
        double size = bytes;
        int unit = 0;
        while (size >= 1024 && unit < UNITS.length - 1) {
            size /= 1024;
            unit++;
        }
        return unit == 0 ? bytes + UNITS[0] : String.format(Locale.US, "%.2f%s", size, UNITS[unit]);
    }

    /** A length in milliseconds as mm:ss, or h:mm:ss from one hour on. */
    public static String durationToString(int duration) {
        int seconds = Math.max(duration, 0) / 1000;
        int hours = seconds / 3600;
        return hours > 0
                ? String.format(Locale.US, "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60)
                : String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** What the app uses each permission it asks for, shown below a permission prompt. */
    public static String getPersmissionsPrompt(Context context) {
        return context.getString(R.string.permissions_prompt);
    }
}
