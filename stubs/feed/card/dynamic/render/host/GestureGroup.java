// Stand-in for the template engine's group host (the engine is not served): a host whose view is a
// ViewGroup holding its children's views. Its binder, when one is set, is handed each resolved
// property of its children.
package feed.card.dynamic.render.host;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import ugeno.engine.core.template.widget.GestureHost;

public class GestureGroup extends GestureHost<View> {
    private final List<GestureHost> children = new ArrayList<>();
    private GroupBinder binder;

    public GestureGroup(ViewGroup view, JSONObject node) {
        super(view, node);
    }

    public void addChild(GestureHost child) {
        children.add(child);
        child.setGroup(this);
        ((ViewGroup) getView()).addView(child.getView(),
                new ViewGroup.LayoutParams(child.getWidth(), child.getHeight()));
    }

    public List<GestureHost> getChildren() {
        return children;
    }

    @Override
    public GestureHost findChildById(String id) {
        GestureHost found = super.findChildById(id);
        for (int i = 0; found == null && i < children.size(); i++) {
            found = children.get(i).findChildById(id);
        }
        return found;
    }

    public GroupBinder getBinder() {
        return binder;
    }

    public void setBinder(GroupBinder binder) {
        this.binder = binder;
    }

    public interface GroupBinder {
        void bind(Context context, String key, String value);
    }
}
