/*
 * Number parsing that returns the caller's default on null, blank or malformed text; surrounding
 * whitespace is trimmed first, so " 42 " gives 42.
 */
package app.util;

/**
 * 字符串转数字，失败时返回默认值
 */
public class ParseUtils {

    public static int parseInt(String value, int defaultValue) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static float parseFloat(String value, float defaultValue) {
        try {
            return Float.parseFloat(value.trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
