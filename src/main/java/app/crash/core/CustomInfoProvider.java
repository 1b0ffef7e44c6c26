/*
 * Callback that adds extra string entries to reports of a given crash type.
 */
package app.crash.core;

import androidx.annotation.Nullable;

import java.util.Map;

/**
 * 按崩溃类型提供自定义信息
 */
public interface CustomInfoProvider {
    @Nullable
    Map<? extends String, ? extends String> getExtraInfo(CrashType crashType);
}
