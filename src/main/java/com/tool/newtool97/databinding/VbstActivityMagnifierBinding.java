/*
 * Binding base for the magnifier screen: the included title bar, a drawing surface and a zoom seek
 * bar. Click wiring is left to the subclass.
 */
package com.tool.newtool97.databinding;

import android.view.SurfaceView;
import android.view.View;
import android.widget.SeekBar;

import androidx.databinding.ViewDataBinding;

public abstract class VbstActivityMagnifierBinding extends ViewDataBinding {
    public final LayoutTitleBarBinding includeTitle;
    public final SurfaceView surface;
    public final SeekBar sbZoom;

    protected VbstActivityMagnifierBinding(Object component, View root, LayoutTitleBarBinding includeTitle, SurfaceView surface, SeekBar sbZoom) {
        // No observable fields are tracked; zoom changes come through the seek bar's own
        // listeners, not data binding.
        super(component, root, 0);
        this.includeTitle = includeTitle;
        this.surface = surface;
        this.sbZoom = sbZoom;
    }

    /** Wires every clickable view of the layout to the listener. */
    public abstract void setOnClickListener(View.OnClickListener onClickListener);
}
