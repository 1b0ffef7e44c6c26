// Stand-in for the animation renderer's layer transform (outside code, not served): a fixed
// matrix and an opacity from 0 to 100.
package com.bytedance.adsdk.lottie.model;

import android.graphics.Matrix;

public class LayerTransform {
    private final Matrix matrix;
    private final int opacity;

    public LayerTransform(Matrix matrix, int opacity) {
        this.matrix = matrix;
        this.opacity = opacity;
    }

    public Matrix getMatrix() {
        return matrix;
    }

    public int getOpacity() {
        return opacity;
    }
}
