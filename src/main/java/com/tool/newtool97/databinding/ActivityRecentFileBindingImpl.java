/*
 * Concrete binding that binds the include through DataBindingUtil, finds fl_container and
 * container by id, and forwards the onClickListener variable to the included title bar binding.
 */
package com.tool.newtool97.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.lsrklhc.cshd.R;
import com.tool.newtool97.BR;

public class ActivityRecentFileBindingImpl extends ActivityRecentFileBinding {
    public ActivityRecentFileBindingImpl(DataBindingComponent component, View root) {
        super(component, root,
                DataBindingUtil.bind(root.findViewById(R.id.include)),
                root.findViewById(R.id.fl_container),
                root.findViewById(R.id.container));
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        // Neither FrameLayout receives the listener; only the include gets it.
        include.setOnClickListener(onClickListener);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.onClickListener, which is 2, is handled; any other id returns false.
        if (BR.onClickListener == variableId) {
            setOnClickListener((View.OnClickListener) variable);
            return true;
        }
        return false;
    }
}
