/*
 * Binds the included title root to its title-bar binding and finds the surface and zoom bar by id;
 * clicks go only to the title bar.
 */
package com.tool.newtool97.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.lsrklhc.cshd.R;
import com.tool.newtool97.BR;

public class VbstActivityMagnifierBindingImpl extends VbstActivityMagnifierBinding {
    public VbstActivityMagnifierBindingImpl(DataBindingComponent component, View root) {
        super(component, root,
                DataBindingUtil.bind(root.findViewById(R.id.include_title)),
                root.findViewById(R.id.surface),
                root.findViewById(R.id.sb_zoom));
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        // The surface and seek bar get no click listener here; a seek bar reports drags through
        // its own change listener.
        includeTitle.setOnClickListener(onClickListener);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id but onClickListener.
        if (BR.onClickListener == variableId) {
            setOnClickListener((View.OnClickListener) variable);
            return true;
        }
        return false;
    }
}
