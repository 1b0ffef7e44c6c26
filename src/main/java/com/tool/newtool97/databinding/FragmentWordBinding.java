/*
 * Keeps typed references to a swipe-refresh container, a list named ry, an error text, and an edit
 * bar with five action texts: pass, copy, move, delete and encrypt. It declares setOnItemListener,
 * which the subclass uses to attach one listener to the five action texts. All fields are filled
 * from the inflated root by the subclass constructor.
 */
package com.tool.newtool97.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class FragmentWordBinding extends ViewDataBinding {
    public final SwipeRefreshLayout swipeFresh;
    public final RecyclerView ry;
    public final TextView tvError;
    /**
     * llEdit is the LinearLayout that holds the action texts; it does not receive the listener
     * itself.
     */
    public final LinearLayout llEdit;
    /**
     * pass, copy, move, delete and encrypt share one listener, so the handler has to tell them
     * apart, for example by comparing the clicked view with these fields.
     */
    public final TextView pass;
    public final TextView copy;
    public final TextView move;
    public final TextView delete;
    public final TextView encrypt;

    protected FragmentWordBinding(Object component, View root, SwipeRefreshLayout swipeFresh, RecyclerView ry, TextView tvError, LinearLayout llEdit, TextView pass, TextView copy, TextView move, TextView delete, TextView encrypt) {
        super(component, root, 0);
        this.swipeFresh = swipeFresh;
        this.ry = ry;
        this.tvError = tvError;
        this.llEdit = llEdit;
        this.pass = pass;
        this.copy = copy;
        this.move = move;
        this.delete = delete;
        this.encrypt = encrypt;
    }

    /** Wires the selection-bar buttons to the listener. */
    public abstract void setOnItemListener(View.OnClickListener onItemListener);
}
