// Stand-in for the ad SDK's ad material (outside code, not served): the fields of the ad's JSON
// that the playable card reads: its card template, video length in seconds and the share of it
// that the countdown covers, in percent.
package com.bytedance.sdk.openadsdk.core.model;

import org.json.JSONObject;

public class AdMaterial {
    private final JSONObject json;

    public AdMaterial(JSONObject json) {
        this.json = json;
    }

    public JSONObject getTemplate() {
        return json.optJSONObject("template");
    }

    public double getVideoDuration() {
        return json.optDouble("video_duration", 0);
    }

    public int getCountDownPercent() {
        return json.optInt("count_down_percent");
    }
}
