/*
 * Drives text and container layers through a root ParentLayer and checks what they draw on a
 * canvas that records calls instead of painting. textLayer builds a root whose single child model
 * carries a LayerAsset named "price", and the cast shows that child is built as a TextGroupLayer.
 * draw returns the strings passed to drawText, in call order. The text tests check how each
 * segment's start and length cut the delegate's text or the custom text, and that each segment's
 * bottom margin lands on its own TextView, read by reflection. The container test checks that a
 * layer with no transform or effects of its own reports its parent's, and that it draws its shape
 * fills.
 */
package com.bytedance.adsdk.lottie.layer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.bytedance.adsdk.lottie.Composition;
import com.bytedance.adsdk.lottie.LayerAsset;
import com.bytedance.adsdk.lottie.LayerEffects;
import com.bytedance.adsdk.lottie.LottieDrawable;
import com.bytedance.adsdk.lottie.TextDelegate;
import com.bytedance.adsdk.lottie.model.LayerTransform;
import com.bytedance.adsdk.lottie.model.ShapeFill;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LottieLayersTest {

    /** Records the texts and paths that are drawn on it. */
    static class RecordingCanvas extends Canvas {
        /**
         * texts holds each drawn substring in drawText call order; pathColors holds the paint
         * color of each drawPath call.
         */
        final List<String> texts = new ArrayList<>();
        final List<Integer> pathColors = new ArrayList<>();

        RecordingCanvas() {
            // The canvas is backed by a 400 by 100 ARGB bitmap. The overridden drawText and
            // drawPath record and do not call super, so they paint nothing.
            super(Bitmap.createBitmap(400, 100, Bitmap.Config.ARGB_8888));
        }

        @Override public void drawText(CharSequence text, int start, int end, float x, float y, Paint paint) {
            // Records only the slice from start to end, so a layer that passes the whole text with
            // a range shows up as just the part it drew.
            texts.add(text.subSequence(start, end).toString());
        }
        @Override public void drawPath(Path path, Paint paint) { pathColors.add(paint.getColor()); }
    }

    /**
     * Builds a segment covering length characters from start, at text size 12. Its margins stay 0
     * unless a test sets them.
     */
    private static LayerAsset.TextSegment segment(int start, int length) {
        LayerAsset.TextSegment segment = new LayerAsset.TextSegment();
        segment.start = start;
        segment.length = length;
        segment.textSize = 12;
        return segment;
    }

    private static TextGroupLayer textLayer(LottieDrawable drawable, LayerAsset.TextSegment... segments) {
        // "price" is the key that TextDelegate.setText uses. When the delegate has no entry for
        // that key, the name itself is drawn, as the custom-text test shows.
        LayerAsset asset = new LayerAsset("price", 300, 40, Arrays.asList(segments));
        // The root model has no shapes, transform, effects or asset. Its one child model has only
        // the asset, so that child is the text group layer taken below.
        ParentLayer root = new ParentLayer(drawable, new LayerModel(null, null, null, null),
                Collections.singletonList(new LayerModel(null, null, null, asset)), new Composition(),
                RuntimeEnvironment.getApplication());
        return (TextGroupLayer) root.getLayers().get(0);
    }

    private static List<String> draw(BaseLayer layer) {
        RecordingCanvas canvas = new RecordingCanvas();
        // Draws with an identity matrix and full alpha 255, so position and opacity play no part
        // in what is recorded.
        layer.draw(canvas, new Matrix(), 255);
        return canvas.texts;
    }

    @Test
    public void splitsTheDelegateTextIntoSegmentsAndDrawsThem() throws ReflectiveOperationException {
        LottieDrawable drawable = new LottieDrawable();
        TextDelegate delegate = new TextDelegate();
        // Segments (0,4), (4,2) and (6,3) cut "Sale99off" into "Sale", "99" and "off".
        delegate.setText("price", "Sale99off");
        drawable.setTextDelegate(delegate);
        LayerAsset.TextSegment sale = segment(0, 4);
        LayerAsset.TextSegment price = segment(4, 2);
        sale.bottomMargin = 2;
        price.bottomMargin = 6;
        TextGroupLayer layer = textLayer(drawable, sale, price, segment(6, 3));

        assertEquals(Arrays.asList("Sale", "99", "off"), draw(layer));
        // Each segment keeps its own bottom margin, in px at the test's density of 1.
        List<Integer> margins = new ArrayList<>();
        for (TextView view : textViews(layer)) {
            margins.add(((ViewGroup.MarginLayoutParams) view.getLayoutParams()).bottomMargin);
        }
        // The third segment sets no margin, so its bottom margin stays 0.
        assertEquals(Arrays.asList(2, 6, 0), margins);
    }

    @SuppressWarnings("unchecked")
    private static List<TextView> textViews(TextGroupLayer layer) throws ReflectiveOperationException {
        // textViews is private, so it is read through reflection; renaming that field in
        // TextGroupLayer makes this helper throw NoSuchFieldException.
        Field field = TextGroupLayer.class.getDeclaredField("textViews");
        field.setAccessible(true);
        return (List<TextView>) field.get(layer);
    }

    @Test
    public void negativeAndZeroLengthsAndOutOfRangeStarts() {
        LottieDrawable drawable = new LottieDrawable();
        TextDelegate delegate = new TextDelegate();
        delegate.setText("price", "Sale99off");
        drawable.setTextDelegate(delegate);
        // zero length: all; negative start or length: from the end; end clamped; start past end: ""
        TextGroupLayer layer = textLayer(drawable, segment(3, 0), segment(-3, 3), segment(4, -3),
                segment(6, 10), segment(20, 2));

        assertEquals(Arrays.asList("Sale99off", "off", "99", "off", ""), draw(layer));
    }

    @Test
    public void customTextTakesOverFromTheDelegateOnTheNextDraw() {
        LottieDrawable drawable = new LottieDrawable();
        // This delegate has no text for "price", so the asset name itself is split by (0,2) and
        // (2,3) into "pr" and "ice".
        drawable.setTextDelegate(new TextDelegate());
        TextGroupLayer layer = textLayer(drawable, segment(0, 2), segment(2, 3));
        assertEquals(Arrays.asList("pr", "ice"), draw(layer));

        // The custom text replaces the source from the next draw on, and the same segments now cut
        // "NEW50" into "NE" and "W50".
        layer.setCustomText("NEW50");
        assertEquals(Arrays.asList("NE", "W50"), draw(layer));
    }

    @Test
    public void containerFallsBackToItsParentsTransformAndEffectsAndDrawsItsShapes() {
        Matrix translate = new Matrix();
        translate.setTranslate(10, 20);
        LayerTransform parentTransform = new LayerTransform(translate, 100);
        LayerEffects parentEffects = new LayerEffects(4f);
        Path square = new Path();
        square.addRect(0, 0, 5, 5, Path.Direction.CW);
        // The child model has only a 5 by 5 blue square fill, with no transform, effects or asset
        // of its own.
        LayerModel shapes = new LayerModel(Collections.singletonList(new ShapeFill(square, Color.BLUE)),
                null, null, null);
        ParentLayer root = new ParentLayer(new LottieDrawable(), new LayerModel(null, parentTransform, parentEffects, null),
                Collections.singletonList(shapes), new Composition(), RuntimeEnvironment.getApplication());
        BaseLayer container = root.getLayers().get(0);

        assertSame(parentTransform, container.getTransform());
        assertSame(parentEffects, container.getEffects());
        RectF bounds = new RectF();
        container.updateBounds(bounds, new Matrix(), true);
        // The square (0,0,5,5), moved by the parent's translate of (10,20), gives bounds
        // (10,20,15,25).
        assertEquals(new RectF(10, 20, 15, 25), bounds);

        RecordingCanvas canvas = new RecordingCanvas();
        root.draw(canvas, new Matrix(), 255);
        // Drawing the root reaches the child's fill exactly once, recording one path in blue.
        assertEquals(Collections.singletonList(Color.BLUE), canvas.pathColors);
    }
}
