/*
 * Binds each transfer record to a row, choosing an image or icon and a size text by the record's
 * file type. Taps on the more button go to buttonClickListener when one is set.
 */
package com.tool.newtool97.ui.transmissio.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.lsrklhc.cshd.R;
import com.tool.newtool97.utils.VTBStringUtils;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.welnovel.filetransmission.entitys.TransmissionRecordEntity;

import java.io.File;
import java.util.List;

/**
 * Rows of transfer records: a picture's or video's thumbnail or the kind's icon, the name, the
 * size (a contact's number), the day; the more button goes to the button click listener.
 */
public class TransferRecordListAdapter extends BaseRecylerAdapter<TransmissionRecordEntity> {

    public TransferRecordListAdapter(Context ctx, List<TransmissionRecordEntity> datas, int resId) {
        super(ctx, datas, resId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        TransmissionRecordEntity entity = mDatas.get(position);
        if (entity.getFileType() == 1 || entity.getFileType() == 2) {
            // Types 1 and 2 load a thumbnail from the file path through Glide; asBitmap takes a
            // frame from a video as well as from a picture.
            Glide.with(mContext).asBitmap().load(entity.getFilePath()).into(holder.getImageView(R.id.iv));
        } else {
            // Type 6 shows the app-package icon; every other type, contacts included, shows the
            // generic file icon.
            holder.setImageResource(R.id.iv, entity.getFileType() == 6 ? R.mipmap.ic_apk : R.drawable.ic_zfile_other);
        }
        holder.setText(R.id.tv_name, entity.getName());
        holder.setText(R.id.tv_size, entity.getFileType() == 5 ? entity.getPhoneNumber()
                : VTBStringUtils.bytes2kb(new File(entity.getFilePath()).length()));
        holder.setText(R.id.tv_time, entity.getTimeStr());
        holder.getView(R.id.iv_more).setOnClickListener(view -> {
            // The listener is checked on each click, so a listener set after binding still
            // receives the tap.
            if (buttonClickListener != null) {
                buttonClickListener.onButtonClick(view, position, entity);
            }
        });
    }
}
