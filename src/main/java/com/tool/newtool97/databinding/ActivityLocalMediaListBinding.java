/*
 * Abstract binding for a list layout that holds nine view references, among them a
 * SwipeRefreshLayout wrapping a RecyclerView and a LinearLayout holding the delete controls. A
 * subclass fills every field once in its constructor and decides which of these views take the
 * shared click listener.
 */
package com.tool.newtool97.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class ActivityLocalMediaListBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final TextView tvTitle;
    public final TextView tvTitleRight;
    public final SwipeRefreshLayout swipeFresh;
    public final RecyclerView ry;
    public final TextView tvDataEmpty;
    public final LinearLayout llDelete;
    public final TextView tvSelectedTip;
    public final TextView tvDelete;

    /**
     * Each view argument is stored as given, without a null check, so a view missing from the
     * layout leaves its field null.
     */
    protected ActivityLocalMediaListBinding(Object component, View root, ImageView ivBack, TextView tvTitle, TextView tvTitleRight, SwipeRefreshLayout swipeFresh, RecyclerView ry, TextView tvDataEmpty, LinearLayout llDelete, TextView tvSelectedTip, TextView tvDelete) {
        // A local field count of 0 means the binding observes no values.
        super(component, root, 0);
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.tvTitleRight = tvTitleRight;
        this.swipeFresh = swipeFresh;
        this.ry = ry;
        this.tvDataEmpty = tvDataEmpty;
        this.llDelete = llDelete;
        this.tvSelectedTip = tvSelectedTip;
        this.tvDelete = tvDelete;
    }

    /** Wires every clickable view of the layout to the listener. */
    public abstract void setOnClickListener(View.OnClickListener onClickListener);
}
