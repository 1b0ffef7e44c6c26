/*
 * Binding base for a unit-conversion list screen: the included title bar, an input field, a unit
 * label and a list. Click wiring is left to the subclass.
 */
package com.tool.newtool97.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class VbstActivityUnitConverterListBinding extends ViewDataBinding {
    public final LayoutTitleBarBinding includeTitle;
    public final EditText et;
    public final TextView tvUnit;
    public final RecyclerView rv;

    protected VbstActivityUnitConverterListBinding(Object component, View root, LayoutTitleBarBinding includeTitle, EditText et, TextView tvUnit, RecyclerView rv) {
        // No observable fields are tracked, so neither the input nor the list refreshes through
        // data binding.
        super(component, root, 0);
        this.includeTitle = includeTitle;
        this.et = et;
        this.tvUnit = tvUnit;
        this.rv = rv;
    }

    /** Wires every clickable view of the layout to the listener. */
    public abstract void setOnClickListener(View.OnClickListener onClickListener);
}
