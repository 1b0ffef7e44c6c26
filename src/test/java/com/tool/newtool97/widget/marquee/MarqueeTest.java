/*
 * Tests two marquee views, each built from a Robolectric attribute set. HorizontalMarqueeView runs
 * on paused choreographer frames, and advance() moves the main looper's clock; the test reads its
 * text child's translationX and the global ValueAnimator count. MarqueeView draws through the test
 * Holder onto a Canvas that records the x and colour of each drawText call. That test waits in
 * real time, sleeping between looper idles, until the marquee's completion listener fires.
 */
package com.tool.newtool97.widget.marquee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lsrklhc.cshd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class MarqueeTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void horizontalMarqueeShowsItsTextAndMovesItAsItsAttributesSay() {
        // The flags ask for leftward scrolling only. hmv_animDuration is the whole pass time,
        // which the test reads as 2 s.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.hmv_text, "通知")
                .addAttribute(R.attr.hmv_textColor, "#FF0000")
                .addAttribute(R.attr.hmv_scrollRight, "false")
                .addAttribute(R.attr.hmv_scrollLeft, "true")
                .addAttribute(R.attr.hmv_animDuration, "2")
                .build();
        // Frames come only as the test's clock moves on.
        ShadowChoreographer.setPaused(true);
        // The view is built before it is attached. The 300 px layout width set next is the
        // distance its text enters from.
        HorizontalMarqueeView marquee = new HorizontalMarqueeView(activity, attrs);
        activity.setContentView(marquee, new ViewGroup.LayoutParams(300, 60));
        // Runs pending main-looper work, so child 0 exists and has been measured before the text
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = (TextView) marquee.getChildAt(0);
        assertEquals("通知", text.getText().toString());
        // "#FF0000" has no alpha digits, so it parses as opaque red, 0xFFFF0000.
        assertEquals(0xFFFF0000, text.getCurrentTextColor());

        // Leftward from the right edge to past the left edge in 2 s: half the way in 1 s.
        advance(500);
        // Sampled after 500 ms, so the animation is already under way and the start-up frames are
        // not counted.
        float before = text.getTranslationX();
        advance(1000);
        // One pass covers 300 px plus the text's width in 2 s, so 1 s covers half. For a 100 px
        // text that is (300 + 100) / 2 = 200 px. The 2 px tolerance allows for frame steps.
        assertEquals((300 + text.getMeasuredWidth()) / 2f, before - text.getTranslationX(), 2);

        // A new size replaces the animator, and the view takes it along when it leaves.
        marquee.setLayoutParams(new FrameLayout.LayoutParams(200, 60));
        // Gives the relayout 100 ms to run. A count of exactly 1 shows the old animator ended
        // rather than running beside the new one.
        advance(100);
        assertEquals(1, ValueAnimator.getCurrentAnimationsCount());
        ((ViewGroup) marquee.getParent()).removeView(marquee);
        // Detaching the view ends its animator, so no animations remain.
        assertEquals(0, ValueAnimator.getCurrentAnimationsCount());
    }

    /**
     * Moves the clock in 100 ms steps and rounds up: advance(150) runs two steps, 200 ms in all.
     */
    private static void advance(int millis) {
        for (int i = 0; i < millis; i += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void marqueeScrollsOnePassThenTellsItsListener() throws InterruptedException {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.mv_textColor, "#0000FF")
                .addAttribute(R.attr.mv_textSize, "30px")
                .addAttribute(R.attr.mv_speed, "10")
                .build();
        MarqueeView marquee = new MarqueeView(activity, attrs);
        activity.setContentView(marquee, new ViewGroup.LayoutParams(200, 60));
        shadowOf(Looper.getMainLooper()).idle();
        List<Float> xs = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        // Only this four-argument drawText overload is recorded. Text drawn through any other
        // overload would leave xs and colors empty.
        Canvas canvas = new Canvas(Bitmap.createBitmap(200, 60, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                xs.add(x);
                colors.add(paint.getColor());
            }
        };
        // One pixel a frame makes each x predictable: frame i draws at -1 - i.
        marquee.scrollStep = 1;
        // The Holder ignores addCallback, so the surface callback has to be called by hand.
        marquee.surfaceCreated(new Holder(canvas));
        AtomicBoolean completed = new AtomicBoolean();
        // The listener is set before scrolling starts, so a short pass cannot finish unheard.
        marquee.setOnMarqueeListener(() -> completed.set(true));
        marquee.setText("走马灯");
        marquee.startScroll();
        // At most 500 rounds of at least 5 ms each, roughly 2.5 s, before the assertion below
        // fails.
        for (int i = 0; i < 500 && !completed.get(); i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(completed.get());
        // Leftward by one step a frame until the text has left, then back at the right edge.
        int wrap = xs.indexOf(200f);
        // Requires at least two leftward frames before the wrap, for example x = -1 then -2.
        assertTrue(wrap > 1);
        for (int i = 0; i < wrap; i++) {
            assertEquals(-1f - i, xs.get(i), 0);
        }
        // "#0000FF" has no alpha digits and becomes opaque blue, 0xFF0000FF.
        assertEquals(0xFF0000FF, (int) colors.get(0));
    }

    /** The host's surface: hands out the test's canvas. */
    private static final class Holder implements SurfaceHolder {
        private final Canvas canvas;

        Holder(Canvas canvas) {
            this.canvas = canvas;
        }

        @Override public Canvas lockCanvas() { return canvas; }
        @Override public Canvas lockCanvas(Rect dirty) { return canvas; }
        @Override public void unlockCanvasAndPost(Canvas canvas) { }
        @Override public void addCallback(Callback callback) { }
        @Override public void removeCallback(Callback callback) { }
        @Override public boolean isCreating() { return false; }
        @Override public void setType(int type) { }
        @Override public void setFixedSize(int width, int height) { }
        @Override public void setSizeFromLayout() { }
        @Override public void setFormat(int format) { }
        @Override public void setKeepScreenOn(boolean screenOn) { }
        /**
         * The frame matches the test bitmap, 200 by 60.
         */
        @Override public Rect getSurfaceFrame() { return new Rect(0, 0, canvas.getWidth(), canvas.getHeight()); }
        @Override public Surface getSurface() { return null; }
    }
}
