/*
 * Builds a map from trigger name to trigger out of a JSON array of configs, then routes input
 * events to the trigger of the matching name. Before firing a trigger it sets itself as that
 * trigger's listener. create parses the configs and starts a "timer" trigger at once. onTouchEvent
 * tries "tap" first and tries "slide" only if tap did not consume the event. onTwist, onShake and
 * onShakeCheck fire their named triggers. When a trigger reports back through onTrigger, each
 * callback config becomes a CallbackAction that runs in list order.
 */
package app.gesture;

import android.text.TextUtils;
import android.view.MotionEvent;

import ugeno.engine.core.template.widget.GestureHost;
import app.trigger.event.BaseTrigger;
import app.trigger.event.ClickTrigger;
import app.trigger.event.SwipeTrigger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 识别器
 */
public class GestureDispatcher implements TriggerCallback {

    /**
     * Used by dispatch to build every CallbackAction, including for events whose trigger reports a
     * different host.
     */
    private GestureHost host;

    /**
     * Keyed by each trigger's getName(). It may be empty or null, and lookup copes with both.
     */
    private Map<String, BaseTrigger> gestures;

    /**
     * Result of the latest tap fire; onTouchEvent reads it to decide whether swipe still gets the
     * event.
     */
    private boolean handled;

    public GestureDispatcher(GestureHost host, Map<String, BaseTrigger> gestures) {
        this.host = host;
        this.gestures = gestures;

    }

    /**
     * Returns null for a null or empty map or an empty name; otherwise the plain map hit, which is
     * null for an unknown name.
     */
    private BaseTrigger lookup(String gestureName){
        if(gestures == null || gestures.isEmpty())
            return null;

        if(TextUtils.isEmpty(gestureName))
            return null;

        return gestures.get(gestureName);
    }

    /**
     * Returns null for a null host, empty text, an empty array or malformed JSON. Entries that are
     * not objects, such as 5 in "[{...}, 5]", and configs the factory rejects are skipped. A
     * dispatcher with an empty map can still be returned.
     */
    public static GestureDispatcher create(GestureHost host,String json){
        if(host == null || TextUtils.isEmpty(json))
            return null;

        try{
            JSONArray gesturesArray = new JSONArray(json);
            if(gesturesArray.length() <= 0)
                return null;

            Map<String,BaseTrigger> gestures = new HashMap<>();
            for(int i = 0;i<gesturesArray.length();i++){
                JSONObject config = gesturesArray.optJSONObject(i);
                if(config == null)
                    continue;

                BaseTrigger gesture  = BaseTrigger.TriggerFactory.create(host.getView().getContext(),host, config, host.getTriggerData());
                if(gesture == null){
                    continue;
                }else{
                    // When two configs yield the same name, the later one replaces the earlier.
                    gestures.put(gesture.getName(), gesture);
                }
            }

            GestureDispatcher dispatcher = new GestureDispatcher(host,gestures);
            // Nothing else starts a timer: it counts from the moment its dispatcher is built.
            BaseTrigger timer = dispatcher.lookup("timer");
            if(timer != null){
                timer.setListener(dispatcher);
                timer.fire();
            }
            return dispatcher;
        }catch (JSONException e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Null configs and configs for which the factory builds no action are skipped; the others
     * execute one after another.
     */
    private void dispatch(String gesture, List<GestureConfig.CallbackConfig> callbacks){
        if(callbacks == null || callbacks.isEmpty())
            return;

        for(GestureConfig.CallbackConfig callback : callbacks){
            if(callback == null)
                continue;

            CallbackAction action = CallbackAction.Factory.create(host,gesture,callback);
            if(action != null)
                action.execute();
        }

    }

    /**
     * The host argument is not used; dispatch relies on the field set at construction.
     */
    @Override
    public void onTrigger(GestureHost host, String gesture, List<GestureConfig.CallbackConfig> callbacks) {
        this.dispatch(gesture, callbacks);
    }

    public boolean onTouchEvent(MotionEvent event){

        BaseTrigger tap = lookup("tap");
        if(tap instanceof ClickTrigger){
            tap.setListener(this);
            this.handled = tap.fire(event);
        }

        if(this.handled){
            return true;
        }

        BaseTrigger swipe = lookup("slide");
        if(swipe instanceof SwipeTrigger){
            swipe.setListener(this);
            return swipe.fire(event);
        }

        // This point is reached only when tap did not consume the event and there is no swipe
        // trigger, so it returns false.
        return this.handled;
    }

    /**
     * Does nothing when no trigger of this name was configured; the same holds for shake and
     * shakeCheck.
     */
    public void onTwist(){
        BaseTrigger twist = lookup("twist");
        if(twist != null){
            twist.setListener(this);
            twist.fire();
        }
    }

    public void onShake(){
        BaseTrigger shake = lookup("shake");
        if(shake != null){
            shake.setListener(this);
            shake.fire();
        }
    }

    public void onShakeCheck(){
        BaseTrigger shakeCheck = lookup("shakeCheck");
        if(shakeCheck != null){
            shakeCheck.setListener(this);
            shakeCheck.fire();
        }
    }

}
