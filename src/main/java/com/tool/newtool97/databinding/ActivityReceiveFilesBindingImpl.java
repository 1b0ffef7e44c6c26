/*
 * Concrete binding that looks up tv_status and tv_received by id and rejects every variable, since
 * this layout has no click wiring.
 */
package com.tool.newtool97.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import com.lsrklhc.cshd.R;

public class ActivityReceiveFilesBindingImpl extends ActivityReceiveFilesBinding {
    public ActivityReceiveFilesBindingImpl(DataBindingComponent component, View root) {
        super(component, root,
                root.findViewById(R.id.tv_status),
                root.findViewById(R.id.tv_received));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, including BR.onClickListener.
        return false;
    }
}
