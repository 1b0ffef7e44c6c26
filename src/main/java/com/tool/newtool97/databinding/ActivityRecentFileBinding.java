/*
 * Abstract binding for a layout with an included title bar binding and two FrameLayouts. It also
 * declares the hook through which one click listener is spread over the layout.
 */
package com.tool.newtool97.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityRecentFileBinding extends ViewDataBinding {
    /**
     * Holds the include's own binding object rather than its root view.
     */
    public final LayoutTitleBarBinding include;
    public final FrameLayout flContainer;
    public final FrameLayout container;

    protected ActivityRecentFileBinding(Object component, View root, LayoutTitleBarBinding include, FrameLayout flContainer, FrameLayout container) {
        // A local field count of 0, so nothing is observed.
        super(component, root, 0);
        this.include = include;
        this.flContainer = flContainer;
        this.container = container;
    }

    /** Wires every clickable view of the layout to the listener. */
    public abstract void setOnClickListener(View.OnClickListener onClickListener);
}
