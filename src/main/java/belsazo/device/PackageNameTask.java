/*
 * Task returning the held context's package name, or an empty string when ContextHolder has no
 * context.
 */
package belsazo.device;

import android.content.Context;

final class PackageNameTask extends TaskRegistry.Task {
    PackageNameTask() {
    }

    @Override
    public Object run(int code, long value, String text, Object argument) throws Throwable {
        Context context = ContextHolder.getInstance().getContext();
        return context != null ? context.getPackageName() : "";
    }
}
