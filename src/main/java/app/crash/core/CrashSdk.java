package app.crash.core;

import android.annotation.SuppressLint;
import android.content.Context;

import app.crash.core.monitor.CrashMonitor;
import app.crash.core.monitor.CrashTracker;
import app.crash.core.monitor.DeviceInfoCollector;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Static holder for crash SDK state: init records the start time and context and builds a
 * CrashMonitor from the AppInfoProvider, then flags the SDK as ready. Other code reads the
 * registry, tracker, monitor and context through static getters. The registry and tracker exist
 * from class load, so callbacks can be registered before init, whereas getMonitor and getContext
 * return null until init runs. Device info is built lazily from the stored context.
 */
public final class CrashSdk {

    //崩溃监控器
    @SuppressLint("StaticFieldLeak")
    private static CrashMonitor monitor;

    //当前应用的进程名
    private static volatile String processName;

    //设备信息
    private static volatile DeviceInfoCollector deviceInfo = null;

    private static volatile ConcurrentHashMap<Integer, String> customTags;

    //崩溃追踪器
    private static CrashTracker tracker = new CrashTracker();

    /**
     * Created eagerly, so registration works regardless of whether init has been called.
     */
    private static CrashRegistry registry = new CrashRegistry();

    private static volatile int versionCode;

    /**
     * Nothing shown assigns this, so getChannel returns "default".
     */
    private static String channel = "default";

    // sdk所在进程运行的组件
    private static Context context;

    private static long initTime;

    private static boolean initialized;

    /**
     * init sets the start time, context and monitor and marks the SDK initialized; it never sets
     * processName, customTags or versionCode, so those keep null, null and 0.
     */
    static void init(Context context, AppInfoProvider provider) {

        initTime = System.currentTimeMillis();

        CrashSdk.context = context;

        // Each init call builds a new monitor and replaces the previous reference.
        monitor = new CrashMonitor(context, provider);
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }


    public static CrashRegistry getRegistry() {
        return registry;
    }

    public static CrashTracker getTracker() {
        return tracker;
    }

    public static int getVersionCode() {
        return versionCode;
    }

    public static CrashMonitor getMonitor() {
        return monitor;
    }

    public static String getProcessName() {
        return processName;
    }

    /**
     * Double-checked locking on the volatile field builds the collector once; later calls return
     * the cached instance. The context used is whatever init stored before the first call, or null
     * if init has not run.
     */
    public static DeviceInfoCollector getDeviceInfo() {
        if (deviceInfo == null) {
            synchronized (CrashSdk.class) {
                if (deviceInfo == null) {
                    deviceInfo = new DeviceInfoCollector(context);
                }
            }
        }
        return deviceInfo;
    }

    public static ConcurrentHashMap<Integer, String> getCustomTags() {
        return customTags;
    }

    public static String getChannel() {
        return channel;
    }

    public static Context getContext() {
        return context;
    }

    public static long getInitTime() {
        return initTime;
    }
}
