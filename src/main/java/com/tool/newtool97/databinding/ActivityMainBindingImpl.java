/*
 * Concrete binding that finds tab_layout and viewpager by id and accepts no binding variables.
 */
package com.tool.newtool97.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import com.lsrklhc.cshd.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {
    public ActivityMainBindingImpl(DataBindingComponent component, View root) {
        // Both views are found once here, and the final fields keep them for the binding's
        // lifetime.
        super(component, root,
                root.findViewById(R.id.tab_layout),
                root.findViewById(R.id.viewpager));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
