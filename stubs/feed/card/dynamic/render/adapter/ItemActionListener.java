// Stand-in for the template engine's item action listener (the engine is not served): told when
// the feed shows, hides or first binds a card host.
package feed.card.dynamic.render.adapter;

import ugeno.engine.core.template.widget.GestureHost;

public interface ItemActionListener {
    void onHostShown(GestureHost host);

    void onHostHidden(GestureHost host);

    void onHostBound(GestureHost host);
}
