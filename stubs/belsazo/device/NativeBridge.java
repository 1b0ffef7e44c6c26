// Stand-in for the native side of belsazo.device (a native library that this build does not
// have). It answers the calls that the Java code expects the native side itself to answer, from
// what it was given, and hands every other id to the task that Java registered under it. It
// decodes nothing: asked for one of the code's hidden strings, it answers with the text it is
// handed, so those strings stay hidden.
package belsazo.device;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.HashMap;
import java.util.Map;

final class NativeBridge {
    private static final int HIDDEN_STRING = 16777217;
    private static final int REGISTER_CONFIG = 67108865;
    private static final int FIND_SESSION = 67108866;

    private static final Map<String, Long> sessions = new HashMap<>();
    private static long lastHandle = 0;

    private NativeBridge() {
    }

    static Object call(int id, int code, long value, String text, Object argument) {
        switch (id) {
            case HIDDEN_STRING:
                return text;
            case REGISTER_CONFIG:
                return registerConfig(text);
            case FIND_SESSION:
                synchronized (sessions) {
                    return sessions.get(text);
                }
            default:
                return TaskRegistry.dispatch(id, code, value, text, argument);
        }
    }

    /** Keeps a token config under its key (the primary key, else the fallback key) with a new handle. */
    private static Boolean registerConfig(String payload) {
        try {
            JSONArray config = new JSONArray(payload);
            String key = config.optString(0);
            if (key.isEmpty()) {
                key = config.optString(2);
            }
            if (key.isEmpty()) {
                return false;
            }
            synchronized (sessions) {
                if (sessions.containsKey(key)) {
                    return false;
                }
                sessions.put(key, ++lastHandle);
            }
            return true;
        } catch (JSONException e) {
            return false;
        }
    }
}
