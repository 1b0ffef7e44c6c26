/*
 * Abstract binding for a layout with an included title bar binding and a TextView. Subclasses
 * supply both once in the constructor and implement the hook that spreads one click listener over
 * the layout.
 */
package com.tool.newtool97.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityDecibelBinding extends ViewDataBinding {
    public final LayoutTitleBarBinding includeTitle;
    public final TextView tvDb;

    protected ActivityDecibelBinding(Object component, View root, LayoutTitleBarBinding includeTitle, TextView tvDb) {
        // A local field count of 0 means nothing in this layout is observed for changes.
        super(component, root, 0);
        this.includeTitle = includeTitle;
        this.tvDb = tvDb;
    }

    /** Wires every clickable view of the layout to the listener. */
    public abstract void setOnClickListener(View.OnClickListener onClickListener);
}
