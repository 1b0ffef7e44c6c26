/*
 * Keeps typed references to a swipe-refresh container, a list and an empty-data text of a
 * recent-files layout, all supplied by the subclass constructor. It declares a click-listener
 * hook, but the subclass attaches that listener to none of these views.
 */
package com.tool.newtool97.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class FragmentRecentFileBinding extends ViewDataBinding {
    /**
     * swipeFresh wraps the list; refresh handling has to be set on it directly because
     * setOnClickListener does not touch it.
     */
    public final SwipeRefreshLayout swipeFresh;
    public final RecyclerView rv;
    public final TextView tvDataEmpty;

    protected FragmentRecentFileBinding(Object component, View root, SwipeRefreshLayout swipeFresh, RecyclerView rv, TextView tvDataEmpty) {
        super(component, root, 0);
        this.swipeFresh = swipeFresh;
        this.rv = rv;
        this.tvDataEmpty = tvDataEmpty;
    }

    /** Wires every clickable view of the layout to the listener. */
    public abstract void setOnClickListener(View.OnClickListener onClickListener);
}
