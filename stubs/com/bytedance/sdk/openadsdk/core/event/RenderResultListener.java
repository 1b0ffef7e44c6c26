// Stand-in for the ad SDK's render result listener (outside code, not served).
package com.bytedance.sdk.openadsdk.core.event;

public interface RenderResultListener {
    void onRenderSuccess(long costMillis);

    void onRenderFail(int code, String message);
}
