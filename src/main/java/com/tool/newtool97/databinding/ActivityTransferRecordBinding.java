/*
 * Abstract binding for a layout holding a RecyclerView, an empty-state TextView and a bottom
 * LinearLayout with three TextViews. A subclass fills all six fields once and decides which views
 * receive the shared click listener.
 */
package com.tool.newtool97.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityTransferRecordBinding extends ViewDataBinding {
    public final RecyclerView rv;
    public final TextView tvEmpty;
    public final LinearLayout llBottom;
    public final TextView tvSelectAll;
    public final TextView tvSelectCount;
    public final TextView tvDelete;

    /**
     * Views are stored exactly as passed, so the argument order must match the field order.
     */
    protected ActivityTransferRecordBinding(Object component, View root, RecyclerView rv, TextView tvEmpty, LinearLayout llBottom, TextView tvSelectAll, TextView tvSelectCount, TextView tvDelete) {
        // The count of 0 means the binding observes no values.
        super(component, root, 0);
        this.rv = rv;
        this.tvEmpty = tvEmpty;
        this.llBottom = llBottom;
        this.tvSelectAll = tvSelectAll;
        this.tvSelectCount = tvSelectCount;
        this.tvDelete = tvDelete;
    }

    /** Wires every clickable view of the layout to the listener. */
    public abstract void setOnClickListener(View.OnClickListener onClickListener);
}
