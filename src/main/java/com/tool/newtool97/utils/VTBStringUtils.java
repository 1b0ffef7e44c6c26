package com.tool.newtool97.utils;

import android.content.Context;

import com.blankj.utilcode.util.ConvertUtils;
import com.lsrklhc.cshd.R;

import java.util.Locale;

/** Texts of the app: permission uses, file sizes and durations. */
public final class VTBStringUtils {
    private VTBStringUtils() {
    }

    /** What the app uses each permission that it asks for. */
    public static String getPersmissionsPrompt(Context context) {
        return context.getString(R.string.permissions_prompt);
    }

    /** A size in bytes in the largest fitting unit, such as "1.50MB". */
    public static String bytes2kb(long bytes) {
        return ConvertUtils.byte2FitMemorySize(bytes, 2);
    }

    /** Milliseconds as "mm:ss", or "h:mm:ss" from one hour on. */
    public static String durationToString(int millis) {
        int seconds = millis / 1000;
        if (seconds >= 3600) {
            return String.format(Locale.ROOT, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
