// Stand-in for the ad SDK's template render callback (outside code, not served).
package com.bytedance.sdk.openadsdk.core.ugeno.callback;

import android.view.View;

import ugeno.engine.core.template.widget.GestureHost;

public interface UgenoRenderCallback {
    void onRenderSuccess(GestureHost<View> host);

    void onRenderFail(int code, String message);
}
