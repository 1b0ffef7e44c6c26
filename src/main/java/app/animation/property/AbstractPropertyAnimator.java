/*
 * Turns a map of percentage keyframes (keys 0 to 100, string values) into Android
 * PropertyValuesHolder objects for one animated property of a GestureHost. Subclasses decide how a
 * string becomes a typed Keyframe, which evaluator interpolates it and what the start frame is,
 * while this class fixes the order. createPropertyValuesHolders runs buildKeyframes, which fills
 * the shared keyframes list with a start frame, the authored frames and an end frame, and then
 * wraps that list in a holder.
 */
package app.animation.property;

import app.animation.AnimationProperty;
import ugeno.engine.core.template.widget.GestureHost;

import android.animation.Keyframe;
import android.animation.PropertyValuesHolder;
import android.animation.TypeEvaluator;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public abstract class AbstractPropertyAnimator {
    protected String propertyName;
    protected Map<Float, String> keyframeValues;
    protected AnimationProperty property;
    protected Context context;
    protected GestureHost target;

    protected List<Keyframe> keyframes;
    protected List<PropertyValuesHolder> holders;

    public AbstractPropertyAnimator(Context context,
                                    GestureHost view, String propertyName, Map<Float, String> keyframeValues) {
        this.context = context;
        this.propertyName = propertyName;
        this.keyframeValues = keyframeValues;

        holders = new ArrayList<>();
        keyframes = new ArrayList<>();

        // The enum is resolved once from the name; getType, the holder name and the subclasses'
        // switches all read it.
        property = AnimationProperty.fromKey(propertyName);

        target = view;
    }

    public abstract void addKeyframe(float fraction, String value);

    public abstract TypeEvaluator createEvaluator();

    public abstract void addStartKeyframe();

    public void ensureEndKeyframe() {
        // 最后一帧不是 100 时，用最后一个值补一帧
        if (keyframeValues != null && keyframeValues.size() > 0 && keyframeValues instanceof TreeMap) {
            // Only a TreeMap offers lastKey, so other maps never get an end frame. Example: keys
            // {0, 60} with 60 mapped to "5" add a frame at fraction 1 with "5", holding that value
            // to the end.
            float lastPercent = ((TreeMap<Float, String>) keyframeValues).lastKey();
            if (lastPercent != 100) {
                addKeyframe(1f, keyframeValues.get(lastPercent));
            }
        }
    }

    public String getType() {
        return property.getType();
    }

    public void buildKeyframes() {
        if (keyframeValues != null && keyframeValues.size() > 0) {
            // A start frame from the target is only made when key 0 is absent, so an authored 0%
            // value is not doubled.
            if (!hasStartKeyframe()) {
                addStartKeyframe();
            }
            for (Map.Entry<Float, String> entry : keyframeValues.entrySet()) {
                if (entry == null) continue;
                // Percent keys become fractions, e.g. 50 becomes 0.5.
                addKeyframe(entry.getKey() / 100f, entry.getValue());
            }
            ensureEndKeyframe();
        }
    }

    public boolean hasStartKeyframe() {
        if (keyframeValues != null && keyframeValues.size() > 0) {
            return keyframeValues.containsKey(0f);
        }
        return false;
    }

    /**
     * 转为 PropertyValuesHolder 列表
     */
    public List<PropertyValuesHolder> createPropertyValuesHolders() {
        String type = property.getPropertyName();
        // Frames must exist before ofKeyframe copies the list into an array.
        buildKeyframes();

        PropertyValuesHolder holder =
                PropertyValuesHolder.ofKeyframe(type, keyframes.toArray(new Keyframe[0]));

        TypeEvaluator evaluator = createEvaluator();
        if (evaluator != null) {
            holder.setEvaluator(evaluator);
        }
        holders.add(holder);

        return holders;
    }
}
