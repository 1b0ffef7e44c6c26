// Stand-in for the template engine's item event listener (the engine is not served): what a
// rendered card reports to. Gesture callbacks reach it as onAction.
package ugeno.engine.core.template.render;

import app.gesture.GestureConfig;
import ugeno.engine.core.template.widget.GestureHost;

public interface ItemEventListener {

    /** A gesture callback of view ran: its URI with resolved values, and the extra beside it. */
    void onAction(GestureHost view, String url, GestureConfig.Extra extra);
}
