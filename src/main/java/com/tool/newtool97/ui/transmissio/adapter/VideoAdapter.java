/*
 * Lists ZFileBean entries with a Glide thumbnail, the file name and its size, and lets one entry
 * at a time be marked through its select icon. selectedIndex holds the marked position, or -1 when
 * nothing is marked. Moving the mark rebinds only the old row and the new row so their icons swap,
 * then passes the tapped entry to the optional ButtonClickListener.
 */
package com.tool.newtool97.ui.transmissio.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.kathline.library.content.ZFileBean;
import com.lsrklhc.cshd.R;
import com.tool.newtool97.utils.VTBStringUtils;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class VideoAdapter extends BaseRecylerAdapter<ZFileBean> {

    private int selectedIndex = -1;
    private Context context;
    private ButtonClickListener<ZFileBean> buttonClickListener;


    public VideoAdapter(Context ctx, List<ZFileBean> datas, int resId) {
        super(ctx, datas, resId);
        this.context = ctx;
    }


    @Override
    public void convert(MyRecylerViewHolder holder, int position) {


        Glide.with(context).asBitmap().load(mDatas.get(position).getFilePath()).into(holder.getImageView(R.id.iv));
        holder.setText(R.id.tv_name, mDatas.get(position).getFileName());
        holder.setText(R.id.tv_size, VTBStringUtils.bytes2kb(mDatas.get(position).getOriginalSize()));
        // The icon is recomputed on every bind, so recycled rows never keep a stale mark.
        holder.setImageResource(R.id.iv_select, position == selectedIndex ? R.mipmap.ic_selected : R.mipmap.ic_unchecked);
        holder.getView(R.id.iv_select).setOnClickListener(view -> {

            int oldPosition=selectedIndex;
            selectedIndex=position;

            // When nothing was marked yet there is no old row to refresh.
            if(oldPosition>-1){
                notifyItemChanged(oldPosition);
            }
            notifyItemChanged(selectedIndex);

            if (buttonClickListener != null) {
                buttonClickListener.onButtonClick(view, position, mDatas.get(position));
            }
        });

    }

    public ZFileBean getSelectedData() {
        // Returns null when nothing is marked or the index no longer fits the list, e.g. after the
        // data shrank.
        return selectedIndex > -1 && selectedIndex < getItemCount() ? mDatas.get(selectedIndex) : null;
    }

    public void setButtonClickListener(ButtonClickListener<ZFileBean> listener) {
        this.buttonClickListener = listener;
    }

    public void setSelectedIndex(int index) {
        // Setting the same index again does nothing, so no rows are rebound.
        if (index != selectedIndex) {
            int oldIndex = selectedIndex;
            this.selectedIndex = index;

            if (oldIndex > -1) {
                notifyItemChanged(oldIndex);
            }

            notifyItemChanged(selectedIndex);
        }
    }
}
