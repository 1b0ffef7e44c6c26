// Stand-in for the animation renderer's base layer (outside code, not served): it keeps the
// layer's matrix (parent matrix times its transform) and alpha, and draws nothing of its own.
package com.bytedance.adsdk.lottie.layer;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.bytedance.adsdk.lottie.LayerAsset;
import com.bytedance.adsdk.lottie.LayerEffects;
import com.bytedance.adsdk.lottie.LottieDrawable;
import com.bytedance.adsdk.lottie.model.LayerTransform;

public class BaseLayer {
    protected final LottieDrawable lottieDrawable;
    protected final LayerModel layerModel;
    protected final LayerAsset asset;
    protected final Matrix transformMatrix = new Matrix();
    private int alpha = 255;

    BaseLayer(LottieDrawable lottieDrawable, LayerModel layerModel) {
        this.lottieDrawable = lottieDrawable;
        this.layerModel = layerModel;
        this.asset = layerModel.getAsset();
    }

    public void updateBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        outBounds.set(0, 0, 0, 0);
        transformMatrix.set(parentMatrix);
        LayerTransform transform = getTransform();
        if (transform != null) {
            transformMatrix.preConcat(transform.getMatrix());
        }
    }

    public LayerTransform getTransform() {
        return layerModel.getTransform();
    }

    public LayerEffects getEffects() {
        return layerModel.getEffects();
    }

    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        updateBounds(new RectF(), parentMatrix, false);
        applyAlpha(parentAlpha);
    }

    protected void applyAlpha(int parentAlpha) {
        alpha = parentAlpha;
    }

    /** The parent's alpha times the transform's opacity, from 0 to 1. */
    protected float getAnimatedAlpha() {
        LayerTransform transform = getTransform();
        int opacity = transform != null ? transform.getOpacity() : 100;
        return alpha / 255f * opacity / 100f;
    }
}
