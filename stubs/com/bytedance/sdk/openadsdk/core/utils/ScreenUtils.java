// Stand-in for the ad SDK's screen helper (outside code, not served): the display's figures.
package com.bytedance.sdk.openadsdk.core.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenUtils {
    /** The longer side of the display, in px. */
    public static int getMaxWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Math.max(metrics.widthPixels, metrics.heightPixels);
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static float getDensityDpi(Context context) {
        return context.getResources().getDisplayMetrics().densityDpi;
    }
}
