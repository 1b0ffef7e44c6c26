/*
 * Tests FeedAdapter, which renders cards from JSON templates chosen by each card's type. setUp
 * maps type 1 to a layout with a title text and type 2 to one whose price text is a ternary, then
 * adds one card of each type and attaches the adapter to a list. Each holder exposes a
 * GestureHost, whose children are found by their template ids. The action listener records
 * callback names and hosts in two lists kept in step.
 */
package feed.card.dynamic.render.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.TextView;

import com.bytedance.sdk.component.widget.recycler.RecyclerView;

import feed.card.dynamic.render.engine.spec.RendererSpec;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ugeno.engine.core.template.widget.GestureHost;

@RunWith(RobolectricTestRunner.class)
public class FeedAdapterTest {
    /**
     * Holds callback names in order, with the matching host at the same index of hosts.
     */
    private final List<String> calls = new ArrayList<>();
    private final List<GestureHost> hosts = new ArrayList<>();
    private FeedAdapter adapter;
    private CardItem first;
    private RecyclerView list;

    private final ItemActionListener actions = new ItemActionListener() {
        @Override public void onHostShown(GestureHost host) { calls.add("shown"); hosts.add(host); }
        @Override public void onHostHidden(GestureHost host) { calls.add("hidden"); hosts.add(host); }
        @Override public void onHostBound(GestureHost host) { calls.add("bound"); hosts.add(host); }
    };

    @Before
    public void setUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Map<Integer, RendererSpec> specs = new HashMap<>();
        specs.put(1, new RendererSpec(new JSONObject("{type:'FrameLayout',id:'news',width:-1,height:80,children:["
                + "{type:'TextView',id:'title',props:{text:'${title}'}}]}")));
        specs.put(2, new RendererSpec(new JSONObject("{type:'LinearLayout',id:'deal',width:-1,height:-2,children:["
                + "{type:'TextView',id:'price',props:{text:\"${price > 100 ? 'dear' : 'cheap'}\"}}]}")));
        // Templates and the action listener are set before any card is added or bound, so the
        // first bind can use them.
        adapter = new FeedAdapter(context);
        adapter.setSpecs(specs);
        adapter.setActionListener(actions);
        // Kept so a later test can replace its JSON.
        first = new CardItem(new JSONObject("{title:'Rain at noon'}"), 1);
        adapter.addItems(Arrays.asList(first,
                new CardItem(new JSONObject("{price:20}"), 2)));
        list = new RecyclerView(context);
        list.setAdapter(adapter);
    }

    private GestureHost host(int position) {
        // Assumes the holder at that position was bound when the adapter was attached.
        return ((FeedAdapter.CardViewHolder) list.getHolder(position)).getHost();
    }

    private String text(int position, String id) {
        // Finds the view by its template id and reads its TextView text.
        return ((TextView) host(position).findChildById(id).getView()).getText().toString();
    }

    @Test
    public void bindsTwoCardTypesWithResolvedTemplates() {
        assertEquals("Rain at noon", text(0, "title"));
        assertEquals("cheap", text(1, "price"));
        // Both cards are bound, but only one "bound" call arrives, and it comes with the first
        // card's host.
        assertEquals(Arrays.asList("bound"), calls);
        assertEquals(Arrays.asList(host(0)), hosts);

        // A list may take an adapter that holds no cards yet.
        new RecyclerView(RuntimeEnvironment.getApplication()).setAdapter(new FeedAdapter(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void firstBindIsReportedOnceAndFullRebindsApplyNewData() throws Exception {
        first.setJson(new JSONObject("{title:'Sun at five'}"));
        // A null payload asks for a full rebind, which applies the new JSON.
        adapter.notifyItemChanged(0, null);
        assertEquals("Sun at five", text(0, "title"));
        // The rebind is not reported as a new bind.
        assertEquals(Arrays.asList("bound"), calls);
    }

    @Test
    public void onlyAMatchingPayloadReachesTheBindListener() {
        final List<Integer> rebound = new ArrayList<>();
        // Only a change whose payload equals "price" should reach the bind listener.
        adapter.setPayload("price");
        adapter.setBindListener(new FeedAdapter.ItemBindListener() {
            @Override public void onBind(RecyclerView.xc itemView, int pos) { rebound.add(pos); }
        });
        // The "title" change is dropped. The "price" change reports position 1.
        adapter.notifyItemChanged(1, "title");
        adapter.notifyItemChanged(1, "price");
        assertEquals(Arrays.asList(1), rebound);
        // The card's data did not change, so the price still renders 'cheap'.
        assertEquals("cheap", text(1, "price"));
    }

    @Test
    public void showAndHideReportTheirOwnCallbacks() {
        FeedAdapter.CardViewHolder holder = (FeedAdapter.CardViewHolder) list.getHolder(1);
        holder.show();
        holder.hide();
        // show and hide are added after the first bind's call, each with the second card's host.
        assertEquals(Arrays.asList("bound", "shown", "hidden"), calls);
        assertEquals(Arrays.asList(host(0), host(1), host(1)), hosts);
    }
}
