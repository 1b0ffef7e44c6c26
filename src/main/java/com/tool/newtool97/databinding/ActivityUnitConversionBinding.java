/*
 * Abstract binding for a layout with an included title bar binding and two FrameLayouts. It
 * declares the hook through which one click listener is spread over the layout.
 */
package com.tool.newtool97.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityUnitConversionBinding extends ViewDataBinding {
    /**
     * Holds the include's binding object, created with DataBindingUtil by the subclass.
     */
    public final LayoutTitleBarBinding includeTitle;
    public final FrameLayout flContainer;
    public final FrameLayout container;

    protected ActivityUnitConversionBinding(Object component, View root, LayoutTitleBarBinding includeTitle, FrameLayout flContainer, FrameLayout container) {
        super(component, root, 0);
        this.includeTitle = includeTitle;
        this.flContainer = flContainer;
        this.container = container;
    }

    /** Wires every clickable view of the layout to the listener. */
    public abstract void setOnClickListener(View.OnClickListener onClickListener);
}
