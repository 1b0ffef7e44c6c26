// Stand-in for the template engine's item event (the engine is not served): the event type that a
// template node declares (1 is a click) and the host that fired it.
package ugeno.engine.core.template.render;

import ugeno.engine.core.template.widget.GestureHost;

public class UgenoEvent {
    private final int type;
    private final GestureHost host;

    public UgenoEvent(int type, GestureHost host) {
        this.type = type;
        this.host = host;
    }

    public int getType() {
        return type;
    }

    public GestureHost getHost() {
        return host;
    }
}
