/*
 * Concrete binding that finds all six views by id and wires the onClickListener variable to two of
 * the bottom TextViews through Clicks.set.
 */
package com.tool.newtool97.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import com.lsrklhc.cshd.R;
import com.tool.newtool97.BR;

public class ActivityTransferRecordBindingImpl extends ActivityTransferRecordBinding {
    public ActivityTransferRecordBindingImpl(DataBindingComponent component, View root) {
        // The ids are listed in the same order as the base constructor's parameters, which are rv,
        // tv_empty, ll_bottom, tv_select_all, tv_select_count and tv_delete.
        super(component, root,
                root.findViewById(R.id.rv),
                root.findViewById(R.id.tv_empty),
                root.findViewById(R.id.ll_bottom),
                root.findViewById(R.id.tv_select_all),
                root.findViewById(R.id.tv_select_count),
                root.findViewById(R.id.tv_delete));
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        // Only tvSelectAll and tvDelete get the listener; tvSelectCount and the list do not.
        Clicks.set(onClickListener, tvSelectAll, tvDelete);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.onClickListener == variableId) {
            // A value that is not a View.OnClickListener throws ClassCastException here.
            setOnClickListener((View.OnClickListener) variable);
            return true;
        }
        return false;
    }
}
