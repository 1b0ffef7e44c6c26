package app.util;

import android.graphics.Color;

/**
 * 颜色字符串解析
 */
public class ColorUtils {

    /**
     * "#RRGGBB", "#AARRGGBB" or a colour name; anything else gives 0 (transparent).
     */
    public static int parseColor(String value) {
        try {
            return Color.parseColor(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
