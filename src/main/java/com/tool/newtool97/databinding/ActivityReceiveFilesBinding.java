/*
 * Abstract binding that exposes two TextViews of its layout, set once by the subclass constructor,
 * and observes no data.
 */
package com.tool.newtool97.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityReceiveFilesBinding extends ViewDataBinding {
    public final TextView tvStatus;
    public final TextView tvReceived;

    protected ActivityReceiveFilesBinding(Object component, View root, TextView tvStatus, TextView tvReceived) {
        super(component, root, 0);
        this.tvStatus = tvStatus;
        this.tvReceived = tvReceived;
    }
}
