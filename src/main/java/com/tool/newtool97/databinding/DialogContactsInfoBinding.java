/*
 * Abstract binding for a dialog layout holding a CharPortraitView and four TextViews, two of
 * which, ivClose and ivCopy, are the click targets. A subclass fills the fields once and
 * implements the listener hook.
 */
package com.tool.newtool97.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import com.tool.newtool97.widget.CharPortraitView;

public abstract class DialogContactsInfoBinding extends ViewDataBinding {
    public final CharPortraitView portrait;
    public final TextView tvName02;
    public final TextView tv02;
    public final TextView ivClose;
    public final TextView ivCopy;

    /**
     * Every view is stored unchecked, so an id missing from the layout leaves its field null.
     */
    protected DialogContactsInfoBinding(Object component, View root, CharPortraitView portrait, TextView tvName02, TextView tv02, TextView ivClose, TextView ivCopy) {
        // A local field count of 0, so nothing is observed.
        super(component, root, 0);
        this.portrait = portrait;
        this.tvName02 = tvName02;
        this.tv02 = tv02;
        this.ivClose = ivClose;
        this.ivCopy = ivCopy;
    }

    /** Wires every clickable view of the layout to the listener. */
    public abstract void setOnClickListener(View.OnClickListener onClickListener);
}
