// Stand-in for the animation renderer's parsed layer (outside code, not served): its shapes, its
// own transform and effects (either may be absent) and, for a text group, its asset.
package com.bytedance.adsdk.lottie.layer;

import com.bytedance.adsdk.lottie.LayerAsset;
import com.bytedance.adsdk.lottie.LayerEffects;
import com.bytedance.adsdk.lottie.model.LayerTransform;
import com.bytedance.adsdk.lottie.model.ShapeFill;

import java.util.Collections;
import java.util.List;

public class LayerModel {
    private final List<ShapeFill> shapes;
    private final LayerTransform transform;
    private final LayerEffects effects;
    private final LayerAsset asset;

    public LayerModel(List<ShapeFill> shapes, LayerTransform transform, LayerEffects effects, LayerAsset asset) {
        this.shapes = shapes != null ? shapes : Collections.<ShapeFill>emptyList();
        this.transform = transform;
        this.effects = effects;
        this.asset = asset;
    }

    public List<ShapeFill> getShapes() {
        return shapes;
    }

    public LayerTransform getTransform() {
        return transform;
    }

    public LayerEffects getEffects() {
        return effects;
    }

    public LayerAsset getAsset() {
        return asset;
    }
}
