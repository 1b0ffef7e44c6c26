// Stand-in for the security SDK's lookup of the manager of one app key (the SDK is not served by
// any registry); its obfuscated names are kept, as the caller uses them. One manager a key.
package com.volcengine.mobsecBiz.metasec.ml;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class u3007O8_2 {
    private static final Map<String, u3007Ooo_2> managers = new ConcurrentHashMap<>();

    private u3007O8_2() {
    }

    public static u3007Ooo_2 O8〇oO8〇88(String key) {
        return key == null ? null : managers.computeIfAbsent(key, k -> new u3007Ooo_2());
    }
}
