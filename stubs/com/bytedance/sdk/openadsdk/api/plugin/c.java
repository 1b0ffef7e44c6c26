// Stand-in for the ad SDK's plugin loader (the SDK is not served by any registry); its obfuscated
// names are kept, as the caller uses them. The plugins' folder is the app's own files folder.
package com.bytedance.sdk.openadsdk.api.plugin;

import android.content.Context;

import java.io.File;

public final class c {
    private c() {
    }

    public static File b(Context context) {
        return context.getFilesDir();
    }
}
