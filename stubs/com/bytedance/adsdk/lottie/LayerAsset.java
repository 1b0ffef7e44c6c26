// Stand-in for the animation renderer's text-group asset (outside code, not served): the text key,
// the asset's size in dp and the segments that the text is split into.
package com.bytedance.adsdk.lottie;

import java.util.List;

public class LayerAsset {
    private final String textKey;
    private final int width;
    private final int height;
    private final List<TextSegment> textSegments;

    public LayerAsset(String textKey, int width, int height, List<TextSegment> textSegments) {
        this.textKey = textKey;
        this.width = width;
        this.height = height;
        this.textSegments = textSegments;
    }

    public String getTextKey() {
        return textKey;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public List<TextSegment> getTextSegments() {
        return textSegments;
    }

    /** One piece of the text: where it starts, how long it is, and its style. */
    public static class TextSegment {
        public int start;
        public int length;
        public float textSize;
        public float bottomMargin;
        public String textColor;
        public String backgroundColor;
    }
}
