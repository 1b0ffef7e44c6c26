/*
 * Checks, under Robolectric at xhdpi, how the float, int and pair property animators turn frame
 * maps into PropertyValuesHolders. A frame map pairs percents with values. Each test sets a start
 * value on a plain View wrapped in a GestureHost and builds an animator over frames. It then reads
 * the holder back by stepping a linear ValueAnimator to chosen fractions. The cases cover dp-to-px
 * conversion for translations, raw values for alpha and scale, colour blending from the
 * background, one holder per axis for pairs, and frames that do not parse.
 */
package app.animation.property;

import static org.junit.Assert.assertEquals;

import android.animation.ArgbEvaluator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import ugeno.engine.core.template.widget.GestureHost;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Runs at xhdpi, so 1 dp is 2 px. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class PropertyAnimatorTest {
    private Context context;
    private View view;
    private GestureHost<View> host;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        view = new View(context);
        host = new GestureHost<>(view);
    }

    /**
     * Pairs alternating percent and value arguments; the TreeMap keeps frames sorted by percent,
     * and an odd argument count throws on the last pair.
     */
    private static TreeMap<Float, String> frames(Object... percentAndValue) {
        TreeMap<Float, String> map = new TreeMap<>();
        for (int i = 0; i < percentAndValue.length; i += 2) {
            map.put(((Number) percentAndValue[i]).floatValue(), (String) percentAndValue[i + 1]);
        }
        return map;
    }

    /** The holder's value at each fraction, read through a linear animator. */
    private static Object[] valuesAt(PropertyValuesHolder holder, float... fractions) {
        ValueAnimator animator = ValueAnimator.ofPropertyValuesHolder(holder);
        // A null interpolator makes ValueAnimator run linearly, so each fraction set here is the
        // fraction the holder is evaluated at.
        animator.setInterpolator(null);
        Object[] values = new Object[fractions.length];
        for (int i = 0; i < fractions.length; i++) {
            animator.setCurrentFraction(fractions[i]);
            values[i] = animator.getAnimatedValue(holder.getPropertyName());
        }
        return values;
    }

    private static void assertFloats(PropertyValuesHolder holder, float[] fractions, float... expected) {
        Object[] values = valuesAt(holder, fractions);
        for (int i = 0; i < expected.length; i++) {
            // The 1e-4 tolerance absorbs float rounding in the interpolation.
            assertEquals("at " + fractions[i], expected[i], (Float) values[i], 1e-4f);
        }
    }

    @Test
    public void floatTranslateStartsAtTheHostAndConvertsDpToPx() {
        view.setTranslationX(6f);
        List<PropertyValuesHolder> holders =
                new FloatPropertyAnimator(context, host, "translateX", frames(50, "10", 100, "20")).createPropertyValuesHolders();

        assertEquals(1, holders.size());
        assertEquals("translationX", holders.get(0).getPropertyName());
        // The start of 6 px is read from the view; 10 dp and 20 dp become 20 px and 40 px at
        // xhdpi, so 50% reads 20 and 100% reads 40.
        assertFloats(holders.get(0), new float[]{0f, 0.5f, 1f}, 6f, 20f, 40f);
    }

    @Test
    public void floatAlphaStaysRawAndGetsAClosingFrameBelow100() {
        view.setAlpha(0.7f);
        FloatPropertyAnimator animator = new FloatPropertyAnimator(context, host, "alpha", frames(0, "1", 50, "0.2"));
        PropertyValuesHolder holder = animator.createPropertyValuesHolders().get(0);

        // A 0% frame replaces the host's start value; the 50% value is repeated at 100%.
        assertFloats(holder, new float[]{0f, 0.5f, 1f}, 1f, 0.2f, 0.2f);
        // The last keyframe sits at fraction 1 although the given frames stop at 50%.
        assertEquals(1f, animator.keyframes.get(animator.keyframes.size() - 1).getFraction(), 0f);
    }

    @Test
    public void backgroundColourBlendsPerChannelFromTheHostColour() {
        view.setBackground(new ColorDrawable(Color.BLUE));
        PropertyValuesHolder holder =
                new IntPropertyAnimator(context, host, "backgroundColor", frames(100, "#FF0000")).createPropertyValuesHolders().get(0);

        // The expected midpoint comes from ArgbEvaluator itself, which blends blue halfway toward
        // red channel by channel.
        int blend = (int) new ArgbEvaluator().evaluate(0.5f, Color.BLUE, Color.RED);
        assertEquals("backgroundColor", holder.getPropertyName());
        assertEquals(List.of(Color.BLUE, blend, Color.RED), List.of(valuesAt(holder, 0f, 0.5f, 1f)));
    }

    @Test
    public void pairGivesOneHolderPerAxis() {
        view.setTranslationX(2f);
        view.setTranslationY(4f);
        Map<Float, String> frames = frames(100, "[10, 20]");
        List<PropertyValuesHolder> holders =
                new PairPropertyAnimator(context, host, "translate", frames).createPropertyValuesHolders();

        assertEquals("translationX", holders.get(0).getPropertyName());
        assertEquals("translationY", holders.get(1).getPropertyName());
        // The frame [10, 20] dp at 100% gives 20 px on x and 40 px on y, starting from the view's
        // 2 px and 4 px.
        assertFloats(holders.get(0), new float[]{0f, 1f}, 2f, 20f);
        assertFloats(holders.get(1), new float[]{0f, 1f}, 4f, 40f);
    }

    @Test
    public void pairScaleStaysRawAndSkipsMalformedFrames() {
        view.setScaleX(1f);
        view.setScaleY(1f);
        List<PropertyValuesHolder> holders = new PairPropertyAnimator(context, host, "scale",
                frames(50, "[1, 2, 3]", 100, "[2, 3]")).createPropertyValuesHolders();

        assertEquals("scaleX", holders.get(0).getPropertyName());
        // The three-element frame at 50% is dropped, so scale runs straight from 1 to 2 on x and
        // from 1 to 3 on y, passing 1.5 and 2 at the midpoint.
        assertFloats(holders.get(0), new float[]{0f, 0.5f, 1f}, 1f, 1.5f, 2f);
        assertFloats(holders.get(1), new float[]{0f, 0.5f, 1f}, 1f, 2f, 3f);
    }
}
