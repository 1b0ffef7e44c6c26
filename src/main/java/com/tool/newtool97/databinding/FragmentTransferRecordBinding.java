/*
 * Keeps typed references to a list and an error text of a transfer-record layout, supplied by the
 * subclass constructor. It declares a click-listener hook that the subclass leaves without effect.
 */
package com.tool.newtool97.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentTransferRecordBinding extends ViewDataBinding {
    public final RecyclerView rv;
    public final TextView tvError;

    /**
     * 0 observable local fields, so this binding keeps only the two view references.
     */
    protected FragmentTransferRecordBinding(Object component, View root, RecyclerView rv, TextView tvError) {
        super(component, root, 0);
        this.rv = rv;
        this.tvError = tvError;
    }

    /** Wires every clickable view of the layout to the listener. */
    public abstract void setOnClickListener(View.OnClickListener onClickListener);
}
