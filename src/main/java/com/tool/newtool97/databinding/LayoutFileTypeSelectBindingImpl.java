/*
 * Looks up the four rows by id in the inflated root and routes one click listener to them, either
 * set directly or through the onClickListener variable.
 */
package com.tool.newtool97.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import com.lsrklhc.cshd.R;
import com.tool.newtool97.BR;

public class LayoutFileTypeSelectBindingImpl extends LayoutFileTypeSelectBinding {
    public LayoutFileTypeSelectBindingImpl(DataBindingComponent component, View root) {
        super(component, root,
                root.findViewById(R.id.tv_send_picture),
                root.findViewById(R.id.tv_send_video),
                root.findViewById(R.id.tv_send_device),
                root.findViewById(R.id.tv_cancel));
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        // All four rows share one listener, so it has to branch on the clicked view's id to know
        // which choice was made.
        Clicks.set(onClickListener, tvSendPicture, tvSendVideo, tvSendDevice, tvCancel);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than onClickListener returns false, meaning this layout has no such
        // variable.
        if (BR.onClickListener == variableId) {
            setOnClickListener((View.OnClickListener) variable);
            return true;
        }
        return false;
    }
}
