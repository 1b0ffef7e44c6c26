/*
 * Concrete binding that finds the portrait and four TextViews by id and wires the onClickListener
 * variable to ivClose and ivCopy through Clicks.set.
 */
package com.tool.newtool97.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import com.lsrklhc.cshd.R;
import com.tool.newtool97.BR;

public class DialogContactsInfoBindingImpl extends DialogContactsInfoBinding {
    public DialogContactsInfoBindingImpl(DataBindingComponent component, View root) {
        // Argument order must match the base constructor: portrait, tv_name_02, tv_02, iv_close,
        // then iv_copy.
        super(component, root,
                root.findViewById(R.id.portrait),
                root.findViewById(R.id.tv_name_02),
                root.findViewById(R.id.tv_02),
                root.findViewById(R.id.iv_close),
                root.findViewById(R.id.iv_copy));
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        // Only ivClose and ivCopy get the listener; the portrait and the other texts do not.
        Clicks.set(onClickListener, ivClose, ivCopy);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.onClickListener == variableId) {
            // A value that is not a View.OnClickListener fails this cast with ClassCastException.
            setOnClickListener((View.OnClickListener) variable);
            return true;
        }
        return false;
    }
}
