/*
 * Resolves each view by resource id in the inflated root and passes it to the base constructor in
 * the same order as its parameters. The click listener variable goes to five text views, so one
 * listener receives every click and must work out which view fired.
 */
package com.tool.newtool97.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import com.lsrklhc.cshd.R;
import com.tool.newtool97.BR;

public class FraMainOneBindingImpl extends FraMainOneBinding {
    public FraMainOneBindingImpl(DataBindingComponent component, View root) {
        // Argument order must match the base constructor; swapping two TextView ids would compile
        // but bind the wrong views. An id missing from the layout leaves its field null.
        super(component, root,
                root.findViewById(R.id.iv_01),
                root.findViewById(R.id.iv_02),
                root.findViewById(R.id.tv_send_record),
                root.findViewById(R.id.tv_receive_record),
                root.findViewById(R.id.tv_more),
                root.findViewById(R.id.fl_container),
                root.findViewById(R.id.container5));
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        // The two FrameLayouts are left out, so only these five text views deliver clicks to the
        // listener.
        Clicks.set(onClickListener, iv01, iv02, tvSendRecord, tvReceiveRecord, tvMore);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id falls through and returns false, meaning not handled.
        if (BR.onClickListener == variableId) {
            setOnClickListener((View.OnClickListener) variable);
            return true;
        }
        return false;
    }
}
