/*
 * Holds a string fetched once from NativeBridge.call at class initialization and returned
 * unchanged.
 */
package belsazo.device;

public class BuildInfo {
    private static final String buildVersion = (String) NativeBridge.call(16777217, 0, 0, "", new byte[]{});

    public static String getVersion() {
        return buildVersion;
    }
}
