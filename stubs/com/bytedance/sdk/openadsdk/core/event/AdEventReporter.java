// Stand-in for the ad SDK's event reporter (an ad service, not rebuilt): it records each event it
// is given, in order, and sends nothing.
package com.bytedance.sdk.openadsdk.core.event;

import com.bytedance.sdk.openadsdk.core.model.AdMaterial;
import com.bytedance.sdk.openadsdk.core.model.ClickInfo;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class AdEventReporter {
    private static final List<Event> EVENTS = new ArrayList<>();

    public static synchronized void reportEvent(String label, AdMaterial material, ClickInfo clickInfo, String tag,
                                                boolean isClick, JSONObject extra, int position, boolean fromVideo) {
        EVENTS.add(new Event(label, material, clickInfo, tag, isClick, extra, position, fromVideo));
    }

    /** A copy of the events recorded so far. */
    public static synchronized List<Event> getEvents() {
        return new ArrayList<>(EVENTS);
    }

    public static class Event {
        public final String label;
        public final AdMaterial material;
        public final ClickInfo clickInfo;
        public final String tag;
        public final boolean isClick;
        public final JSONObject extra;
        public final int position;
        public final boolean fromVideo;

        Event(String label, AdMaterial material, ClickInfo clickInfo, String tag, boolean isClick,
              JSONObject extra, int position, boolean fromVideo) {
            this.label = label;
            this.material = material;
            this.clickInfo = clickInfo;
            this.tag = tag;
            this.isClick = isClick;
            this.extra = extra;
            this.position = position;
            this.fromVideo = fromVideo;
        }
    }
}
