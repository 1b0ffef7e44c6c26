/*
 * Finds the title, cancel and confirm texts by resource id in the inflated root and passes them to
 * the base constructor in order. The click listener variable reaches cancel and confirm through
 * setOnClickListener, so one handler serves both actions.
 */
package com.tool.newtool97.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import com.lsrklhc.cshd.R;
import com.tool.newtool97.BR;

public class LayoutCustomDialogBindingImpl extends LayoutCustomDialogBinding {
    public LayoutCustomDialogBindingImpl(DataBindingComponent component, View root) {
        super(component, root,
                root.findViewById(R.id.tv_title),
                root.findViewById(R.id.tv_cancel),
                root.findViewById(R.id.tv_confirm));
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        // tvTitle is left out, so only the cancel and confirm texts deliver clicks. The handler
        // must check which of the two was clicked.
        Clicks.set(onClickListener, tvCancel, tvConfirm);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // True marks the listener as consumed; a value of the wrong type throws at the cast, and
        // any other id returns false.
        if (BR.onClickListener == variableId) {
            setOnClickListener((View.OnClickListener) variable);
            return true;
        }
        return false;
    }
}
