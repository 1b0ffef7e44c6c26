/*
 * Keeps typed references to the title, tips, left and right text views of a confirmation dialog,
 * which the subclass constructor looks up. It also declares the hook that attaches a single click
 * listener to the dialog's clickable views.
 */
package com.tool.newtool97.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogDeleteConfirmBinding extends ViewDataBinding {
    public final TextView tvTitle;
    public final TextView tvTips;
    public final TextView tvLeft;
    public final TextView tvRight;

    protected DialogDeleteConfirmBinding(Object component, View root, TextView tvTitle, TextView tvTips, TextView tvLeft, TextView tvRight) {
        // The 0 tells ViewDataBinding that there are no observable local fields to track, so this
        // binding holds only view references.
        super(component, root, 0);
        this.tvTitle = tvTitle;
        this.tvTips = tvTips;
        this.tvLeft = tvLeft;
        this.tvRight = tvRight;
    }

    /** Wires every clickable view of the layout to the listener. */
    public abstract void setOnClickListener(View.OnClickListener onClickListener);
}
