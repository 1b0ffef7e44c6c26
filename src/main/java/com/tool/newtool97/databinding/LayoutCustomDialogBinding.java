/*
 * Keeps typed references to the title, cancel and confirm text views of a custom dialog layout,
 * supplied by the subclass constructor. It declares the hook that attaches one listener to the
 * dialog's clickable views.
 */
package com.tool.newtool97.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutCustomDialogBinding extends ViewDataBinding {
    public final TextView tvTitle;
    public final TextView tvCancel;
    public final TextView tvConfirm;

    protected LayoutCustomDialogBinding(Object component, View root, TextView tvTitle, TextView tvCancel, TextView tvConfirm) {
        // 0 observable local fields; the binding only keeps the three view references.
        super(component, root, 0);
        this.tvTitle = tvTitle;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }

    /** Wires every clickable view of the layout to the listener. */
    public abstract void setOnClickListener(View.OnClickListener onClickListener);
}
