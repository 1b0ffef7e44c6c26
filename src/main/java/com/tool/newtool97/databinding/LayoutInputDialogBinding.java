/*
 * Binding base for a text-entry dialog: an edit field plus cancel and confirm buttons, with click
 * wiring left to the subclass.
 */
package com.tool.newtool97.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutInputDialogBinding extends ViewDataBinding {
    public final EditText etContent;
    public final TextView tvCancel;
    public final TextView tvConfirm;

    protected LayoutInputDialogBinding(Object component, View root, EditText etContent, TextView tvCancel, TextView tvConfirm) {
        // No observable fields are tracked, so the entered text is never pushed into any model
        // here.
        super(component, root, 0);
        this.etContent = etContent;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }

    /** Wires every clickable view of the layout to the listener. */
    public abstract void setOnClickListener(View.OnClickListener onClickListener);
}
