/*
 * Looks up iv_02 to iv_07 in the inflated root and hands them to the base constructor in the same
 * order. setVariable routes the click listener variable to setOnClickListener, which attaches it
 * to all six text views, so one handler decides what each view does.
 */
package com.tool.newtool97.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import com.lsrklhc.cshd.R;
import com.tool.newtool97.BR;

public class FraUnitConversionBindingImpl extends FraUnitConversionBinding {
    public FraUnitConversionBindingImpl(DataBindingComponent component, View root) {
        // Ids are listed in the same order as the base constructor's iv02 to iv07 parameters; an
        // id absent from the layout leaves a null field.
        super(component, root,
                root.findViewById(R.id.iv_02),
                root.findViewById(R.id.iv_03),
                root.findViewById(R.id.iv_04),
                root.findViewById(R.id.iv_05),
                root.findViewById(R.id.iv_06),
                root.findViewById(R.id.iv_07));
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        Clicks.set(onClickListener, iv02, iv03, iv04, iv05, iv06, iv07);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than the click listener returns false, so the framework knows it was not
        // handled.
        if (BR.onClickListener == variableId) {
            setOnClickListener((View.OnClickListener) variable);
            return true;
        }
        return false;
    }
}
