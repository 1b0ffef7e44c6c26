package app.util;

import android.content.Context;

/**
 * dp 与 px 换算
 */
public class DensityUtils {

    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Rounded to the nearest whole dp; negative distances keep their sign.
     */
    public static int pxToDp(Context context, float px) {
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }
}
