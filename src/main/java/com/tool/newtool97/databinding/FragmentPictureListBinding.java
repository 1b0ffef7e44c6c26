/*
 * Keeps typed references to a list, two selection texts and a send button of a picture list
 * layout, supplied by the subclass constructor. It declares the hook that attaches a click
 * listener, and in the subclass only the send button gets it.
 */
package com.tool.newtool97.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentPictureListBinding extends ViewDataBinding {
    /**
     * rv and the two selection texts get no listener from setOnClickListener; the owning screen
     * drives them directly.
     */
    public final RecyclerView rv;
    public final TextView tvSelectTitle;
    public final TextView tvSelectSize;
    public final Button btnSend;

    protected FragmentPictureListBinding(Object component, View root, RecyclerView rv, TextView tvSelectTitle, TextView tvSelectSize, Button btnSend) {
        super(component, root, 0);
        this.rv = rv;
        this.tvSelectTitle = tvSelectTitle;
        this.tvSelectSize = tvSelectSize;
        this.btnSend = btnSend;
    }

    /** Wires every clickable view of the layout to the listener. */
    public abstract void setOnClickListener(View.OnClickListener onClickListener);
}
