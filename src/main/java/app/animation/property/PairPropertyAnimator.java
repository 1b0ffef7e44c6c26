/*
 * Animates a two-part property such as translate or scale, where each value is a JSON array [x,
 * y]. The x parts go into the inherited keyframes list and the y parts into a second list. The two
 * lists are then turned into two holders, named with the base property name plus X and plus Y,
 * which share one FloatEvaluator.
 */
package app.animation.property;

import app.animation.AnimationProperty;
import app.util.DensityUtils;
import ugeno.engine.core.template.widget.GestureHost;

import android.animation.FloatEvaluator;
import android.animation.Keyframe;
import android.animation.PropertyValuesHolder;
import android.animation.TypeEvaluator;
import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class PairPropertyAnimator extends AbstractPropertyAnimator {
    /**
     * Parallel to the inherited keyframes list: every add below puts one frame in each list at the
     * same fraction.
     */
    private List<Keyframe> yKeyframes = new ArrayList<>();

    public PairPropertyAnimator(Context context, GestureHost view, String propertyName, Map<Float, String> keyframeValues) {
        super(context, view, propertyName, keyframeValues);
    }

    @Override
    public void addKeyframe(float fraction, String value) {
        // Empty, malformed or wrongly sized values add nothing to either list, so the x and y
        // lists stay the same length.
        if (TextUtils.isEmpty(value)) {
            return;
        }
        try {
            // value 形如 [x, y]
            JSONArray pair = new JSONArray(value);
            if (pair.length() != 2) return;
            // optDouble gives NaN where an element is not a number, and that NaN is kept as the
            // frame value.
            float x = (float) pair.optDouble(0);
            float y = (float) pair.optDouble(1);

            if (property == AnimationProperty.TRANSLATE) {
                // Only translate is converted from dp to pixels; scale factors stay unitless.
                x = DensityUtils.dpToPx(context, x);
                y = DensityUtils.dpToPx(context, y);
            }
            Keyframe keyframe = Keyframe.ofFloat(fraction, x);
            keyframes.add(keyframe);

            keyframe = Keyframe.ofFloat(fraction, y);
            yKeyframes.add(keyframe);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public TypeEvaluator createEvaluator() {
        return new FloatEvaluator();
    }

    @Override
    public void addStartKeyframe() {
        Keyframe xKeyframe = null, yKeyframe = null;
        // Other properties get no start frame in either list.
        switch (property) {
            case TRANSLATE:
                xKeyframe = Keyframe.ofFloat(0f, target.getStartTranslateX());
                yKeyframe = Keyframe.ofFloat(0f, target.getStartTranslateY());
                break;
            case SCALE:
                xKeyframe = Keyframe.ofFloat(0f, target.getStartScaleX());
                yKeyframe = Keyframe.ofFloat(0f, target.getStartScaleY());
                break;
        }
        if (xKeyframe != null) keyframes.add(xKeyframe);
        if (yKeyframe != null) yKeyframes.add(yKeyframe);
    }

    @Override
    public List<PropertyValuesHolder> createPropertyValuesHolders() {
        String type = property.getPropertyName();
        // The inherited end-frame step calls this class's addKeyframe, so the last value is added
        // to both lists.
        buildKeyframes();

        PropertyValuesHolder holder =
                PropertyValuesHolder.ofKeyframe(type + "X", keyframes.toArray(new Keyframe[0]));
        holders.add(holder);
        PropertyValuesHolder yHolder =
                PropertyValuesHolder.ofKeyframe(type + "Y", yKeyframes.toArray(new Keyframe[0]));
        holders.add(yHolder);

        // One evaluator instance serves both holders.
        TypeEvaluator evaluator = createEvaluator();
        if (evaluator != null) {
            holder.setEvaluator(evaluator);
            yHolder.setEvaluator(evaluator);
        }

        return holders;
    }
}
