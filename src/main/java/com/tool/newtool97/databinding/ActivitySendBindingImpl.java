/*
 * Concrete binding that finds tv_device and btn_choose by id and routes the onClickListener
 * variable to the button only.
 */
package com.tool.newtool97.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import com.lsrklhc.cshd.R;
import com.tool.newtool97.BR;

public class ActivitySendBindingImpl extends ActivitySendBinding {
    public ActivitySendBindingImpl(DataBindingComponent component, View root) {
        super(component, root,
                root.findViewById(R.id.tv_device),
                root.findViewById(R.id.btn_choose));
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        // Only btnChoose is wired; the EditText in tvDevice gets no listener from the binding.
        Clicks.set(onClickListener, btnChoose);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Matches BR.onClickListener, which is 2; every other id yields false.
        if (BR.onClickListener == variableId) {
            setOnClickListener((View.OnClickListener) variable);
            return true;
        }
        return false;
    }
}
