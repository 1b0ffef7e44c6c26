package app.crash.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Only the crash type is guaranteed; both detail and thread may be null.
 */
public interface CrashCallback {
    /**
     * @param detail 原因
     * @param currentThread 当前线程
     */
    void onCrash(@NonNull CrashType type, @Nullable String detail, @Nullable Thread currentThread);
}
