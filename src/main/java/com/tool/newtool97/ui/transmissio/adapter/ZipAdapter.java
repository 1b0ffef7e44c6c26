/*
 * Lists archives as rows showing the file name, the size as text in a fitting unit, and a select
 * image. One selection is kept in selectedIndex, which both convert's click handler and
 * getSelectedData read. A tap on a row's select image moves the selection, redraws the old and new
 * rows, and hands the row to the button click listener inherited from BaseRecylerAdapter.
 */
package com.tool.newtool97.ui.transmissio.adapter;

import android.content.Context;

import com.kathline.library.content.ZFileBean;
import com.lsrklhc.cshd.R;
import com.tool.newtool97.utils.VTBStringUtils;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

/**
 * Single-choice list of archives: the select button picks a row and goes to the button click
 * listener. selectedIndex -1 means nothing is selected.
 */
public class ZipAdapter extends BaseRecylerAdapter<ZFileBean> {

    private int selectedIndex = -1;

    public ZipAdapter(Context ctx, List<ZFileBean> datas, int resId) {
        super(ctx, datas, resId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        holder.setText(R.id.tv_name, mDatas.get(position).getFileName());
        holder.setText(R.id.tv_size, VTBStringUtils.bytes2kb(mDatas.get(position).getOriginalSize()));
        // The image follows selectedIndex, so a row that is redrawn after the selection moves
        // loses its check.
        holder.setImageResource(R.id.iv_select, position == selectedIndex ? R.mipmap.ic_selected : R.mipmap.ic_unchecked);
        holder.getView(R.id.iv_select).setOnClickListener(view -> {
            int oldPosition = selectedIndex;
            selectedIndex = position;
            // When nothing was selected before, only the new row is redrawn.
            if (oldPosition > -1) {
                notifyItemChanged(oldPosition);
            }
            notifyItemChanged(selectedIndex);
            if (buttonClickListener != null) {
                buttonClickListener.onButtonClick(view, position, mDatas.get(position));
            }
        });
    }

    /** Null when nothing is selected. */
    public ZFileBean getSelectedData() {
        // The range check gives null when the kept index lies past the current rows, for example
        // index 4 with 3 rows.
        return selectedIndex > -1 && selectedIndex < getItemCount() ? mDatas.get(selectedIndex) : null;
    }
}
