/*
 * Task that returns the absolute path of a directory under the parent returned by c.b(context),
 * named by a string from NativeBridge.call. It creates the directory when it is absent.
 */
package belsazo.device;

import android.content.Context;

import java.io.File;

final class PluginDirTask extends TaskRegistry.Task {
    PluginDirTask() {
    }

    @Override
    public Object run(int code, long value, String text, Object argument) throws Throwable {
        Context context = ContextHolder.getInstance().getContext();
        File file = new File(com.bytedance.sdk.openadsdk.api.plugin.c.b(context), (String) NativeBridge.call(16777217, 0, 0, "", new byte[]{}));
        if (!file.exists()) {
            // The result of mkdirs is not checked, so the path is returned either way.
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }
}
