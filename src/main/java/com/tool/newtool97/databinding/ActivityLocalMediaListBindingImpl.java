/*
 * Concrete binding that finds all nine views by id under the root and routes the onClickListener
 * variable to three of them through Clicks.set.
 */
package com.tool.newtool97.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import com.lsrklhc.cshd.R;
import com.tool.newtool97.BR;

public class ActivityLocalMediaListBindingImpl extends ActivityLocalMediaListBinding {
    public ActivityLocalMediaListBindingImpl(DataBindingComponent component, View root) {
        // The ids must follow the parameter order of the base constructor; swapping two views of
        // the same type would still compile but fill the wrong fields.
        super(component, root,
                root.findViewById(R.id.iv_back),
                root.findViewById(R.id.tv_title),
                root.findViewById(R.id.tv_title_right),
                root.findViewById(R.id.swipe_fresh),
                root.findViewById(R.id.ry),
                root.findViewById(R.id.tv_data_empty),
                root.findViewById(R.id.ll_delete),
                root.findViewById(R.id.tv_selected_tip),
                root.findViewById(R.id.tv_delete));
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        // Only ivBack, tvTitleRight and tvDelete get the listener; a null listener is set on each
        // of them unchanged.
        Clicks.set(onClickListener, ivBack, tvTitleRight, tvDelete);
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
