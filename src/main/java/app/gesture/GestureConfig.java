/*
 * Turns a gesture's JSON config into a trigger section and a list of callback configs, which
 * CallbackAction.Factory.create later turns into URIs for a host's listener. parse reads the
 * optional trigger object field by field and passes each callback string, with the payload, to
 * UriConfigParser. All parsed values live in plain fields behind getters, and the trigger has no
 * setters.
 */
package app.gesture;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 手势配置：触发器与回调
 * <pre>
 * {"trigger": {"name": "slide", "key": "k", "params": {"direction": "up", "distance": "20"}},
 *  "callbacks": ["scheme://action?name=${value}"]}
 * </pre>
 */
public class GestureConfig {

    private TriggerConfig triggerConfig;
    /**
     * Starts empty, so a parsed config with no callbacks array still returns an empty list, not
     * null.
     */
    private List<CallbackConfig> args = new ArrayList<>();

    /**
     * Callback URIs go through UriConfigParser, so their {@code ${...}} values are resolved from
     * payload; a config without a trigger section parses with a null trigger config.
     */
    public static GestureConfig parse(JSONObject config, JSONObject payload) {
        if (config == null) {
            return null;
        }
        GestureConfig gestureConfig = new GestureConfig();
        JSONObject trigger = config.optJSONObject("trigger");
        if (trigger != null) {
            TriggerConfig triggerConfig = new TriggerConfig();
            // optString turns a missing name or key into an empty string, never null.
            triggerConfig.name = trigger.optString("name");
            triggerConfig.key = trigger.optString("key");
            JSONObject params = trigger.optJSONObject("params");
            if (params != null) {
                // Every value is stored as text, so a number such as "distance": 20 becomes "20";
                // without a params object the map stays null.
                triggerConfig.params = new HashMap<>();
                for (Iterator<String> it = params.keys(); it.hasNext(); ) {
                    String name = it.next();
                    triggerConfig.params.put(name, params.optString(name));
                }
            }
            gestureConfig.triggerConfig = triggerConfig;
        }
        JSONArray callbacks = config.optJSONArray("callbacks");
        // A missing or non-array callbacks field skips the loop entirely.
        for (int i = 0; callbacks != null && i < callbacks.length(); i++) {
            CallbackConfig callback = UriConfigParser.parse(callbacks.optString(i), payload);
            // Strings that UriConfigParser returns null for are dropped, so args can be shorter
            // than the JSON array while keeping its order.
            if (callback != null) {
                gestureConfig.args.add(callback);
            }
        }
        return gestureConfig;
    }

    public TriggerConfig getTriggerConfig() {
        return triggerConfig;
    }

    public List<CallbackConfig> getArgs() {
        return args;
    }

    public static class TriggerConfig {
        private String name;
        private String key;
        private Map<String, String> params;

        public String getName() {
            return name;
        }

        public String getKey() {
            return key;
        }

        public Map<String, String> getParams() {
            return params;
        }
    }

    public static class CallbackConfig {
        private String scheme;
        private String action;
        /**
         * With the scheme empty, CallbackAction builds a path-only URI from the action; otherwise
         * the action becomes the authority.
         */
        private Map<String, String> params;

        public String getScheme() {
            return scheme;
        }

        public void setScheme(String scheme) {
            this.scheme = scheme;
        }

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public Map<String, String> getParams() {
            return params;
        }

        public void setParams(Map<String, String> params) {
            this.params = params;
        }
    }

    /**
     * What a callback hands its host's listener beside the URI: the gesture that fired and the
     * callback's resolved parameters.
     */
    public static class Extra {
        private final String gesture;
        /**
         * The same map that the callback config holds, as Factory.create passes it, not a copy.
         */
        private final Map<String, String> params;

        public Extra(String gesture, Map<String, String> params) {
            this.gesture = gesture;
            this.params = params;
        }

        public String getGesture() {
            return gesture;
        }

        public Map<String, String> getParams() {
            return params;
        }
    }
}
