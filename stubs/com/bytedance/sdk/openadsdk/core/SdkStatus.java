// Stand-in for the ad SDK's state (outside code, not served): whether the SDK is enabled, as the
// host app set it.
package com.bytedance.sdk.openadsdk.core;

public class SdkStatus {
    private static final SdkStatus INSTANCE = new SdkStatus();
    private volatile boolean enabled = true;

    public static SdkStatus getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
