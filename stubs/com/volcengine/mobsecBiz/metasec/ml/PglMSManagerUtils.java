// Stand-in for the security SDK's lookup of the manager of one app key (the SDK is not served by
// any registry). One manager a key.
package com.volcengine.mobsecBiz.metasec.ml;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class PglMSManagerUtils {
    private static final Map<String, PglMSManager> managers = new ConcurrentHashMap<>();

    private PglMSManagerUtils() {
    }

    public static PglMSManager get(String key) {
        return key == null ? null : managers.computeIfAbsent(key, k -> new PglMSManager());
    }
}
