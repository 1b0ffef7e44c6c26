// Stand-in for the animation renderer's composition layer (outside code, not served): it makes a
// text group layer for each child model with an asset and a container layer for the others, and
// draws them in order under its own matrix.
package com.bytedance.adsdk.lottie.layer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;

import com.bytedance.adsdk.lottie.Composition;
import com.bytedance.adsdk.lottie.LottieDrawable;

import java.util.ArrayList;
import java.util.List;

public class ParentLayer extends BaseLayer {
    private final List<BaseLayer> layers = new ArrayList<>();

    public ParentLayer(LottieDrawable lottieDrawable, LayerModel layerModel, List<LayerModel> children,
                       Composition composition, Context context) {
        super(lottieDrawable, layerModel);
        for (LayerModel child : children) {
            layers.add(child.getAsset() != null ? new TextGroupLayer(lottieDrawable, child, context)
                    : new ContainerLayer(lottieDrawable, child, this, composition));
        }
    }

    public List<BaseLayer> getLayers() {
        return layers;
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        super.draw(canvas, parentMatrix, parentAlpha);
        for (BaseLayer layer : layers) {
            layer.draw(canvas, transformMatrix, parentAlpha);
        }
    }
}
