package com.tool.newtool97.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivitySendFilesBinding extends ViewDataBinding {
    protected ActivitySendFilesBinding(Object component, View root) {
        super(component, root, 0);
    }
}
