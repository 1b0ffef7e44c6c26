// Stand-in for the security SDK's start call (the SDK is not served by any registry); its
// obfuscated names are kept, as the caller uses them. It only notes that it was started.
package com.volcengine.mobsecBiz.metasec.ml;

public final class u3007o0u3007o0 {
    private static volatile boolean started;

    private u3007o0u3007o0() {
    }

    public static void O8〇oO8〇88() {
        started = true;
    }
}
