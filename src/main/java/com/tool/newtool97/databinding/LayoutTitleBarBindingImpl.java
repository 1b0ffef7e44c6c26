/*
 * Binds the title bar's back icon, title and right-hand text. The setters store the string for the
 * getters and show it at once. setVariable maps the three binding variables onto those same
 * setters, so setting titleStr via data binding or in code gives the same result.
 */
package com.tool.newtool97.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import com.lsrklhc.cshd.R;
import com.tool.newtool97.BR;

public class LayoutTitleBarBindingImpl extends LayoutTitleBarBinding {
    public LayoutTitleBarBindingImpl(DataBindingComponent component, View root) {
        super(component, root,
                root.findViewById(R.id.iv_title_back),
                root.findViewById(R.id.tv_title),
                root.findViewById(R.id.tv_title_right));
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        // Only the back icon and the right-hand text get the listener; the title text itself
        // receives no click listener here.
        Clicks.set(onClickListener, ivTitleBack, tvTitleRight);
    }

    @Override
    public void setTitleStr(String titleStr) {
        // The field is stored alongside the view text, so getTitleStr returns the last value
        // passed in, null included.
        mTitleStr = titleStr;
        tvTitle.setText(titleStr);
    }

    @Override
    public void setTitleRight(String titleRight) {
        mTitleRight = titleRight;
        tvTitleRight.setText(titleRight);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each of the three ids casts its value and calls its setter. The shared return true below
        // is reached only for those ids; any other id falls through to false.
        if (BR.onClickListener == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        } else if (BR.titleStr == variableId) {
            setTitleStr((String) variable);
        } else if (BR.titleRight == variableId) {
            setTitleRight((String) variable);
        } else {
            return false;
        }
        return true;
    }
}
