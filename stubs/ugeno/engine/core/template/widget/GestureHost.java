// Stand-in for the template engine's widget host (the engine is not served): one node of a
// rendered card, wrapping a real View. It keeps the JSON bound to it, which gestures read as their
// payload, and the event listener that gesture callbacks report to; animators read their start
// frames from the view. A host built from a template node also keeps the node's id, size and
// properties; properties set on it are applied to the view when it finishes loading.
package ugeno.engine.core.template.widget;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import feed.card.dynamic.render.engine.JsonSource;
import feed.card.dynamic.render.host.GestureGroup;
import ugeno.engine.core.template.render.ItemEventListener;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class GestureHost<T extends View> {
    private final T view;
    private JSONObject data;
    private ItemEventListener eventListener;
    private String id;
    private JSONObject props = new JSONObject();
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private GestureGroup group;
    private JsonSource jsonSource;
    private boolean loaded;
    private final Map<String, String> pendingProps = new LinkedHashMap<>();

    public GestureHost(T view) {
        this.view = view;
    }

    /** A host for a template node: its "id", its "width" and "height" in dp and its "props". */
    public GestureHost(T view, JSONObject node) {
        this(view);
        id = node.optString("id", null);
        if (node.optJSONObject("props") != null) {
            props = node.optJSONObject("props");
        }
        width = toPx(node.optInt("width", ViewGroup.LayoutParams.WRAP_CONTENT));
        height = toPx(node.optInt("height", ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private int toPx(int dp) {
        return dp > 0 ? Math.round(dp * view.getResources().getDisplayMetrics().density) : dp;
    }

    /** The template's properties, whose values may hold ${...} placeholders. */
    public JSONObject getJson() {
        return props;
    }

    /** Width in px, or a LayoutParams MATCH_PARENT / WRAP_CONTENT. */
    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setLayoutParams(ViewGroup.LayoutParams params) {
        view.setLayoutParams(params);
    }

    public void setVisibility(int visibility) {
        view.setVisibility(visibility);
    }

    public GestureGroup getGroup() {
        return group;
    }

    public void setGroup(GestureGroup group) {
        this.group = group;
    }

    /** This host when it has the id, else null; groups also search their children. */
    public GestureHost findChildById(String id) {
        return id != null && id.equals(this.id) ? this : null;
    }

    public void setJsonSource(JsonSource jsonSource) {
        this.jsonSource = jsonSource;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    /** Kept until finishLoad applies it: text, textColor, textSize (sp), backgroundColor. */
    public void setProp(String key, String value) {
        pendingProps.put(key, value);
    }

    /** Applies the properties set so far, once the host is loaded; a value that does not parse is skipped. */
    public void finishLoad() {
        if (!loaded) {
            return;
        }
        for (Map.Entry<String, String> prop : pendingProps.entrySet()) {
            String value = prop.getValue();
            try {
                if ("backgroundColor".equals(prop.getKey())) {
                    view.setBackgroundColor(Color.parseColor(value));
                } else if (view instanceof TextView && "text".equals(prop.getKey())) {
                    ((TextView) view).setText(value);
                } else if (view instanceof TextView && "textColor".equals(prop.getKey())) {
                    ((TextView) view).setTextColor(Color.parseColor(value));
                } else if (view instanceof TextView && "textSize".equals(prop.getKey())) {
                    ((TextView) view).setTextSize(Float.parseFloat(value));
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        pendingProps.clear();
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
