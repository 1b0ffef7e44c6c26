/*
 * Binding base for a send menu with picture, video, device and cancel rows, kept as public fields.
 * The subclass attaches one shared click listener to them.
 */
package com.tool.newtool97.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutFileTypeSelectBinding extends ViewDataBinding {
    public final TextView tvSendPicture;
    public final TextView tvSendVideo;
    public final TextView tvSendDevice;
    public final TextView tvCancel;

    protected LayoutFileTypeSelectBinding(Object component, View root, TextView tvSendPicture, TextView tvSendVideo, TextView tvSendDevice, TextView tvCancel) {
        // Zero observable fields are tracked, so the rows only change when code sets them.
        super(component, root, 0);
        this.tvSendPicture = tvSendPicture;
        this.tvSendVideo = tvSendVideo;
        this.tvSendDevice = tvSendDevice;
        this.tvCancel = tvCancel;
    }

    /** Wires every clickable view of the layout to the listener. */
    public abstract void setOnClickListener(View.OnClickListener onClickListener);
}
