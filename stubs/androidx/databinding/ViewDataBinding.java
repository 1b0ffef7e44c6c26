// Stand-in for the androidx data binding runtime (not served by the registry): the base of every
// generated binding. A binding holds its layout's root and the views it found there; its setters
// apply what they are given to those views at once.
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {
    private final View mRoot;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    /** Sets the variable with this BR id; false when the layout has no such variable. */
    public abstract boolean setVariable(int variableId, Object value);

    public View getRoot() {
        return mRoot;
    }
}
