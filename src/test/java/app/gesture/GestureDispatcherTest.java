package app.gesture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import app.trigger.event.BaseTrigger;
import ugeno.engine.core.template.widget.GestureHost;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GestureDispatcherTest {
    private GestureHost<View> host;
    /**
     * Filled by the host listener; the URL and the extra of each fired callback sit at the same
     * index in the two lists.
     */
    private final List<String> urls = new ArrayList<>();
    private final List<GestureConfig.Extra> extras = new ArrayList<>();
    // Held so that a timer, which its handler references only weakly, lives through the test.
    private GestureDispatcher dispatcher;

    @Before
    public void setUp() throws Exception {
        GestureRegistry.register(new DefaultGestureSource().getGestures());
        host = new GestureHost<>(new View(RuntimeEnvironment.getApplication()));
        host.bindJson(new JSONObject("{\"title\":\"hello\"}"));
        host.setEventListener((view, url, extra) -> {
            urls.add(url);
            extras.add(extra);
        });
    }

    /**
     * Builds a one-trigger config from a gesture name and its raw JSON params, which may be the
     * text null, and keeps the dispatcher in the field as well as returning it.
     */
    private GestureDispatcher create(String name, String params) {
        return dispatcher = GestureDispatcher.create(host, "[{\"trigger\":{\"name\":\"" + name + "\",\"params\":" + params
                + "},\"callbacks\":[\"card://open?text=${title}\"]}]");
    }

    private static boolean touch(GestureDispatcher dispatcher, int action, float x, float y) {
        // Both times and the meta state are 0; the returned flag is what the tests read as whether
        // the gesture fired.
        return dispatcher.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /**
     * Sends down, a single move and up; only the up's result is returned, since that is where a
     * slide fires.
     */
    private static boolean slide(GestureDispatcher dispatcher, float fromX, float fromY, float toX, float toY) {
        touch(dispatcher, MotionEvent.ACTION_DOWN, fromX, fromY);
        touch(dispatcher, MotionEvent.ACTION_MOVE, toX, toY);
        return touch(dispatcher, MotionEvent.ACTION_UP, toX, toY);
    }

    @Test
    public void tapRunsItsCallbackWithTheResolvedValue() {
        GestureDispatcher dispatcher = create("tap", "{}");
        touch(dispatcher, MotionEvent.ACTION_DOWN, 50, 50);
        // A drift of 5 px by 2 px between down and up still counts as a tap.
        assertTrue(touch(dispatcher, MotionEvent.ACTION_UP, 55, 52));

        assertEquals(List.of("card://open?text=hello"), urls);
        assertEquals("tap", extras.get(0).getGesture());
        assertEquals("hello", extras.get(0).getParams().get("text"));
    }

    @Test
    public void moveOf15PxCancelsTap() {
        GestureDispatcher dispatcher = create("tap", "{}");
        touch(dispatcher, MotionEvent.ACTION_DOWN, 50, 50);
        // A reported move of 15 px cancels the tap that follows.
        touch(dispatcher, MotionEvent.ACTION_MOVE, 65, 50);
        assertFalse(touch(dispatcher, MotionEvent.ACTION_UP, 50, 50));
        // Ending 15 px away without a reported move does not tap either.
        touch(dispatcher, MotionEvent.ACTION_DOWN, 50, 50);
        touch(dispatcher, MotionEvent.ACTION_UP, 50, 65);
        assertTrue(urls.isEmpty());
    }

    @Test
    public void slideFiresInItsDirectionPastItsDistance() {
        GestureDispatcher dispatcher = create("slide", "{\"direction\":\"up\",\"distance\":\"50\"}");
        // Slides up from y 300: 40 px is short of 50, 100 px downward is the wrong way, and 100 px
        // upward fires.
        assertFalse(slide(dispatcher, 100, 300, 100, 260));
        assertFalse(slide(dispatcher, 100, 300, 100, 400));
        assertTrue(slide(dispatcher, 100, 300, 100, 200));
        assertEquals(List.of("card://open?text=hello"), urls);
        assertEquals("slide", extras.get(0).getGesture());
    }

    @Test
    public void slideWithoutDirectionMeasuresTheStraightLine() {
        GestureDispatcher dispatcher = create("slide", "{\"distance\":\"50\"}");
        // The diagonal from 100,100 to 130,130 is about 42 px, short of 50; to 140,140 it is about
        // 57 px and fires.
        assertFalse(slide(dispatcher, 100, 100, 130, 130));
        assertTrue(slide(dispatcher, 100, 100, 140, 140));
        assertEquals(1, urls.size());
    }

    @Test
    public void slideWithoutParamsFiresOnAnyUp() {
        GestureDispatcher dispatcher = create("slide", "null");
        // With null params even a 1 px move fires on the up.
        assertTrue(slide(dispatcher, 100, 100, 100, 101));
        assertEquals(1, urls.size());
    }

    @Test
    public void missingTriggerOrUnknownGestureGivesNoTrigger() throws Exception {
        JSONObject payload = new JSONObject();
        // A config with no trigger, or with a gesture name such as pinch that has no registered
        // entry, makes TriggerFactory return null.
        assertNull(BaseTrigger.TriggerFactory.create(host.getView().getContext(), host,
                new JSONObject("{\"callbacks\":[\"card://open\"]}"), payload));
        assertNull(BaseTrigger.TriggerFactory.create(host.getView().getContext(), host,
                new JSONObject("{\"trigger\":{\"name\":\"pinch\"}}"), payload));
        // An empty array and text that is not JSON both give no dispatcher.
        assertNull(GestureDispatcher.create(host, "[]"));
        assertNull(GestureDispatcher.create(host, "not json"));
        // A dispatcher without a tap or slide trigger handles no touch.
        assertFalse(touch(create("pinch", "{}"), MotionEvent.ACTION_DOWN, 0, 0));
    }

    @Test
    public void timerFiresOnceAfterItsDuration() {
        create("timer", "{\"duration\":\"1000\",\"loop\":\"1\"}");
        // 999 ms is one short of the 1000 ms duration; the next millisecond fires it, and with
        // loop 1 five more seconds add nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertTrue(urls.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(List.of("card://open?text=hello"), urls);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(1, urls.size());
    }

    @Test
    public void timerWithoutLoopCountRepeats() {
        create("timer", "{\"duration\":\"1000\"}");
        // Without a loop count the timer fires every 1000 ms: three times in 3000 ms, the third
        // extra still naming timer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(3, urls.size());
        assertEquals("timer", extras.get(2).getGesture());
    }

    @Test
    public void shakeAndShakeCheckFireTheTriggersRegisteredUnderTheirNames() {
        for (String name : List.of("shake", "shakeCheck")) {
            // Registers a trigger under each name whose fire reports to the listener at once with
            // the config's args, so no sensor is needed.
            GestureRegistry.register(List.of(new GestureItem(name) {
                @Override
                public BaseTrigger createGesture(android.content.Context context) {
                    return new BaseTrigger(context) {
                        @Override
                        public boolean fire(Object... args) {
                            listener.onTrigger(target, name, config.getArgs());
                            return true;
                        }
                    };
                }
            }));
        }
        create("shake", "{}").onShake();
        // A dispatcher with only the shake check leaves a shake alone.
        create("shakeCheck", "{}").onShake();
        // The field now holds the shakeCheck dispatcher, since create overwrote it, and
        // onShakeCheck fires that one's trigger.
        dispatcher.onShakeCheck();

        // Exactly two URLs: one from the shake dispatcher and one from the shake check; the
        // shakeCheck dispatcher's onShake added none.
        assertEquals(List.of("card://open?text=hello", "card://open?text=hello"), urls);
        assertEquals("shake", extras.get(0).getGesture());
        assertEquals("shakeCheck", extras.get(1).getGesture());
    }
}
