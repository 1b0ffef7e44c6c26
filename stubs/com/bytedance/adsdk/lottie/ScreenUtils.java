// Stand-in for the animation renderer's screen helper (outside code, not served).
package com.bytedance.adsdk.lottie;

import android.content.res.Resources;

public class ScreenUtils {
    /** Pixels per dp of the device's display. */
    public static float dpScale() {
        return Resources.getSystem().getDisplayMetrics().density;
    }
}
