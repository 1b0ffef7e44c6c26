/*
 * Detects a tap on a host view from raw screen coordinates and reports it through the listener.
 * The DOWN position is remembered. A MOVE or UP that is 15 or more pixels away on either axis
 * cancels the tap, so only a press and release near the start point calls onTrigger with the
 * config args.
 */
package app.trigger.event;

import ugeno.engine.core.template.widget.GestureHost;

import android.content.Context;
import android.view.MotionEvent;

/**
 * 点击手势
 */
public class ClickTrigger extends BaseTrigger {

    private float x, y;
    /**
     * Set once the finger strays too far; the next UP clears it and returns false without firing.
     */
    private boolean eat;

    public ClickTrigger(Context appContext) {
        super(appContext);
    }

    public boolean onTouch(GestureHost host, MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                x = event.getRawX();
                y = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                final float curX = event.getRawX();
                final float curY = event.getRawY();
                // Example: DOWN at (100,100) and MOVE to (110,116) gives a y gap of 16, which is
                // at least 15, so the tap is dropped.
                if (Math.abs(curX - x) >= 15 || Math.abs(curY - y) >= 15) {
                    eat = true;
                }
                break;
            case MotionEvent.ACTION_UP: {
                if (eat) {
                    eat = false;
                    x = 0;
                    y = 0;
                    return false;
                }
                final float upX = event.getRawX();
                final float upY = event.getRawY();
                if (Math.abs(upX - x) >= 15 || Math.abs(upY - y) >= 15) {
                    eat = false;
                    break;
                }
                if (listener != null) {
                    listener.onTrigger(host, name, config.getArgs());
                    x = 0;
                    y = 0;
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                eat = false;
                break;
            }
        }
        // Every event except a dropped UP is reported as consumed.
        return true;
    }

    @Override
    public boolean fire(Object... args) {
        if (args == null || args.length <= 0) {
            return false;
        }
        // The first argument must be a MotionEvent, or the cast throws.
        MotionEvent event = (MotionEvent) args[0];
        return onTouch(target, event);
    }
}
