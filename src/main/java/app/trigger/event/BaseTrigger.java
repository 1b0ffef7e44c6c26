/*
 * Holds the state shared by gesture and timer triggers and builds them from JSON. TriggerFactory
 * parses config and payload into a GestureConfig, looks up the trigger name in GestureRegistry and
 * creates the trigger. It then sets the host and config before calling load, which copies params,
 * name and key out of the trigger config. Subclasses read those fields in fire and report through
 * the listener, which the factory does not set, so callers must set it after creation.
 */
package app.trigger.event;

import ugeno.engine.core.template.widget.GestureHost;
import app.gesture.GestureConfig;
import app.gesture.GestureItem;
import app.gesture.GestureRegistry;
import app.gesture.TriggerCallback;

import android.content.Context;

import java.util.Map;

import org.json.JSONObject;

public abstract class BaseTrigger {

    protected GestureConfig config;
    protected GestureHost target;
    protected TriggerCallback listener;

    protected Map<String, String> params;
    protected String name;
    protected GestureConfig.TriggerConfig triggerConfig;
    protected String key;
    protected Context appContext;


    /**
     * Each subclass reads args its own way; the touch triggers expect a MotionEvent at index 0.
     */
    public abstract boolean fire(Object... args);

    public void setTarget(GestureHost target) {
        this.target = target;
    }

    /**
     * Must run after setConfig. When the config has no trigger config, params, name and key stay
     * null, and subclasses then fall back to their defaults.
     */
    public void load() {
        triggerConfig = config.getTriggerConfig();
        if (config == null) {
            return;
        }
        triggerConfig = config.getTriggerConfig();
        if (triggerConfig == null) {
            return;
        }
        params = triggerConfig.getParams();
        name = triggerConfig.getName();
        key = triggerConfig.getKey();
    }

    public String getName() {
        return name;
    }

    public BaseTrigger(Context appContext) {
        this.appContext = appContext;
    }

    public void setConfig(GestureConfig config) {
        this.config = config;
    }

    public void setListener(TriggerCallback listener) {
        this.listener = listener;
    }

    public static class TriggerFactory {

        /**
         * Returns null if host or config is null, if parsing fails, if there is no trigger config,
         * or if the trigger name is not registered.
         */
        public static BaseTrigger create(Context appContext, GestureHost host, JSONObject config, JSONObject payload) {
            if (host == null || config == null) {
                return null;
            }
            // 1. 解析 Config
            GestureConfig gestureConfig = GestureConfig.parse(config, payload);
            if (gestureConfig == null) {
                return null;
            }
            //2. 解析trigger
            GestureConfig.TriggerConfig triggerConfig = gestureConfig.getTriggerConfig();
            if (triggerConfig == null) {
                return null;
            }
            //3. 找到注册过的创建
            GestureItem gesture = GestureRegistry.findGesture(triggerConfig.getName());
            if (gesture == null) {
                return null;
            }
            BaseTrigger trigger = gesture.createGesture(appContext);
            trigger.setTarget(host);
            // Order matters: load reads config, so setConfig has to come before it.
            trigger.setConfig(gestureConfig);
            trigger.load();
            return trigger;
        }
    }
}
