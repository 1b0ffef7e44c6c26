// Stand-in for the animation renderer's shape group (outside code, not served).
package com.bytedance.adsdk.lottie.model;

import java.util.List;

public class ShapeGroup {
    private final String name;
    private final List<ShapeFill> items;
    private final boolean hidden;

    public ShapeGroup(String name, List<ShapeFill> items, boolean hidden) {
        this.name = name;
        this.items = items;
        this.hidden = hidden;
    }

    public List<ShapeFill> getItems() {
        return items;
    }

    public boolean isHidden() {
        return hidden;
    }
}
