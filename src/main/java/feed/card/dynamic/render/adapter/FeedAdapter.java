package feed.card.dynamic.render.adapter;

import ugeno.engine.core.template.render.CardRenderer;
import ugeno.engine.core.template.render.ItemEventListener;
import feed.card.dynamic.render.engine.JsonSource;
import ugeno.engine.core.template.render.RenderHost;
import feed.card.dynamic.render.engine.spec.RendererSpec;
import feed.card.dynamic.render.host.GestureGroup;
import ugeno.engine.core.template.widget.GestureHost;
import app.trigger.expr.PlaceholderResolver;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.component.widget.recycler.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * RecyclerView adapter that binds card items to card hosts.
 * 将卡片项绑定到卡片视图宿主的 RecyclerView 适配器。
 */
public class FeedAdapter extends RecyclerView.b<RecyclerView.xc> {

    /**
     * Marker type for an optional extra provider.
     * 可选附加提供者的标记类型。
     */
    public interface ExtraProvider {
    }
    /**
     * 条目显示/隐藏生命周期
     */
    public interface ItemLifecycle {
        void show();

        void hide();

        View getItemView();
    }
    /**
     * Called when a payload update matches the stored payload.
     * 增量更新的 payload 与保存的 payload 一致时回调。
     */
    public interface ItemBindListener {
        void onBind(RecyclerView.xc itemView, int pos);
    }

    /**
     * Context used to create renderers and views.
     * 用于创建渲染器和视图的上下文。
     */
    private Context context;

    /**
     * Cards currently rendered by this adapter.
     * 本适配器当前渲染的卡片。
     */
    private List<CardItem> items;

    /**
     * Event listener handed to every host during rendering.
     * 渲染时传给每个宿主的事件监听器。
     */
    private ItemEventListener eventListener;

    /**
     * Notified when hosts are shown, hidden or first bound.
     * 宿主显示、隐藏或首次绑定时收到通知。
     */
    private ItemActionListener actionListener;

    /**
     * Optional extra provider set by callers.
     * 调用方设置的可选附加提供者。
     */
    private ExtraProvider extraProvider;

    /**
     * Payload that triggers the bind listener on partial updates.
     * 增量更新时触发绑定监听器的 payload。
     */
    private Object payload;

    /**
     * Called when a matching payload rebinds a position.
     * 匹配的 payload 重新绑定某个位置时回调。
     */
    private ItemBindListener bindListener;

    /**
     * JSON source handed to every host during rendering.
     * 渲染时传给每个宿主的 JSON 来源。
     */
    private JsonSource jsonSource;

    /**
     * Renderer specs keyed by view type.
     * 按视图类型索引的渲染器规格。
     */
    private Map<Integer, RendererSpec> specs;

    /**
     * Render host set by callers.
     * 调用方设置的渲染宿主。
     */
    private RenderHost renderHost;

    /**
     * Guards the first bind callback.
     * 保护首次绑定回调。
     */
    private boolean firstBind = true;
    /**
     * Creates an empty adapter.
     * 创建一个空适配器。
     *
     * @param context owner context
     */
    public FeedAdapter(Context context) {
        this.context = context;
    }

    /**
     * Binds JSON data to a host and, for groups, to all its children.
     * 将 JSON 数据绑定到宿主；若为容器，则同时绑定所有子控件。
     */
    public void bindData(JSONObject json, GestureHost host) {
        // A null host ends the recursion. Groups bind the JSON to themselves and then to every
        // child, so the whole tree sees the same item data.
        if (host == null) return;

        // 如果是容器，递归绑定子控件
        if (host instanceof GestureGroup) {
            host.bindJson(json);

            List<GestureHost> children = ((GestureGroup) host).getChildren();
            // A group with a null or empty child list is bound like a leaf.
            if(children!=null && children.size()>0){
                for (GestureHost child : children) {
                    bindData(json, child);
                }
            }
        } else {
            // primitive：直接绑定数据
            host.bindJson(json);
        }

    }

    public void setRenderHost(RenderHost host) {
        this.renderHost = host;
    }

    /**
     * Appends card items to render.
     * 追加要渲染的卡片项。
     */
    public void addItems(List<CardItem> cardItems) {
        // The list is created on the first append and only ever grows. cardItems must not be null,
        // because ArrayList.addAll throws NullPointerException on null.
        if (items == null) {
            items = new ArrayList<>();
        }
        items.addAll(cardItems);
    }


    /**
     * 设置按视图类型分配的渲染器配置。
     * @param specs 根据不同类型的数据分配渲染器
     */
    public void setSpecs(Map<Integer, RendererSpec> specs) {
        this.specs = specs;
    }
    public void setJsonSource(JsonSource jsonSource) {
        this.jsonSource = jsonSource;
    }

    public void setExtraProvider(ExtraProvider extraProvider) {
        this.extraProvider = extraProvider;
    }

    public void setBindListener(ItemBindListener bindListener) {
        this.bindListener = bindListener;

    }
    /**
     * Setter for the action listener.
     * 注入动作监听器。
     */
    public void setActionListener(ItemActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Setter for the event listener.
     * 注入事件监听器。
     */
    public void setEventListener(ItemEventListener eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * Stores incremental update payload.
     * 保存增量更新 payload。
     */
    public void setPayload(Object payload) {
        this.payload = payload;
    }


    /**
     * Applies template properties, the JSON source and the event listener to a host tree, then finishes loading.
     * 将模板属性、JSON 来源和事件监听器应用到宿主树，然后完成加载。
     */
    public void renderData(Context context, JSONObject json, GestureHost host) {
        if (host == null) return;
        // Groups resolve no template properties. They are marked loaded and finished before their
        // children are rendered.
        if (host instanceof GestureGroup) {
            host.setJsonSource(jsonSource);
            host.setEventListener(eventListener);

            host.setLoaded(true);
            host.finishLoad();

            List<GestureHost> children = ((GestureGroup) host).getChildren();
            if(children!=null && children.size()>0){
                for (GestureHost child : children) {
                    renderData(context, json, child);
                }
            }
        } else {
            // Each key of the host's template is resolved against the item data and set as a
            // property under the same key.
            JSONObject tpl = host.getJson();
            Iterator<String> it = tpl.keys();
            GestureGroup parent = host.getGroup();
            GestureGroup.GroupBinder binder = null;
            // A binder exists only when the host has a parent group, and it receives every
            // resolved key and value.
            if (parent != null) {

                binder = parent.getBinder();
            }

            while (it.hasNext()) {
                String key = it.next();
                String value = PlaceholderResolver.resolve(tpl.optString(key), json);
                host.setProp(key, value);
                // These are set inside the loop, so a leaf whose template has no keys gets neither
                // source nor listener, yet is still marked loaded.
                host.setJsonSource(jsonSource);
                host.setEventListener(eventListener);
                if (binder != null) {
                    binder.bind(context, key, value);
                }

            }

            // Loading finishes only after all properties are applied.
            host.setLoaded(true);
            host.finishLoad();

        }
    }

    @Override
    public RecyclerView.xc b(ViewGroup parent, int viewType) {

        // 从 specs 里取对应类型的 RendererSpec
        RendererSpec spec = specs.get(viewType);
        // Each holder gets its own renderer, kept alive by the holder.
        CardRenderer renderer = new CardRenderer(context);
        // 1) 创建 host
        GestureHost<View> host = renderer.create(spec);

        // 2) attach host
        renderer.attach(host);
        // When no host is created, a blank view is returned. Its holder is skipped on bind because
        // it is not a CardViewHolder.
        if(host != null) {
            host.setLayoutParams(new ViewGroup.LayoutParams(host.getWidth(), host.getHeight()));
            View view = host.getView();
            CardViewHolder holder = new CardViewHolder(view);
            holder.setHost(host);      // 保存到 holder
            holder.setRenderer(renderer); // 保存到 holder
            return holder;

        }

        return new EmptyViewHolder(new View(context));

    }

    @Override
    public int b(int position) {
       // The item type is the view type and must be a key in specs.
       return items.get(position).getType();
    }

    @Override

    public void b(RecyclerView.xc holder, int position, List<Object> payloads) {

        // A full bind runs only without payloads.
        if(payloads==null || payloads.isEmpty()) {
            b(holder, position);
            return;
        }
        // Payloads match by string form, so equal toString values count as a match. Null entries
        // are skipped, and the listener fires once per matching entry.
        for (Object o : payloads) {
            if(o!=null && payload!=null) {
                if(TextUtils.equals(o.toString(), payload.toString())) {
                    if(bindListener!=null){
                        bindListener.onBind(holder,position);
                    }
                }
            }
        }
    }

    @Override
    public void b(RecyclerView.xc holder, int position) {

        // 1. 取出该位置的数据
        if(holder==null) {
            return;
        }
        CardItem item = items.get(position);
        if (item == null) {
            return;
        }
        if(holder instanceof CardViewHolder) {
            JSONObject data = item.getJson();
            // 2. 把数据写进 host（递归）
            CardViewHolder cardViewHolder = (CardViewHolder)holder;
            // Layout params are reapplied from the host's size on every bind.
            cardViewHolder.host.setLayoutParams(
                    new ViewGroup.LayoutParams(cardViewHolder.host.getWidth(), cardViewHolder.host.getHeight())
            );
            // Data is bound to the whole tree before templates are resolved and hosts finish
            // loading.
            bindData(data, cardViewHolder.getHost());
            // 3. host 渲染（递归）
            renderData(context,data,cardViewHolder.getHost());

            // 4. 首次绑定第一项时通知监听器
            if(position==0) {
                // The flag is consumed only when a listener is present. The callback therefore
                // fires once per adapter, on the first bind of position 0 after a listener is set.
                if(actionListener!=null && firstBind) {
                    firstBind = false;
                    actionListener.onHostBound(cardViewHolder.host);
                }
            }
        }
    }
    @Override
    public int b() {
        return items == null ? 0 : items.size();
    }
    public class CardViewHolder extends RecyclerView.xc implements ItemLifecycle{
        GestureHost host;
        CardRenderer renderer;
        CardViewHolder(View itemView) {
            super(itemView);
        }
        public void setHost(GestureHost host) {
            this.host = host;
        }

        @Override
        public void show() {
            // Without an action listener, showing does nothing.
            if(actionListener!=null) {
                actionListener.onHostShown(host);
            }

        }

        @Override
        public void hide() {
            if(actionListener!=null) {
                actionListener.onHostHidden(host);
            }
        }

        @Override
        public View getItemView() {
            // This is the host view that was used as this holder's item view.
            return host.getView();
        }

        public GestureHost getHost() {
            return host;
        }

        public void setRenderer(CardRenderer renderer) {
            this.renderer = renderer;
        }
    }
    public class EmptyViewHolder extends RecyclerView.xc{
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

}
