// Stand-in for the animation renderer's filled shape (outside code, not served): a path and its
// colour.
package com.bytedance.adsdk.lottie.model;

import android.graphics.Path;

public class ShapeFill {
    public final Path path;
    public final int color;

    public ShapeFill(Path path, int color) {
        this.path = path;
        this.color = color;
    }
}
