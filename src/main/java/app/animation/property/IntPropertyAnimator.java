/*
 * Animates a single int property. Background colour strings are parsed as colours and interpolated
 * per channel with ArgbEvaluator, while other values are parsed as plain ints and interpolated
 * with IntEvaluator.
 */
package app.animation.property;

import app.animation.AnimationProperty;
import app.util.ColorUtils;
import app.util.ParseUtils;
import ugeno.engine.core.template.widget.GestureHost;

import android.animation.ArgbEvaluator;
import android.animation.IntEvaluator;
import android.animation.Keyframe;
import android.animation.TypeEvaluator;
import android.content.Context;

import java.util.TreeMap;

public class IntPropertyAnimator extends AbstractPropertyAnimator {
    public IntPropertyAnimator(Context context, GestureHost view, String propertyName, TreeMap<Float, String> keyframeValues) {
        super(context, view, propertyName, keyframeValues);
    }

    @Override
    public void addKeyframe(float fraction, String value) {
        // Colours need ColorUtils because a colour string is not a plain integer; other values
        // fall back to 0 through ParseUtils.
        Keyframe keyframe = property == AnimationProperty.BACKGROUND_COLOR
                ? Keyframe.ofInt(fraction, ColorUtils.parseColor(value))
                : Keyframe.ofInt(fraction, ParseUtils.parseInt(value, 0));
        keyframes.add(keyframe);
    }

    @Override
    public TypeEvaluator createEvaluator() {
        if (property == AnimationProperty.BACKGROUND_COLOR) {
            return new ArgbEvaluator();
        }
        return new IntEvaluator();
    }

    @Override
    public void addStartKeyframe() {
        // Only background colour gets a start frame; for other int properties without a 0% key,
        // the first authored frame is the earliest one.
        if (property == AnimationProperty.BACKGROUND_COLOR) {
            Keyframe keyframe = Keyframe.ofInt(0f, target.getStartBackgroundColor());
            keyframes.add(keyframe);
        }
    }

}
