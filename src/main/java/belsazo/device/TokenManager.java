/*
 * Registers token configurations under a primary or fallback key and builds sessions for them. The
 * first register call runs init once: it stores the application context, runs AppSetup, registers
 * fixed-id Task handlers in TaskRegistry, starts Reporter and MetasecStarter, and hands the
 * context to NativeBridge. register serializes a config into a JSONArray for invokeSimple id
 * 67108865 and stores the config only when that returns true. refreshToken copies a stored
 * config's observers into a shared set, and notifyTokenLoaded delivers tokens to that set.
 */
package belsazo.device;

import android.content.Context;
import android.text.TextUtils;

import com.volcengine.mobsecBiz.metasec.listener.PglITokenObserver;
import com.volcengine.mobsecBiz.metasec.ml.MetasecStarter;
import com.volcengine.mobsecBiz.metasec.ml.PglMSManager;
import com.volcengine.mobsecBiz.metasec.ml.PglMSManagerUtils;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONArray;

public class TokenManager {
    /**
     * Holds configs by chosen key. A present key makes register return false.
     */
    private static final Map<String, TokenConfig> tokenConfigs = new ConcurrentHashMap<>();
    /**
     * volatile so register's unlocked first check sees an init completed by another thread.
     */
    private static volatile boolean initialized = false;
    /**
     * A copy-on-write set ignores duplicate observers and lets notifyTokenLoaded iterate a
     * snapshot while refreshToken adds more.
     */
    private static Set<PglITokenObserver> tokenObservers = new CopyOnWriteArraySet<>();

    /**
     * Contract for sessions; getSession returns a TokenSession through this type.
     */
    public interface TokenCallback {
        Map<String, String> fetchHeaders(String url, byte[] body);

        void onTokenError(String error);

        void onTokenSuccess(String token);
    }

    /**
     * Runs at most once, holding the class lock that register's nested block also takes; the lock
     * is reentrant. ContextHolder is filled first because the registered tasks read their context
     * from it.
     */
    static synchronized void init(Context context, String setupValue) {
        if (!initialized) {
            Context applicationContext = context.getApplicationContext();
            ContextHolder.getInstance().setContext(applicationContext);
            AppSetup.init(applicationContext, setupValue);
            NativeBridge.call(16777217, 0, 0, "", new byte[]{});
            // If any registration throws, initialized stays false. A retry would then throw at
            // 16777218, which is already registered.
            TaskRegistry.register(16777218, new DeviceIdTask());
            TaskRegistry.register(16777217, new Task16777217());
            NativeBridge.call(16777217, 0, 0, "", new byte[]{});
            TaskRegistry.register(16777219, new Task16777219());
            TaskRegistry.register(16777221, new PackageNameTask());
            TaskRegistry.register(16777222, new PluginDirTask());
            TaskRegistry.register(16777223, new ReportTask());
            TaskRegistry.register(16777224, new Task16777224());
            TaskRegistry.register(16777225, new Task16777225());
            TaskRegistry.register(16777226, new Task16777226());
            TaskRegistry.register(16777228, new Task16777228());
            TaskRegistry.register(16777232, new Task16777232());
            TaskRegistry.register(16777233, new Task16777233());
            TaskRegistry.register(16777235, new Task16777235());
            TaskRegistry.register(16777238, new Task16777238());
            TaskRegistry.register(16777239, new Task16777239());
            TaskRegistry.register(16777241, new Task16777241());
            TaskRegistry.register(16777242, new Task16777242());
            TaskRegistry.register(16777243, new Task16777243());
            TaskRegistry.register(16777244, new Task16777244());
            TaskRegistry.register(16777245, new Task16777245());
            TaskRegistry.register(16777246, new BatterySampleTask());
            TaskRegistry.register(16777247, new BatterySamplesTask());
            TaskRegistry.register(16777248, new ChargingStateTask());
            TaskRegistry.register(16777249, new Task16777249());
            TaskRegistry.register(16777250, new Task16777250());
            TaskRegistry.register(16777251, new Task16777251());
            TaskRegistry.register(16777240, new Task16777240());
            TaskRegistry.register(16777252, new Task16777252());
            TaskRegistry.register(16777253, new Task16777253());
            TaskRegistry.register(16777254, new Task16777254());
            TaskRegistry.register(16777255, new Task16777255());
            TaskRegistry.register(16777256, new Task16777256());
            TaskRegistry.register(16777257, new Task16777257());
            TaskRegistry.register(16777258, new Task16777258());
            TaskRegistry.register(16777259, new Task16777259());
            TaskRegistry.register(16777261, new Task16777261());
            TaskRegistry.register(33554435, new Task33554435());
            Reporter.init();
            MetasecStarter.start();
            // After every handler is registered, NativeBridge receives the application context as
            // its argument.
            NativeBridge.call(16777219, 0, 0, null, applicationContext);
            initialized = true;
        }
    }

    /**
     * A null context or config throws NullPointerException. The key is primaryKey, or fallbackKey
     * when primaryKey is null or empty; for example, "" and "a" give "a". If neither has text, it
     * throws.
     */
    public static synchronized boolean register(Context context, TokenConfig config, String setupValue, String extra) {
        if (context == null) {
            throw new NullPointerException((String) NativeBridge.call(16777217, 0, 0, "", new byte[0]));
        } else if (config == null) {
            throw new NullPointerException((String) NativeBridge.call(16777217, 0, 0, "", new byte[0]));
        } else {
            String key = config.primaryKey;
            if (key == null || key.length() <= 0) {
                key = config.fallbackKey;
            }
            if (key != null && key.length() > 0) {
                // Only the first successful call runs init, so later setupValue arguments are
                // ignored.
                if (!initialized) {
                    synchronized (TokenManager.class) {
                        if (!initialized) {
                            init(context, setupValue);
                            initialized = true;
                        }
                    }
                }
                // A duplicate key returns false before anything reaches invokeSimple.
                if (tokenConfigs.containsKey(key)) {
                    return false;
                }
                // Entries carry no names, so position is their only label. The order is ten
                // encoded strings (primary key and label, fallback key and label, version, five
                // options), three values as plain strings, then two extras arrays.
                JSONArray payload = new JSONArray();
                payload.put(config.encode(config.primaryKey));
                payload.put(config.encode(config.primaryLabel));
                payload.put(config.encode(config.fallbackKey));
                payload.put(config.encode(config.fallbackLabel));
                payload.put(config.encode(BuildInfo.getVersion()));
                payload.put(config.encode(config.firstOption));
                payload.put(config.encode(config.secondOption));
                payload.put(config.encode(config.thirdOption));
                payload.put(config.encode(config.fourthOption));
                payload.put(config.encode(config.fifthOption));
                payload.put(String.valueOf(config.firstValue));
                payload.put(String.valueOf(config.secondValue));
                payload.put(String.valueOf(config.thirdValue));
                JSONArray firstExtrasArray = new JSONArray();
                for (Map.Entry<String, String> entry : config.firstExtras.entrySet()) {
                    // Entries with null or empty keys are skipped. Each kept entry adds its
                    // encoded key and value one after the other.
                    if (!TextUtils.isEmpty(entry.getKey())) {
                        firstExtrasArray.put(config.encode(entry.getKey()));
                        firstExtrasArray.put(config.encode(entry.getValue()));
                    }
                }
                payload.put(firstExtrasArray);
                JSONArray secondExtrasArray = new JSONArray();
                for (Map.Entry<String, String> entry : config.secondExtras.entrySet()) {
                    if (!TextUtils.isEmpty(entry.getKey())) {
                        secondExtrasArray.put(config.encode(entry.getKey()));
                        secondExtrasArray.put(config.encode(entry.getValue()));
                    }
                }
                payload.put(secondExtrasArray);
                // The result is unboxed as Boolean, so a null return would throw
                // NullPointerException.
                if (((Boolean) TaskRegistry.invokeSimple(67108865, payload.toString())).booleanValue()) {
                    tokenConfigs.put(key, config);
                    return true;
                }
                return false;
            }
            throw new NullPointerException((String) NativeBridge.call(16777217, 0, 0, "", new byte[0]));
        }
    }

    /**
     * Returns silently when there is no context, no stored config, or no session. Otherwise it
     * merges the config's observers into the shared set and, if a manager exists for the key,
     * calls its report with a NativeBridge.call string.
     */
    public static synchronized void refreshToken(String key) {
        Context context = ContextHolder.getInstance().getContext();
        if (context == null) {
            return;
        }
        TokenConfig config = tokenConfigs.get(key);
        TokenCallback session = getSession(key);
        if (session == null || config == null) {
            return;
        }
        tokenObservers.addAll(config.observers);
        PglMSManager handler = PglMSManagerUtils.get(key);
        if (handler != null) {
            handler.report((String) NativeBridge.call(16777217, 0, 0, "", new byte[]{}));
        }
    }

    protected TokenManager() {
    }

    /**
     * A null key throws. Before init, or when invokeSimple 67108866 returns null or no config is
     * stored, it returns null. Otherwise each call builds a new TokenSession from the config, the
     * held context and the result cast to Long.
     */
    public static synchronized TokenCallback getSession(String key) {
        if (key != null) {
            if (initialized) {
                Object result = TaskRegistry.invokeSimple(67108866, key);
                if (result == null) {
                    return null;
                }
                TokenConfig config = tokenConfigs.get(key);
                if (config == null) {
                    return null;
                }
                return new TokenSession(config, ContextHolder.getInstance().getContext(), (Long) result);
            }
            return null;
        }
        throw new NullPointerException((String) NativeBridge.call(16777217, 0, 0, "", new byte[0]));
    }

    /**
     * Null or empty tokens are ignored. Every observer gathered by refreshToken receives the token
     * in the set's iteration order.
     */
    public static void notifyTokenLoaded(String token) {
        if (TextUtils.isEmpty(token)) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append((String) NativeBridge.call(16777217, 0, 0, "", new byte[]{}));
        sb.append(token);
        for (PglITokenObserver observer : tokenObservers) {
            observer.onTokenLoaded(token);
        }
    }
}
