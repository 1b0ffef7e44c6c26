/*
 * Looks up all nine views by resource id in the inflated root and passes them to the base
 * constructor in order. setVariable accepts only the BR.OnItemListener id and forwards its value
 * to setOnItemListener, which attaches it to the five action texts.
 */
package com.tool.newtool97.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import com.lsrklhc.cshd.R;
import com.tool.newtool97.BR;

public class FragmentWordBindingImpl extends FragmentWordBinding {
    public FragmentWordBindingImpl(DataBindingComponent component, View root) {
        // Nine ids in constructor order; the five action texts are all TextView parameters, so a
        // misordered id would compile but bind the wrong view.
        super(component, root,
                root.findViewById(R.id.swipe_fresh),
                root.findViewById(R.id.ry),
                root.findViewById(R.id.tv_error),
                root.findViewById(R.id.ll_edit),
                root.findViewById(R.id.pass),
                root.findViewById(R.id.copy),
                root.findViewById(R.id.move),
                root.findViewById(R.id.delete),
                root.findViewById(R.id.encrypt));
    }

    @Override
    public void setOnItemListener(View.OnClickListener onItemListener) {
        // swipeFresh, ry, tvError and llEdit are left out, so only the action texts report clicks.
        Clicks.set(onItemListener, pass, copy, move, delete, encrypt);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout uses BR.OnItemListener rather than BR.onClickListener, so a listener set
        // under the click listener id returns false here and is not attached.
        if (BR.OnItemListener == variableId) {
            setOnItemListener((View.OnClickListener) variable);
            return true;
        }
        return false;
    }
}
