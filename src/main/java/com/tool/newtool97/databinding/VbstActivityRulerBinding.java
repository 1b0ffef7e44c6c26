package com.tool.newtool97.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class VbstActivityRulerBinding extends ViewDataBinding {
    protected VbstActivityRulerBinding(Object component, View root) {
        super(component, root, 0);
    }
}
