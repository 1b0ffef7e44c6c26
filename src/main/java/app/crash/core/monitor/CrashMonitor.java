package app.crash.core.monitor;

import android.content.Context;

import app.crash.core.AppInfoProvider;
import app.crash.core.CrashCallback;
import app.crash.core.CrashHandler;
import app.crash.core.CrashRegistry;
import app.crash.core.CrashSdk;
import app.crash.core.CrashType;
import app.crash.core.CustomInfoProvider;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.List;
import java.util.Map;

/**
 * 崩溃监控器: built by CrashSdk.init, it becomes the default uncaught exception handler. Each
 * crash first adds the extra info of the providers registered for its type to the registry's
 * custom info, then goes to the registry's general callbacks and its crash handler with its type,
 * stack trace and thread. A crash that no enabled handler takes goes on to the handler that was
 * installed before.
 */
public class CrashMonitor implements Thread.UncaughtExceptionHandler {
    private final Context context;
    private final AppInfoProvider appInfoProvider;
    private final Thread.UncaughtExceptionHandler previousHandler;

    public CrashMonitor(Context context, AppInfoProvider provider) {
        this.context = context;
        this.appInfoProvider = provider;
        this.previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        CrashRegistry registry = CrashSdk.getRegistry();
        List<CustomInfoProvider> providers = registry.getListeners(CrashType.JAVA);
        if (providers != null) {
            for (CustomInfoProvider provider : providers) {
                Map<? extends String, ? extends String> extra = provider.getExtraInfo(CrashType.JAVA);
                if (extra != null) {
                    registry.getCustomInfo().putAll(extra);
                }
            }
        }
        StringWriter detail = new StringWriter();
        throwable.printStackTrace(new PrintWriter(detail));
        for (CrashCallback callback : registry.getGeneralTasks()) {
            callback.onCrash(CrashType.JAVA, detail.toString(), thread);
        }
        CrashHandler handler = registry.getCrashHandler();
        boolean handled = handler != null && handler.isEnabled() && handler.handleException(throwable, thread);
        if (!handled && previousHandler != null) {
            previousHandler.uncaughtException(thread, throwable);
        }
    }
}
