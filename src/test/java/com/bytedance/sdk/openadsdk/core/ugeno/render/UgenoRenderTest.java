/*
 * Exercises UgenoRenderer and PlayableView on a JSON card template that has a countdown text, a
 * "Buy" text marked event 1 and a "shine" view marked event 2. Both listeners append to the shared
 * calls list, so each test can assert the order in which the render result listener and the render
 * callback fired. On success the render callback also keeps the built GestureHost in rendered, for
 * later lookups by id. The tests cover rendering from a worker thread, a template that cannot be
 * built, which views reach the click and touch listeners, and a playable card that hides its
 * countdown on touch and reports one click.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.event.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.event.RenderResultListener;
import com.bytedance.sdk.openadsdk.core.model.AdMaterial;
import com.bytedance.sdk.openadsdk.core.ugeno.callback.UgenoRenderCallback;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ugeno.engine.core.template.render.RenderHost;
import ugeno.engine.core.template.render.UgenoEvent;
import ugeno.engine.core.template.widget.GestureHost;

@RunWith(RobolectricTestRunner.class)
public class UgenoRenderTest {
    /**
     * Lenient JSON with single quotes and unquoted keys, which org.json's JSONObject accepts. The
     * '${remainTime}' text is filled from the extras passed to render, as the first test shows
     * with 7.
     */
    private static final String CARD = "{type:'FrameLayout',width:-1,height:200,children:["
            + "{type:'TextView',id:'fl_count_down',props:{text:'${remainTime}'}},"
            + "{type:'TextView',id:'buy',event:1,props:{text:'Buy'}},"
            + "{type:'View',id:'shine',event:2}]}";

    private final List<String> calls = new ArrayList<>();
    /**
     * Only the render callback's success method sets this, so tests that read it need a successful
     * render to have run first.
     */
    private GestureHost<View> rendered;

    private final RenderResultListener results = new RenderResultListener() {
        @Override public void onRenderSuccess(long costMillis) { calls.add("result ok"); }
        @Override public void onRenderFail(int code, String message) { calls.add("result fail " + code); }
    };

    private final UgenoRenderCallback callback = new UgenoRenderCallback() {
        @Override public void onRenderSuccess(GestureHost<View> host) { rendered = host; calls.add("callback ok"); }
        @Override public void onRenderFail(int code, String message) { calls.add("callback fail " + code); }
    };

    private static MotionEvent touch(int action) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, and the touch is at x 30, y 40 with no meta
        // state. That is why the playable test expects an up X of 30.
        return MotionEvent.obtain(now, now, action, 30, 40, 0);
    }

    @Test
    public void renderFromAnotherThreadRunsOnTheMainThread() throws Exception {
        final UgenoRenderer renderer = new UgenoRenderer(RuntimeEnvironment.getApplication(), results, "card", 1);
        final JSONObject extras = new JSONObject("{remainTime:7}");
        // render is called off the main thread. The empty calls list after join shows that neither
        // listener has run yet, so the work waits on the main looper.
        Thread worker = new Thread(() -> {
            try {
                renderer.render(new JSONObject(CARD), extras, callback);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        worker.start();
        worker.join();
        assertEquals(new ArrayList<String>(), calls);

        // Running the main looper's queued work delivers the result listener first, then the
        // callback, and the countdown shows the remainTime of 7.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("result ok", "callback ok"), calls);
        assertEquals("7", ((TextView) rendered.findChildById("fl_count_down").getView()).getText().toString());
    }

    @Test
    public void aTemplateThatCannotBeBuiltFailsBothCallbacks() throws Exception {
        UgenoRenderer renderer = new UgenoRenderer(RuntimeEnvironment.getApplication(), results, "card", 1);
        // Both failures report code -1, result listener before callback, and they are recorded
        // with no looper idling.
        renderer.render(new JSONObject("{type:'Marquee'}"), new JSONObject(), callback);
        assertEquals(Arrays.asList("result fail -1", "callback fail -1"), calls);
    }

    @Test
    public void onlyClickEventsReachTheClickListenerAndTouchesReachTheRenderListener() throws Exception {
        // The result listener is null here, so only the render callback records anything.
        UgenoRenderer renderer = new UgenoRenderer(RuntimeEnvironment.getApplication(), null, "card", 1);
        final List<UgenoEvent> events = new ArrayList<>();
        renderer.setClickListener(events::add);
        final List<Integer> touches = new ArrayList<>();
        renderer.setRenderListener((RenderHost) (view, event) -> touches.add(event.getAction()));
        // No looper idling follows, yet rendered is used next, so on this thread the callback has
        // already run when render returns.
        renderer.render(new JSONObject(CARD), new JSONObject(), callback);

        // Clicking "shine" (event 2) adds no event, while "buy" (event 1) adds one whose host is
        // the buy widget.
        rendered.findChildById("shine").getView().performClick();
        rendered.findChildById("buy").getView().performClick();
        assertEquals(1, events.size());
        assertSame(rendered.findChildById("buy"), events.get(0).getHost());

        // A touch on the root view reaches the render listener with its action.
        rendered.getView().dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN));
        assertEquals(Arrays.asList(MotionEvent.ACTION_DOWN), touches);
    }

    @Test
    public void playableHidesItsCountdownOnTouchDownAndReportsOneClick() throws Exception {
        // SdkContext.init gets a set-up activity before the PlayableView is built; render adds the
        // card as root's first child.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SdkContext.init(activity);
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        AdMaterial material = new AdMaterial(new JSONObject("{video_duration:30,count_down_percent:40,template:" + CARD + "}"));
        PlayableView playable = new PlayableView(activity, root, results, material, "playable", 1, null);
        playable.render();
        View card = root.getChildAt(0);
        TextView countDown = (TextView) ((FrameLayout) card).getChildAt(0);
        // 12 matches count_down_percent 40 of the video_duration 30.
        assertEquals("12", countDown.getText().toString());
        // The reporter's event list is global, so the test counts from its present size instead of
        // from zero.
        int before = AdEventReporter.getEvents().size();

        // The first down hides the countdown. The two down-up pairs then yield exactly one new
        // event: a click carrying the material and an up X of 30.
        card.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN));
        assertEquals(View.GONE, countDown.getVisibility());
        card.dispatchTouchEvent(touch(MotionEvent.ACTION_UP));
        card.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN));
        card.dispatchTouchEvent(touch(MotionEvent.ACTION_UP));

        List<AdEventReporter.Event> events = AdEventReporter.getEvents();
        assertEquals(before + 1, events.size());
        AdEventReporter.Event click = events.get(before);
        assertEquals("click", click.label);
        assertSame(material, click.material);
        assertEquals(30f, click.clickInfo.upX, 0f);
    }
}
