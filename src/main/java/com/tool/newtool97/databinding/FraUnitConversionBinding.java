/*
 * Keeps typed references to six text views, iv02 to iv07, of a unit-conversion layout, supplied by
 * the subclass constructor. It declares the hook that attaches one shared click listener to all of
 * them.
 */
package com.tool.newtool97.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FraUnitConversionBinding extends ViewDataBinding {
    public final TextView iv02;
    public final TextView iv03;
    public final TextView iv04;
    public final TextView iv05;
    public final TextView iv06;
    public final TextView iv07;

    protected FraUnitConversionBinding(Object component, View root, TextView iv02, TextView iv03, TextView iv04, TextView iv05, TextView iv06, TextView iv07) {
        // 0 observable local fields, so only the view references are kept.
        super(component, root, 0);
        this.iv02 = iv02;
        this.iv03 = iv03;
        this.iv04 = iv04;
        this.iv05 = iv05;
        this.iv06 = iv06;
        this.iv07 = iv07;
    }

    /** Wires every clickable view of the layout to the listener. */
    public abstract void setOnClickListener(View.OnClickListener onClickListener);
}
