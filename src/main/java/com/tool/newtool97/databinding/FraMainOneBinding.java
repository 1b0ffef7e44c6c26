/*
 * Keeps typed references to five clickable text views and two frame containers of a main-screen
 * layout, all supplied by the subclass constructor. It also declares the hook that attaches one
 * shared click listener to the clickable text views. No observable fields are tracked.
 */
package com.tool.newtool97.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FraMainOneBinding extends ViewDataBinding {
    public final TextView iv01;
    public final TextView iv02;
    public final TextView tvSendRecord;
    public final TextView tvReceiveRecord;
    public final TextView tvMore;
    /**
     * flContainer and container5 are exposed only as FrameLayouts; setOnClickListener in the
     * subclass never attaches the listener to either of them.
     */
    public final FrameLayout flContainer;
    public final FrameLayout container5;

    protected FraMainOneBinding(Object component, View root, TextView iv01, TextView iv02, TextView tvSendRecord, TextView tvReceiveRecord, TextView tvMore, FrameLayout flContainer, FrameLayout container5) {
        // 0 observable local fields, so no data changes trigger a rebind.
        super(component, root, 0);
        this.iv01 = iv01;
        this.iv02 = iv02;
        this.tvSendRecord = tvSendRecord;
        this.tvReceiveRecord = tvReceiveRecord;
        this.tvMore = tvMore;
        this.flContainer = flContainer;
        this.container5 = container5;
    }

    /** Wires every clickable view of the layout to the listener. */
    public abstract void setOnClickListener(View.OnClickListener onClickListener);
}
