/*
 * Draws a layer's shape list through one ContentGroup built from the layer model, and answers
 * transform and effects queries from the layer itself or, when it has none, from the parent layer.
 * For bounds and drawing, the base layer's work runs first and the content group's runs after it
 * on the same output.
 */
package com.bytedance.adsdk.lottie.layer;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.bytedance.adsdk.lottie.Composition;
import com.bytedance.adsdk.lottie.LayerEffects;
import com.bytedance.adsdk.lottie.LottieDrawable;
import com.bytedance.adsdk.lottie.content.ContentGroup;
import com.bytedance.adsdk.lottie.model.LayerTransform;
import com.bytedance.adsdk.lottie.model.ShapeGroup;

import java.util.Collections;

public class ContainerLayer extends BaseLayer {
    private final ContentGroup contentGroup;
    private final ParentLayer parentLayer;

    /**
     * Wraps the model's shapes in a ShapeGroup named "__container" and gives the resulting group
     * two empty lists as its contents.
     */
    ContainerLayer(LottieDrawable lottieDrawable, LayerModel layerModel, ParentLayer parentLayer,
                   Composition composition) {
        super(lottieDrawable, layerModel);
        this.parentLayer = parentLayer;

        ShapeGroup containerShapeGroup =
                new ShapeGroup("__container", layerModel.getShapes(), false);
        contentGroup = new ContentGroup(lottieDrawable, this, containerShapeGroup, composition);
        contentGroup.setContents(Collections.emptyList(), Collections.emptyList());
    }

    @Override
    public void updateBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        super.updateBounds(outBounds, parentMatrix, applyParents);

        // Uses the inherited transformMatrix, not parentMatrix, so the shapes' bounds follow this
        // layer's own transform after the base class has filled outBounds.
        contentGroup.getBounds(outBounds, transformMatrix, applyParents);
    }

    @Override
    public LayerTransform getTransform() {
        // A null transform from the base class means the parent layer's transform is used instead.
        LayerTransform xform = super.getTransform();
        if (xform != null) {
            return xform;
        }
        return parentLayer.getTransform();
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        super.draw(canvas, parentMatrix, parentAlpha);
        // The group draws with the caller's matrix and alpha unchanged, after the base layer has
        // drawn.
        contentGroup.draw(canvas, parentMatrix, parentAlpha);
    }

    @Override
    public LayerEffects getEffects() {
        // Same fallback as getTransform: the parent's effects are used only when this layer's are
        // null.
        LayerEffects effects = super.getEffects();
        if (effects != null) {
            return effects;
        }
        return parentLayer.getEffects();
    }
}
