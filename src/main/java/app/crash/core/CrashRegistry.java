/*
 * Central store for the hooks the crash code consults: per-type custom info providers, a shared
 * custom key-value map, callback lists and one optional CrashHandler. Registration methods are
 * package-private, so only code in this package can add entries, while getters are public for
 * readers. Callback lists are copy-on-write, so iterating them while another thread registers does
 * not throw.
 */
package app.crash.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 处理多种类型任务的注册
 */
public class CrashRegistry {

    // 按崩溃类型记录自定义信息提供者
    private Map<CrashType, List<CustomInfoProvider>> listenersByType = new HashMap<>();
    //自定义数据
    private Map<String, String> customInfo = new HashMap<>();

    /**
     * Separate lists per crash kind let a reader fetch only the callbacks for the kind being
     * reported.
     */
    private final List<CrashCallback> crashTasks = new CopyOnWriteArrayList<>();

    private final List<CrashCallback> anrTasks = new CopyOnWriteArrayList<>();

    private final List<CrashCallback> nativeTasks = new CopyOnWriteArrayList<>();

    private final List<CrashCallback> generalTasks = new CopyOnWriteArrayList<>();

    /**
     * Stays null until setCrashHandler runs; callers of getCrashHandler must handle null.
     */
    private CrashHandler crashHandler = null;

    /**
     * Returns null, not an empty list, for a type with no registered provider.
     */
    @Nullable
    public List<CustomInfoProvider> getListeners(CrashType crashType) {
        return listenersByType.get(crashType);
    }

    /**
     * The per-type list is created on the first add for that type; a second add for the same type
     * appends to it, and adding the same provider twice keeps both entries.
     */
    void addCustomInfoProvider(CrashType crashType, CustomInfoProvider provider) {
        List<CustomInfoProvider> providers = listenersByType.get(crashType);
        if (providers == null) {
            providers = new CopyOnWriteArrayList<>();
            listenersByType.put(crashType, providers);
        }
        providers.add(provider);
    }

    @NonNull
    public List<CrashCallback> getGeneralTasks() {
        return generalTasks;
    }

    @Nullable
    public CrashHandler getCrashHandler() {
        return crashHandler;
    }

    void setCrashHandler(CrashHandler handler) {
        crashHandler = handler;
    }

    public Map<String, String> getCustomInfo() {
        return customInfo;
    }

    /**
     * putAll overwrites existing keys, so for {"k":"a"} then {"k":"b"} the stored value is "b".
     */
    void addCustomInfo(Map<? extends String, ? extends String> customInfo) {
        this.customInfo.putAll(customInfo);
    }

    @NonNull
    public List<CrashCallback> getAnrTasks() {
        return anrTasks;
    }
}
