/*
 * Supplies the three built-in gestures "slide", "tap" and "timer". Each is an anonymous
 * GestureItem whose createGesture builds the matching trigger (SwipeTrigger, ClickTrigger or
 * TimerTrigger) for the given Context. A new list, and new items, are built on every call. The
 * three names are the same strings GestureDispatcher passes to its lookups for touch and timer
 * handling.
 */
package app.gesture;

import android.content.Context;

import app.trigger.event.BaseTrigger;
import app.trigger.event.ClickTrigger;
import app.trigger.event.SwipeTrigger;
import app.trigger.event.TimerTrigger;

import java.util.ArrayList;
import java.util.List;

public class DefaultGestureSource implements GestureSource {
    @Override
    public List<GestureItem> getGestures() {
        List<GestureItem> list = new ArrayList<>();
        list.add(new GestureItem("slide") {
            @Override
            public BaseTrigger createGesture(Context context) {
                return new SwipeTrigger(context);
            }
        });
        list.add(new GestureItem("tap") {
            @Override
            public BaseTrigger createGesture(Context context) {
                return new ClickTrigger(context);
            }
        });
        list.add(new GestureItem("timer") {
            @Override
            public BaseTrigger createGesture(Context context) {
                return new TimerTrigger(context);
            }
        });

        return list;
    }
}
