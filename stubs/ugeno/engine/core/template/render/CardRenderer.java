// Stand-in for the template engine's card renderer (the engine is not served). It builds a host
// tree from a template node:
//   {"type": "FrameLayout" | "LinearLayout" | "TextView" | "ImageView" | "View", "id": "...",
//    "width": dp (-1 match parent, -2 wrap content), "height": ..., "orientation": "horizontal",
//    "props": {"text": "${title}", ...}, "event": 1, "children": [ ...nodes ]}
// A node with an event type reports that event to the item event listener when it is clicked;
// every touch on the root goes to the render host. Bad templates inflate to null.
package ugeno.engine.core.template.render;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.trigger.expr.PlaceholderResolver;
import feed.card.dynamic.render.engine.spec.RendererSpec;
import feed.card.dynamic.render.host.GestureGroup;
import ugeno.engine.core.template.widget.GestureHost;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Iterator;

public class CardRenderer {
    private final Context context;
    private GestureHost<View> root;
    private ItemEventListener itemEventListener;
    private RenderHost renderHost;

    public CardRenderer(Context context) {
        this.context = context;
    }

    /** The host tree of the spec's template, or null. */
    public GestureHost<View> create(RendererSpec spec) {
        return spec == null ? null : build(spec.getTemplate());
    }

    /** Makes host the root whose touches and events this renderer hands on. */
    public void attach(GestureHost<View> host) {
        root = host;
        if (itemEventListener != null) {
            setEventListener(host, itemEventListener);
        }
    }

    public GestureHost<View> inflate(JSONObject template) {
        GestureHost<View> host = build(template);
        attach(host);
        return host;
    }

    public void setItemEventListener(ItemEventListener listener) {
        itemEventListener = listener;
        setEventListener(root, listener);
    }

    public void setRenderHost(RenderHost host) {
        renderHost = host;
    }

    /** Resolves the tree's ${...} properties against the extras and applies them. */
    public void applyExtras(JSONObject extras) {
        apply(root, extras);
    }

    private void apply(GestureHost host, JSONObject extras) {
        if (host == null) {
            return;
        }
        host.bindJson(extras);
        JSONObject props = host.getJson();
        for (Iterator<String> it = props.keys(); it.hasNext(); ) {
            String key = it.next();
            host.setProp(key, PlaceholderResolver.resolve(props.optString(key), extras));
        }
        host.setLoaded(true);
        host.finishLoad();
        if (host instanceof GestureGroup) {
            for (GestureHost child : ((GestureGroup) host).getChildren()) {
                apply(child, extras);
            }
        }
    }

    private static void setEventListener(GestureHost host, ItemEventListener listener) {
        if (host == null) {
            return;
        }
        host.setEventListener(listener);
        if (host instanceof GestureGroup) {
            for (GestureHost child : ((GestureGroup) host).getChildren()) {
                setEventListener(child, listener);
            }
        }
    }

    private GestureHost<View> build(JSONObject node) {
        if (node == null) {
            return null;
        }
        String type = node.optString("type");
        final GestureHost<View> host;
        if ("FrameLayout".equals(type) || "LinearLayout".equals(type)) {
            GestureGroup group = new GestureGroup("FrameLayout".equals(type) ? new FrameLayout(context) {
                @Override
                public boolean dispatchTouchEvent(MotionEvent event) {
                    return super.dispatchTouchEvent(event) | forwardTouch(this, event);
                }
            } : new LinearLayout(context) {
                @Override
                public boolean dispatchTouchEvent(MotionEvent event) {
                    return super.dispatchTouchEvent(event) | forwardTouch(this, event);
                }
            }, node);
            if (group.getView() instanceof LinearLayout) {
                ((LinearLayout) group.getView()).setOrientation("horizontal".equals(node.optString("orientation"))
                        ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
            }
            JSONArray children = node.optJSONArray("children");
            for (int i = 0; children != null && i < children.length(); i++) {
                GestureHost<View> child = build(children.optJSONObject(i));
                if (child == null) {
                    return null;
                }
                group.addChild(child);
            }
            host = group;
        } else if ("TextView".equals(type)) {
            host = new GestureHost<View>(new TextView(context), node);
        } else if ("ImageView".equals(type)) {
            host = new GestureHost<View>(new ImageView(context), node);
        } else if ("View".equals(type)) {
            host = new GestureHost<View>(new View(context), node);
        } else {
            return null;
        }
        final int event = node.optInt("event");
        if (event != 0) {
            host.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemEventListener != null) {
                        itemEventListener.onEvent(new UgenoEvent(event, host), null, null);
                    }
                }
            });
        }
        return host;
    }

    /** Hands a touch on the root's view to the render host; true keeps the gesture coming. */
    private boolean forwardTouch(View view, MotionEvent event) {
        if (renderHost == null || root == null || root.getView() != view) {
            return false;
        }
        renderHost.onTouch(root, event);
        return true;
    }
}
