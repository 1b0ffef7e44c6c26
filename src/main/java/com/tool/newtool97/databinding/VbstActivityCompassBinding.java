/*
 * Binding base for the compass screen: the included title bar as its own binding, the dial image
 * and the heading text. Click wiring is left to the subclass.
 */
package com.tool.newtool97.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class VbstActivityCompassBinding extends ViewDataBinding {
    public final LayoutTitleBarBinding includeTitle;
    public final ImageView ivDial;
    public final TextView tvHeading;

    protected VbstActivityCompassBinding(Object component, View root, LayoutTitleBarBinding includeTitle, ImageView ivDial, TextView tvHeading) {
        // No observable fields are tracked, so the dial and heading change only when code sets
        // them.
        super(component, root, 0);
        this.includeTitle = includeTitle;
        this.ivDial = ivDial;
        this.tvHeading = tvHeading;
    }

    /** Wires every clickable view of the layout to the listener. */
    public abstract void setOnClickListener(View.OnClickListener onClickListener);
}
