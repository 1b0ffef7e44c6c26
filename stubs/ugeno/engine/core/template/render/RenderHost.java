// Stand-in for the template engine's render host (the engine is not served): what a rendered card
// hands every touch on its root to.
package ugeno.engine.core.template.render;

import android.view.MotionEvent;

import ugeno.engine.core.template.widget.GestureHost;

public interface RenderHost {
    void onTouch(GestureHost view, MotionEvent event);
}
