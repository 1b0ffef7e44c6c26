/*
 * Abstract binding that holds an EditText and a Button from its layout and declares a hook for
 * attaching one click listener.
 */
package com.tool.newtool97.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

public abstract class ActivitySendBinding extends ViewDataBinding {
    public final EditText tvDevice;
    public final Button btnChoose;

    protected ActivitySendBinding(Object component, View root, EditText tvDevice, Button btnChoose) {
        // A local field count of 0, so no values are observed.
        super(component, root, 0);
        this.tvDevice = tvDevice;
        this.btnChoose = btnChoose;
    }

    /** Wires every clickable view of the layout to the listener. */
    public abstract void setOnClickListener(View.OnClickListener onClickListener);
}
