// Stand-in for the template engine's item event listener (the engine is not served): what a
// rendered card reports to. Gesture callbacks reach it as onAction, a node's declared events
// (1 is a click) as onEvent.
package ugeno.engine.core.template.render;

import app.gesture.GestureConfig;
import ugeno.engine.core.template.widget.GestureHost;

public interface ItemEventListener {

    /** A gesture callback of view ran: its URI with resolved values, and the extra beside it. */
    void onAction(GestureHost view, String url, GestureConfig.Extra extra);

    /**
     * A node's declared event; a listener that takes only actions ignores it. The target and
     * translation beside it are null from this stand-in's engine.
     */
    default void onEvent(UgenoEvent event, Target target, Translation translation) {
    }

    interface Target {
    }

    interface Translation {
    }
}
