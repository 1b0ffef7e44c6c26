// Stand-in for the ad SDK's copy of a recycler view (outside code, not served). The adapter and
// holder keep the copy's obfuscated names, which the SDK's adapters override: b(ViewGroup, int)
// creates a holder, b(int) gives an item's view type, b(holder, pos[, payloads]) binds, b() counts.
// This plain view creates and binds one holder per item, stacked, and rebinds one item with a
// payload when told so; it recycles nothing.
package com.bytedance.sdk.component.widget.recycler;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RecyclerView extends LinearLayout {
    private b adapter;
    private final List<xc> holders = new ArrayList<>();

    public RecyclerView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(b adapter) {
        this.adapter = adapter;
        adapter.recyclerView = this;
        removeAllViews();
        holders.clear();
        for (int position = 0; position < adapter.b(); position++) {
            xc holder = adapter.b(this, adapter.b(position));
            adapter.b(holder, position, Collections.emptyList());
            holders.add(holder);
            addView(holder.itemView);
        }
    }

    public xc getHolder(int position) {
        return holders.get(position);
    }

    @SuppressWarnings("unchecked")
    private void rebind(int position, Object payload) {
        List<Object> payloads = payload == null ? Collections.emptyList() : Collections.singletonList(payload);
        adapter.b(holders.get(position), position, payloads);
    }

    /** The adapter: what the SDK's feed adapters extend. */
    public abstract static class b<VH extends xc> {
        private RecyclerView recyclerView;

        public abstract VH b(ViewGroup parent, int viewType);

        public abstract void b(VH holder, int position);

        public void b(VH holder, int position, List<Object> payloads) {
            b(holder, position);
        }

        public int b(int position) {
            return 0;
        }

        public abstract int b();

        /** Rebinds the item at position with the payload (a full bind when it is null). */
        public void notifyItemChanged(int position, Object payload) {
            if (recyclerView != null) {
                recyclerView.rebind(position, payload);
            }
        }
    }

    /** The view holder. */
    public abstract static class xc {
        public final View itemView;

        public xc(View itemView) {
            this.itemView = itemView;
        }
    }
}
