/*
 * Binding base for a media-audio item layout that exposes no views, holding only its root.
 */
package com.tool.newtool97.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class VbalItemMediaAudioBinding extends ViewDataBinding {
    protected VbalItemMediaAudioBinding(Object component, View root) {
        super(component, root, 0);
    }
}
