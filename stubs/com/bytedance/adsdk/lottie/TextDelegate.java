// Stand-in for the animation renderer's text delegate (outside code, not served): it replaces a
// layer's text key with the text set for it, or gives the key back unchanged.
package com.bytedance.adsdk.lottie;

import java.util.HashMap;
import java.util.Map;

public class TextDelegate {
    private final Map<String, String> texts = new HashMap<>();

    public String getText(String input) {
        String text = texts.get(input);
        return text != null ? text : input;
    }

    public void setText(String input, String output) {
        texts.put(input, output);
    }
}
