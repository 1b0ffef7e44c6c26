/*
 * Binding base for a layout that exposes no views or variables, holding only the root view.
 */
package com.tool.newtool97.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutDetectionBinding extends ViewDataBinding {
    protected LayoutDetectionBinding(Object component, View root) {
        super(component, root, 0);
    }
}
