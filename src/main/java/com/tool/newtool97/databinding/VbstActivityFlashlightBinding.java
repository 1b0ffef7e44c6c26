/*
 * Binding base for the flashlight screen: the included title bar plus one switch text, with click
 * wiring left to the subclass.
 */
package com.tool.newtool97.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class VbstActivityFlashlightBinding extends ViewDataBinding {
    public final LayoutTitleBarBinding includeTitle;
    public final TextView tvSwitch;

    protected VbstActivityFlashlightBinding(Object component, View root, LayoutTitleBarBinding includeTitle, TextView tvSwitch) {
        // Zero observable fields are tracked, so the switch label is changed only by code.
        super(component, root, 0);
        this.includeTitle = includeTitle;
        this.tvSwitch = tvSwitch;
    }

    /** Wires every clickable view of the layout to the listener. */
    public abstract void setOnClickListener(View.OnClickListener onClickListener);
}
