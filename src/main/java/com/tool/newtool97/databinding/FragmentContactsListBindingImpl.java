/*
 * Concrete binding with no variables of its own: setVariable returns false for any id, which the
 * framework reads as the variable not being handled.
 */
package com.tool.newtool97.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentContactsListBindingImpl extends FragmentContactsListBinding {
    public FragmentContactsListBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
