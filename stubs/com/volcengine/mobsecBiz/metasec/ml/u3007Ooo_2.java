// Stand-in for the security SDK's manager of one app key (the SDK is not served by any
// registry); its obfuscated names are kept, as the caller uses them. Asked to report a scene, it
// keeps the scene and sends nothing.
package com.volcengine.mobsecBiz.metasec.ml;

public final class u3007Ooo_2 {
    private volatile String lastScene;

    u3007Ooo_2() {
    }

    public void b(String scene) {
        lastScene = scene;
    }
}
