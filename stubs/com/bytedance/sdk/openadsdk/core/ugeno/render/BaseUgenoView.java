// Stand-in for the ad SDK's base of template-rendered ad cards (outside code, not served): it
// renders the material's card template with the extras that the card puts in, lets the card find
// its views, and shows the card in the root view.
package com.bytedance.sdk.openadsdk.core.ugeno.render;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.core.event.RenderResultListener;
import com.bytedance.sdk.openadsdk.core.model.AdMaterial;
import com.bytedance.sdk.openadsdk.core.multipro.listener.MultiProcessListener;
import com.bytedance.sdk.openadsdk.core.ugeno.callback.UgenoRenderCallback;

import org.json.JSONObject;

import ugeno.engine.core.template.widget.GestureHost;

public abstract class BaseUgenoView {
    protected final Activity context;
    protected final ViewGroup rootView;
    protected final AdMaterial material;
    protected final UgenoRenderer ugenoRenderer;
    /** The card's dynamic type, which tags its events. */
    protected final String eventTag;
    /** Touch points recorded for the click report; this stand-in records none. */
    protected JSONObject touchData;
    private GestureHost<View> host;

    public BaseUgenoView(Activity context, ViewGroup rootView, RenderResultListener renderCallback, AdMaterial material,
                         String dynamicType, int renderType, MultiProcessListener callback) {
        this.context = context;
        this.rootView = rootView;
        this.material = material;
        this.eventTag = dynamicType;
        ugenoRenderer = new UgenoRenderer(context, renderCallback, dynamicType, renderType);
    }

    public void render() {
        JSONObject extras = new JSONObject();
        putExtras(extras);
        ugenoRenderer.render(material.getTemplate(), extras, new UgenoRenderCallback() {
            @Override
            public void onRenderSuccess(GestureHost<View> rendered) {
                host = rendered;
                findViews(rendered);
                rootView.addView(rendered.getView());
            }

            @Override
            public void onRenderFail(int code, String message) {
            }
        });
    }

    protected abstract void putExtras(JSONObject extras);

    protected abstract void findViews(GestureHost<View> view);

    public void onDestroy() {
        if (host != null) {
            rootView.removeView(host.getView());
        }
    }
}
