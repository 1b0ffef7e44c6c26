// Stand-in for the template engine's widget host (the engine is not served): one node of a
// rendered card, wrapping a real View. It keeps the JSON bound to it, which gestures read as their
// payload, and the event listener that gesture callbacks report to; animators read their start
// frames from the view.
package ugeno.engine.core.template.widget;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import ugeno.engine.core.template.render.ItemEventListener;

import org.json.JSONObject;

public class GestureHost<T extends View> {
    private final T view;
    private JSONObject data;
    private ItemEventListener eventListener;

    public GestureHost(T view) {
        this.view = view;
    }

    public T getView() {
        return view;
    }

    public void bindJson(JSONObject json) {
        data = json;
    }

    /** The bound JSON: the payload that gesture callbacks resolve their values from. */
    public JSONObject getTriggerData() {
        return data;
    }

    public void setEventListener(ItemEventListener listener) {
        eventListener = listener;
    }

    public ItemEventListener getEventListener() {
        return eventListener;
    }

    public float getStartTranslateX() {
        return view.getTranslationX();
    }

    public float getStartTranslateY() {
        return view.getTranslationY();
    }

    public float getStartScaleX() {
        return view.getScaleX();
    }

    public float getStartScaleY() {
        return view.getScaleY();
    }

    public float getStartRotateX() {
        return view.getRotationX();
    }

    public float getStartRotateY() {
        return view.getRotationY();
    }

    public float getStartRotateZ() {
        return view.getRotation();
    }

    public float getStartAlpha() {
        return view.getAlpha();
    }

    /** The corner radius of a shape background, in px; 0 for any other background. */
    public float getStartBorderRadius() {
        Drawable background = view.getBackground();
        return background instanceof GradientDrawable ? ((GradientDrawable) background).getCornerRadius() : 0f;
    }

    /** The colour of a plain or shape background; transparent for any other background. */
    public int getStartBackgroundColor() {
        Drawable background = view.getBackground();
        if (background instanceof ColorDrawable) {
            return ((ColorDrawable) background).getColor();
        }
        if (background instanceof GradientDrawable && ((GradientDrawable) background).getColor() != null) {
            return ((GradientDrawable) background).getColor().getDefaultColor();
        }
        return Color.TRANSPARENT;
    }
}
