/*
 * Checks several static registries. TokenManager registers configs, looks up sessions and tells
 * observers of loaded tokens. TaskRegistry dispatches calls by task id. A sample buffer is reached
 * through task ids. TokenManager keeps its registrations, so each test draws unused keys from
 * newKey's static counter instead of reusing names.
 */
package belsazo.device;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TokenManagerTest {
    private static int keys = 0;
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds a config with the given keys and a channel extra in firstExtras.
     */
    private static TokenConfig config(String primaryKey, String fallbackKey) {
        TokenConfig config = new TokenConfig();
        config.primaryKey = primaryKey;
        config.fallbackKey = fallbackKey;
        config.firstExtras.put("channel", "test");
        return config;
    }

    /**
     * Yields app-1, app-2 and so on, never repeating within a run.
     */
    private static String newKey() {
        return "app-" + (++keys);
    }

    @Test
    public void registeredConfigGetsASessionAndItsObserversHearOfLoadedTokens() {
        String key = newKey();
        TokenConfig config = config(key, null);
        List<String> loaded = new ArrayList<>();
        config.observers.add(loaded::add);

        assertTrue(TokenManager.register(context, config, "setup", null));
        assertNotNull(TokenManager.getSession(key));
        TokenManager.refreshToken(key);
        // The key is refreshed first; notifyTokenLoaded then delivers token-1 to the config's
        // observer without naming a key.
        TokenManager.notifyTokenLoaded("token-1");

        assertEquals(List.of("token-1"), loaded);
    }

    @Test
    public void registerRulesOnKeysAndArguments() {
        String key = newKey();
        assertTrue(TokenManager.register(context, config(key, null), "setup", null));
        // A second registration under the same primary key is refused.
        assertFalse(TokenManager.register(context, config(key, null), "setup", null));

        String fallback = newKey();
        // With an empty primary key the session is found under the fallback key; a key never
        // registered gives no session.
        assertTrue(TokenManager.register(context, config("", fallback), "setup", null));
        assertNotNull(TokenManager.getSession(fallback));
        assertNull(TokenManager.getSession(newKey()));

        // A null context, a null config, and a null primary key with an empty fallback each throw
        // NullPointerException.
        assertThrows(NullPointerException.class, () -> TokenManager.register(null, config(newKey(), null), "setup", null));
        assertThrows(NullPointerException.class, () -> TokenManager.register(context, null, "setup", null));
        assertThrows(NullPointerException.class, () -> TokenManager.register(context, config(null, ""), "setup", null));
    }

    @Test
    public void taskRegistryKeepsOneTaskAnIdAndDispatchesToIt() {
        TaskRegistry.Task echo = new TaskRegistry.Task() {
            @Override
            protected Object run(int code, long value, String text, Object argument) {
                return text + code + value + argument;
            }
        };
        TaskRegistry.register(7001, echo);
        // An id holds one task; registering 7001 again throws.
        assertThrows(RuntimeException.class, () -> TaskRegistry.register(7001, new TaskRegistry.Task() {
        }));

        // dispatch and invoke both hand code, value, text and argument to the task, which joins
        // them as text, code, value, argument: a, 2, 3, x gives a23x.
        assertEquals("a23x", TaskRegistry.dispatch(7001, 2, 3L, "a", "x"));
        assertEquals("b45y", TaskRegistry.invoke(7001, 4, 5L, "b", "y"));
        // An id with no task throws.
        assertThrows(RuntimeException.class, () -> TaskRegistry.dispatch(7002, 0, 0, "", null));
    }

    @Test
    public void batteryMonitorKeepsItsLastTenSamples() {
        TokenManager.register(context, config(newKey(), null), "setup", null);
        // The battery intent's action and extras are among the strings that this code hides.
        String hidden = (String) NativeBridge.call(16777217, 0, 0, "", new byte[0]);
        // Each of the 25 levels is broadcast sticky and then followed by the task call, so only
        // the last ten, levels 16 to 25, should remain.
        for (int level = 1; level <= 25; level++) {
            context.sendStickyBroadcast(new Intent(hidden).putExtra(hidden, level));
            TaskRegistry.invoke(16777246, 0, 0, "", null);
        }

        int[] samples = (int[]) TaskRegistry.invoke(16777247, 0, 0, "", null);
        int[] expected = new int[10];
        for (int i = 0; i < 10; i++) {
            // Expected entries run oldest first from level 16 to 25; level 16 gives 16 * 10000 +
            // 100 = 160100.
            expected[i] = (16 + i) * 10000 + 100;
        }
        assertArrayEquals(expected, samples);
    }
}
