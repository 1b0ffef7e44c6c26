// Stand-in for the ad SDK's material helper (outside code, not served).
package com.bytedance.sdk.openadsdk.core.utils;

import com.bytedance.sdk.openadsdk.core.model.AdMaterial;

public class MaterialUtils {
    /** The ad's video length in seconds; 0 without a material. */
    public static double getDuration(AdMaterial material) {
        return material != null ? material.getVideoDuration() : 0;
    }
}
