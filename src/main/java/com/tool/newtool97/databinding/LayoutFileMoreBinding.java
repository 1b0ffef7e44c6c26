/*
 * Binding base for a menu layout of five text rows: rename, decode, encrypt, delete and cancel. It
 * keeps the found views as public fields and leaves attaching one shared click listener to them to
 * the subclass.
 */
package com.tool.newtool97.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutFileMoreBinding extends ViewDataBinding {
    public final TextView tvRename;
    public final TextView tvDecode;
    public final TextView tvEncrypt;
    public final TextView tvDelete;
    public final TextView tvCancel;

    protected LayoutFileMoreBinding(Object component, View root, TextView tvRename, TextView tvDecode, TextView tvEncrypt, TextView tvDelete, TextView tvCancel) {
        // Zero observable fields are tracked, so nothing in this binding reacts to data changes on
        // its own.
        super(component, root, 0);
        this.tvRename = tvRename;
        this.tvDecode = tvDecode;
        this.tvEncrypt = tvEncrypt;
        this.tvDelete = tvDelete;
        this.tvCancel = tvCancel;
    }

    /** Wires every clickable view of the layout to the listener. */
    public abstract void setOnClickListener(View.OnClickListener onClickListener);
}
