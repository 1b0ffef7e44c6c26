/*
 * Resolves the nine views by resource id in the inflated root and passes them to the base
 * constructor in order. The click listener variable reaches tvPic, tvVideo, tvAudio, tvWord and
 * tvMore only, so the progress bar, the storage text and both containers stay without a click
 * handler.
 */
package com.tool.newtool97.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import com.lsrklhc.cshd.R;
import com.tool.newtool97.BR;

public class FraMainTwoBindingImpl extends FraMainTwoBinding {
    public FraMainTwoBindingImpl(DataBindingComponent component, View root) {
        // Parameter order is progress bar, storage text, five texts, then the two containers; the
        // ids must follow the same order or views land in the wrong fields.
        super(component, root,
                root.findViewById(R.id.progress_bar),
                root.findViewById(R.id.tv_storage),
                root.findViewById(R.id.tv_pic),
                root.findViewById(R.id.tv_video),
                root.findViewById(R.id.tv_audio),
                root.findViewById(R.id.tv_word),
                root.findViewById(R.id.tv_more),
                root.findViewById(R.id.fl_container),
                root.findViewById(R.id.container));
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        // One listener serves all five texts, so it has to tell which one was clicked.
        Clicks.set(onClickListener, tvPic, tvVideo, tvAudio, tvWord, tvMore);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for the click listener id; every other id returns false.
        if (BR.onClickListener == variableId) {
            setOnClickListener((View.OnClickListener) variable);
            return true;
        }
        return false;
    }
}
