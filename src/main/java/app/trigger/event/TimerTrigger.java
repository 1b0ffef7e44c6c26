/*
 * Calls the listener after a delay on the main looper. fire reads loop and duration from params
 * and posts message 1001. handleMessage reports the trigger; when loop is 0 or less it posts
 * again, so it repeats every duration milliseconds, and a positive loop stops after one call.
 */
package app.trigger.event;

import app.util.ParseUtils;
import sdk.core.interact.engine.util.WeakHandler;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class TimerTrigger extends BaseTrigger implements WeakHandler.MessageCallback {

    private int duration = 5000;
    private Handler handler = new WeakHandler(Looper.getMainLooper(), this);
    private int loopCount;


    public TimerTrigger(Context appContext) {
        super(appContext);
    }

    @Override
    public boolean fire(Object... args) {
        if (params != null) {
            loopCount = ParseUtils.parseInt(params.get("loop"), 0);
            duration = ParseUtils.parseInt(params.get("duration"), 5000);
        }
        // Each call to fire posts one more message, so two calls run two schedules.
        handler.sendEmptyMessageDelayed(1001, duration);
        return true;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1001) {
            listener.onTrigger(target, name, config.getArgs());
            if (loopCount <= 0) {
                handler.sendEmptyMessageDelayed(1001, duration);
            } else {
                handler.removeMessages(1001);
            }
        }
    }
}
