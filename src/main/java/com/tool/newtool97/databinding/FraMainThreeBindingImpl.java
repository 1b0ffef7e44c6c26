/*
 * Looks up iv_01 to iv_06 in the inflated root and passes them to the base constructor in order.
 * The click listener variable is routed to all six views through setOnClickListener, so the
 * handler has to tell the clicked view apart, for example by comparing it with a binding field.
 */
package com.tool.newtool97.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import com.lsrklhc.cshd.R;
import com.tool.newtool97.BR;

public class FraMainThreeBindingImpl extends FraMainThreeBinding {
    public FraMainThreeBindingImpl(DataBindingComponent component, View root) {
        // The order of these ids matches the base constructor's iv01 to iv06 parameters; an id the
        // layout lacks yields a null field.
        super(component, root,
                root.findViewById(R.id.iv_01),
                root.findViewById(R.id.iv_02),
                root.findViewById(R.id.iv_03),
                root.findViewById(R.id.iv_04),
                root.findViewById(R.id.iv_05),
                root.findViewById(R.id.iv_06));
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        // All six text views receive the same listener instance.
        Clicks.set(onClickListener, iv01, iv02, iv03, iv04, iv05, iv06);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // True tells the framework the listener was consumed; any other id returns false.
        if (BR.onClickListener == variableId) {
            setOnClickListener((View.OnClickListener) variable);
            return true;
        }
        return false;
    }
}
