/*
 * Abstract binding base for its layout; it exposes no views and observes nothing.
 */
package com.tool.newtool97.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityLauncherBinding extends ViewDataBinding {
    protected ActivityLauncherBinding(Object component, View root) {
        super(component, root, 0);
    }
}
