/*
 * Binding base for the ruler screen: the included title bar and a ruler view, with click wiring
 * left to the subclass.
 */
package com.tool.newtool97.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import com.tool.newtool97.widget.RulerView;

public abstract class VbstActivityRulerBinding extends ViewDataBinding {
    public final LayoutTitleBarBinding includeTitle;
    public final RulerView ruler;

    protected VbstActivityRulerBinding(Object component, View root, LayoutTitleBarBinding includeTitle, RulerView ruler) {
        // Zero observable fields are tracked, so the ruler is driven only by code.
        super(component, root, 0);
        this.includeTitle = includeTitle;
        this.ruler = ruler;
    }

    /** Wires every clickable view of the layout to the listener. */
    public abstract void setOnClickListener(View.OnClickListener onClickListener);
}
