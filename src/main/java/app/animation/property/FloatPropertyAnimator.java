/*
 * Animates a single float property. Each authored value is parsed as a float, and translate and
 * border-radius values are converted from dp to pixels. A missing 0% frame is taken from the
 * target's current start value for the matching property. Frames are interpolated with
 * FloatEvaluator.
 */
package app.animation.property;

import app.animation.AnimationProperty;
import app.util.DensityUtils;
import app.util.ParseUtils;
import ugeno.engine.core.template.widget.GestureHost;

import android.animation.FloatEvaluator;
import android.animation.Keyframe;
import android.animation.TypeEvaluator;
import android.content.Context;

import java.util.TreeMap;

/**
 * float 类型，包括 transform 中的 translate x y,scale x y,rotate x y z,alpha
 */
public class FloatPropertyAnimator extends AbstractPropertyAnimator {

    public FloatPropertyAnimator(Context context, GestureHost view, String propertyName, TreeMap<Float, String> keyframeValues) {
        super(context, view, propertyName, keyframeValues);
    }

    @Override
    public void addKeyframe(float fraction, String value) {
        // The startsWith test catches every property name beginning with the translate key, e.g.
        // its X and Y variants, so those are scaled by screen density too; ParseUtils is given 0f
        // as its fallback.
        Keyframe keyframe = Keyframe.ofFloat(fraction,
                (propertyName.startsWith(AnimationProperty.TRANSLATE.getKey()) || property == AnimationProperty.BORDER_RADIUS)
                        ? DensityUtils.dpToPx(context, ParseUtils.parseFloat(value, 0f))
                        : ParseUtils.parseFloat(value, 0f));
        keyframes.add(keyframe);
    }

    @Override
    public TypeEvaluator createEvaluator() {
        return new FloatEvaluator();
    }

    @Override
    public void addStartKeyframe() {
        // Properties with no case below keep this 0f, so their start frame is zero.
        float value = 0f;
        switch (property) {
            case TRANSLATE_X:
                // Start values read from the target go in unchanged, with no dp conversion.
                value = target.getStartTranslateX();
                break;
            case TRANSLATE_Y:
                value = target.getStartTranslateY();
                break;
            case SCALE_X:
                value = target.getStartScaleX();
                break;
            case SCALE_Y:
                value = target.getStartScaleY();
                break;
            case ROTATE_X:
                value = target.getStartRotateX();
                break;
            case ROTATE_Y:
                value = target.getStartRotateY();
                break;
            case ROTATE_Z:
                value = target.getStartRotateZ();
                break;
            case ALPHA:
                value = target.getStartAlpha();
                break;
            case BORDER_RADIUS:
                value = target.getStartBorderRadius();
                break;
        }
        Keyframe keyframe = Keyframe.ofFloat(0f, value);
        keyframes.add(keyframe);
    }
}
