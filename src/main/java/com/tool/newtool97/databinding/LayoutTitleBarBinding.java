package com.tool.newtool97.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutTitleBarBinding extends ViewDataBinding {
    public final ImageView ivTitleBack;
    public final TextView tvTitle;
    public final TextView tvTitleRight;

    protected String mTitleStr;
    protected String mTitleRight;

    protected LayoutTitleBarBinding(Object component, View root, ImageView ivTitleBack, TextView tvTitle, TextView tvTitleRight) {
        super(component, root, 0);
        this.ivTitleBack = ivTitleBack;
        this.tvTitle = tvTitle;
        this.tvTitleRight = tvTitleRight;
    }

    /** Wires the back button and the right-hand text to the listener. */
    public abstract void setOnClickListener(View.OnClickListener onClickListener);

    /** Shows the text as the bar's title. */
    public abstract void setTitleStr(String titleStr);

    public String getTitleStr() {
        return mTitleStr;
    }

    /** Shows the text at the bar's right-hand end. */
    public abstract void setTitleRight(String titleRight);

    public String getTitleRight() {
        return mTitleRight;
    }
}
