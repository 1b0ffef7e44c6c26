/*
 * Inflates a card template from JSON on the main thread and relays its outcome and input. render
 * runs renderInternal directly when already on the main looper and otherwise posts it to the main
 * handler. renderInternal builds a CardRenderer and reports success or failure to both the
 * RenderResultListener from the constructor and the per-call UgenoRenderCallback. It also
 * registers this object for item events and touches. Item events of type 1 go to the click
 * listener and touches go to the render listener; each listener is read when its event arrives, so
 * events are dropped while it is unset.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.render;

import app.gesture.GestureConfig;
import ugeno.engine.core.template.render.CardRenderer;
import ugeno.engine.core.template.render.ItemEventListener;
import ugeno.engine.core.template.render.RenderHost;
import ugeno.engine.core.template.render.UgenoEvent;
import ugeno.engine.core.template.widget.GestureHost;

import android.content.Context;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.bytedance.sdk.openadsdk.core.HandlerHolder;
import com.bytedance.sdk.openadsdk.core.event.RenderResultListener;
import com.bytedance.sdk.openadsdk.core.ugeno.callback.UgenoRenderCallback;

import org.json.JSONObject;

public class UgenoRenderer implements RenderHost, ItemEventListener {
    private RenderResultListener renderCallback;
    private int renderType;
    /**
     * Holds the view from the latest inflate; it is null after a failed render.
     */
    private GestureHost<View> renderedView;
    private RenderHost renderListener;
    private Context context;
    private String templateId;
    private EventCallback clickListener;

    public UgenoRenderer(Context context, RenderResultListener callback, String templateId, int renderType) {
        this.context = context;
        renderCallback = callback;
        this.templateId = templateId;
        this.renderType = renderType;
    }

    /**
     * 渲染逻辑
     */
    private void renderInternal(final JSONObject data, final JSONObject extras, UgenoRenderCallback callback) {
        CardRenderer cardRenderer = new CardRenderer(context);
        renderedView = cardRenderer.inflate(data);

        // On failure both callbacks get code -1, but only the constructor's listener gets a
        // message. Returning here skips listener setup and extras for a null view.
        if (renderedView == null) {
            if (renderCallback != null) {
                renderCallback.onRenderFail(-1, "ugeno render fail");
            }

            if (callback != null) {
                callback.onRenderFail(-1, "");
            }
            return;
        }
        // Listeners and extras are applied only after a successful inflate and before success is
        // reported, so the callback receives a view that already has its extras.
        cardRenderer.setItemEventListener(this);
        cardRenderer.setRenderHost(this);
        cardRenderer.applyExtras(extras);

        if (renderCallback != null) {
            renderCallback.onRenderSuccess(0L);
        }

        if (callback != null) {
            callback.onRenderSuccess(renderedView);
        }
    }

    public void setClickListener(EventCallback listener) {
        clickListener = listener;
    }

    public void setRenderListener(RenderHost listener) {
        renderListener = listener;
    }

    public void render(final JSONObject data, final JSONObject extras, final UgenoRenderCallback callback) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            renderInternal(data, extras, callback);
        } else {
            // When the call is posted, render returns before inflation happens. The callbacks then
            // fire later on the main thread, and data and extras are read only at that time.
            HandlerHolder.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    renderInternal(data, extras, callback);
                }
            });
        }
    }

    @Override
    public void onEvent(UgenoEvent event, ItemEventListener.Target target, ItemEventListener.Translation translate) {
        if (event == null) return;
        // Only events of type 1 reach the click listener; events of any other type are dropped.
        if (event.getType() == 1) {
            if (clickListener != null) {
                clickListener.onResult(event);
            }
        }
    }

    @Override
    public void onAction(GestureHost view, String url, GestureConfig.Extra extra) {
    }

    @Override
    public void onTouch(GestureHost view, MotionEvent motionEvent) {
        // Forwards each touch on the card unchanged to the registered host.
        if (renderListener != null) {
            renderListener.onTouch(view, motionEvent);
        }
    }

    /**
     * Receives item events of type 1 from onEvent.
     */
    interface EventCallback {
        void onResult(UgenoEvent result);
    }
}
