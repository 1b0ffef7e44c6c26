// Stand-in for the security SDK's manager of one app key (the SDK is not served by any
// registry). Asked to report a scene, it keeps the scene and sends nothing.
package com.volcengine.mobsecBiz.metasec.ml;

public final class PglMSManager {
    private volatile String lastScene;

    PglMSManager() {
    }

    public void report(String scene) {
        lastScene = scene;
    }
}
