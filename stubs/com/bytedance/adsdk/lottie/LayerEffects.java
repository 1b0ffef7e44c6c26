// Stand-in for the animation renderer's layer effects (outside code, not served): a layer's blur
// radius, handed from its model.
package com.bytedance.adsdk.lottie;

public class LayerEffects {
    private final float blurRadius;

    public LayerEffects(float blurRadius) {
        this.blurRadius = blurRadius;
    }

    public float getBlurRadius() {
        return blurRadius;
    }
}
