// Stand-in for the security SDK's start call (the SDK is not served by any registry). It only
// notes that it was started.
package com.volcengine.mobsecBiz.metasec.ml;

public final class MetasecStarter {
    private static volatile boolean started;

    private MetasecStarter() {
    }

    public static void start() {
        started = true;
    }
}
