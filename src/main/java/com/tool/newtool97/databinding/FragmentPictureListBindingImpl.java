/*
 * Looks up the list, the two selection texts and the send button by resource id in the inflated
 * root and passes them to the base constructor in order. setVariable routes the click listener
 * variable to setOnClickListener, which attaches it to the send button alone.
 */
package com.tool.newtool97.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import com.lsrklhc.cshd.R;
import com.tool.newtool97.BR;

public class FragmentPictureListBindingImpl extends FragmentPictureListBinding {
    public FragmentPictureListBindingImpl(DataBindingComponent component, View root) {
        // Order must match the base constructor: list, title text, size text, button. An id absent
        // from the layout yields a null field.
        super(component, root,
                root.findViewById(R.id.rv),
                root.findViewById(R.id.tv_select_title),
                root.findViewById(R.id.tv_select_size),
                root.findViewById(R.id.btn_send));
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        // btnSend is the only view given the listener.
        Clicks.set(onClickListener, btnSend);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // True marks the listener as consumed; other ids return false.
        if (BR.onClickListener == variableId) {
            setOnClickListener((View.OnClickListener) variable);
            return true;
        }
        return false;
    }
}
