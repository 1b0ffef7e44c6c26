/*
 * Binding base for a two-row menu, delete and cancel, with one shared click listener set by the
 * subclass.
 */
package com.tool.newtool97.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutMoreBinding extends ViewDataBinding {
    public final TextView tvDelete;
    public final TextView tvCancel;

    protected LayoutMoreBinding(Object component, View root, TextView tvDelete, TextView tvCancel) {
        super(component, root, 0);
        this.tvDelete = tvDelete;
        this.tvCancel = tvCancel;
    }

    /** Wires every clickable view of the layout to the listener. */
    public abstract void setOnClickListener(View.OnClickListener onClickListener);
}
