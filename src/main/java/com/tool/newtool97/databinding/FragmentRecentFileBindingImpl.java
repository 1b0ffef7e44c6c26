/*
 * Looks up the refresh container, list and empty-data text by resource id in the inflated root and
 * passes them to the base constructor in order. The click listener variable is accepted but has no
 * effect on any view.
 */
package com.tool.newtool97.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import com.lsrklhc.cshd.R;
import com.tool.newtool97.BR;

public class FragmentRecentFileBindingImpl extends FragmentRecentFileBinding {
    public FragmentRecentFileBindingImpl(DataBindingComponent component, View root) {
        super(component, root,
                root.findViewById(R.id.swipe_fresh),
                root.findViewById(R.id.rv),
                root.findViewById(R.id.tv_data_empty));
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        // No view of this layout takes clicks.
    }

    /**
     * Even though setOnClickListener does nothing here, the click listener id still returns true,
     * so the framework counts the variable as handled. A wrong-typed value still fails at the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.onClickListener == variableId) {
            setOnClickListener((View.OnClickListener) variable);
            return true;
        }
        return false;
    }
}
