/*
 * Abstract binding base for its layout, with no view fields and no observed data.
 */
package com.tool.newtool97.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityScreenDetectionBinding extends ViewDataBinding {
    protected ActivityScreenDetectionBinding(Object component, View root) {
        super(component, root, 0);
    }
}
