// Stand-in for the ad SDK's click record (outside code, not served): where and when a click went
// down and up, and the screen it happened on.
package com.bytedance.sdk.openadsdk.core.model;

import org.json.JSONObject;

public class ClickInfo {
    public final float downX;
    public final float downY;
    public final float upX;
    public final float upY;
    public final long downTime;
    public final long upTime;
    public final int toolType;
    public final int deviceId;
    public final JSONObject touchData;
    public final int status;
    public final int maxWidth;
    public final float density;
    public final float densityDpi;

    private ClickInfo(Builder b) {
        downX = b.downX;
        downY = b.downY;
        upX = b.upX;
        upY = b.upY;
        downTime = b.downTime;
        upTime = b.upTime;
        toolType = b.toolType;
        deviceId = b.deviceId;
        touchData = b.touchData;
        status = b.status;
        maxWidth = b.maxWidth;
        density = b.density;
        densityDpi = b.densityDpi;
    }

    public static class Builder {
        private float downX;
        private float downY;
        private float upX;
        private float upY;
        private long downTime;
        private long upTime;
        private int toolType;
        private int deviceId;
        private JSONObject touchData;
        private int status;
        private int maxWidth;
        private float density;
        private float densityDpi;

        public Builder setDownX(float downX) { this.downX = downX; return this; }

        public Builder setDownY(float downY) { this.downY = downY; return this; }

        public Builder setUpX(float upX) { this.upX = upX; return this; }

        public Builder setUpY(float upY) { this.upY = upY; return this; }

        public Builder setDownTime(long downTime) { this.downTime = downTime; return this; }

        public Builder setUpTime(long upTime) { this.upTime = upTime; return this; }

        public Builder setToolType(int toolType) { this.toolType = toolType; return this; }

        public Builder setDeviceId(int deviceId) { this.deviceId = deviceId; return this; }

        public Builder setTouchData(JSONObject touchData) { this.touchData = touchData; return this; }

        public Builder setStatus(int status) { this.status = status; return this; }

        public Builder setMaxWidth(int maxWidth) { this.maxWidth = maxWidth; return this; }

        public Builder setDensity(float density) { this.density = density; return this; }

        public Builder setDensityDpi(float densityDpi) { this.densityDpi = densityDpi; return this; }

        public ClickInfo build() {
            return new ClickInfo(this);
        }
    }
}
