/*
 * Lists ZFileBean documents with a type icon chosen from the file extension, the date and size in
 * one text, and a single marked position kept in selectedIndex. isEdit switches each row between
 * showing the select icon and the more icon. Both icons report to the same ButtonClickListener, so
 * the listener tells them apart by the view passed in. remove keeps selectedIndex on the same file
 * after deletions.
 */
package com.tool.newtool97.ui.transmissio.adapter;

import android.content.Context;
import android.view.View;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.kathline.library.content.ZFileBean;
import com.lsrklhc.cshd.R;
import com.tool.newtool97.utils.VTBStringUtils;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class WordAdapter extends BaseRecylerAdapter<ZFileBean> {

    private int selectedIndex = -1;
    private boolean isEdit = false;
    private Context context;

    private ButtonClickListener<ZFileBean> buttonClickListener;


    public WordAdapter(Context ctx, List<ZFileBean> datas, int resId, boolean isEdit) {
        super(ctx, datas, resId);
        this.context = ctx;
        this.isEdit = isEdit;
    }

    public WordAdapter(Context ctx, List<ZFileBean> datas, int resId) {
        super(ctx, datas, resId);
        this.context = ctx;
    }

    public void changeEditState() {
        this.isEdit = !this.isEdit;   //切换
        // Every row is rebound because each row's icon visibility depends on the mode.
        notifyDataSetChanged();
    }


    @Override
    public void convert(MyRecylerViewHolder holder, int position) {


        holder.setText(R.id.tv_name, mDatas.get(position).getFileName());
        // getOriginalDate must be a string of epoch milliseconds; Long.parseLong throws on
        // anything else.
        holder.setText(R.id.tv_size, TimeUtils.millis2String(Long.parseLong(mDatas.get(position).getOriginalDate()),"yyyy/MM/dd") + "  " + VTBStringUtils.bytes2kb(mDatas.get(position).getOriginalSize()));
        holder.setImageResource(R.id.iv_select, position == selectedIndex ? R.mipmap.ic_selected : R.mipmap.ic_unchecked);

        String fileExtension = FileUtils.getFileExtension(mDatas.get(position).getFileName());
        // Matching is exact and case-sensitive, so "DOC" or "xls" get the generic icon.
        switch (fileExtension) {
            case "doc":
            case "docx":
                holder.getImageView(R.id.iv).setImageResource(R.drawable.ic_zfile_word);

                break;
            case "xlsx":
                holder.getImageView(R.id.iv).setImageResource(R.drawable.ic_zfile_excel);

                break;
            case "txt":
                holder.getImageView(R.id.iv).setImageResource(R.drawable.ic_zfile_txt);
                break;
            case "ppt":
            case "pptx":
                holder.getImageView(R.id.iv).setImageResource(R.drawable.ic_zfile_ppt);

                break;
            case "pdf":
                holder.getImageView(R.id.iv).setImageResource(R.drawable.ic_zfile_pdf);

                break;
            default:
                holder.getImageView(R.id.iv).setImageResource(R.drawable.ic_zfile_other);
                break;
        }

        // INVISIBLE rather than GONE keeps the icon's space in the layout when the mode changes.
        holder.getView(R.id.iv_select).setVisibility(isEdit ? View.VISIBLE : View.INVISIBLE);
        holder.getView(R.id.iv_select).setOnClickListener(view -> {

            int oldPosition = selectedIndex;
            selectedIndex = position;

            if (oldPosition > -1) {
                notifyItemChanged(oldPosition);
            }
            notifyItemChanged(selectedIndex);

            if (buttonClickListener != null) {
                buttonClickListener.onButtonClick(view, position, mDatas.get(position));
            }
        });

        holder.getView(R.id.iv_more).setVisibility(isEdit ? View.INVISIBLE : View.VISIBLE);
        // Uses the same listener as the select icon; the view argument tells the two apart.
        holder.getView(R.id.iv_more).setOnClickListener(view -> {
            if (buttonClickListener != null) {
                buttonClickListener.onButtonClick(view, position, mDatas.get(position));
            }
        });
    }


    public boolean isEdit() {
        return isEdit;
    }

    public ZFileBean getSelectedData() {
        // Null when nothing is marked or the index is out of range.
        return selectedIndex > -1 && selectedIndex < getItemCount() ? mDatas.get(selectedIndex) : null;
    }

    public void setButtonClickListener(ButtonClickListener<ZFileBean> listener) {
        this.buttonClickListener = listener;
    }

    public void setSelectedIndex(int index) {
        if (index != selectedIndex) {
            int oldIndex = selectedIndex;
            this.selectedIndex = index;

            if (oldIndex > -1) {
                notifyItemChanged(oldIndex);
            }

            notifyItemChanged(selectedIndex);
        }
    }

    public void remove(int position) {
        // Out-of-range positions are ignored, so a stale position does nothing instead of
        // throwing.
        if (position < 0 || position >= mDatas.size()) {
            return;
        }

        // E.g. with the mark at 4, removing 2 moves it to 3, removing 6 leaves it at 4 and
        // removing 4 clears it.
        mDatas.remove(position);
        // The selection follows its file, or goes with it.
        if (position == selectedIndex) {
            selectedIndex = -1;
        } else if (position < selectedIndex) {
            selectedIndex--;
        }
        // With 7 rows and position 2 removed, 6 remain and the range call rebinds the 4 rows from
        // 2 to 5.
        notifyItemRemoved(position);
        // The rows below are rebound, so their click handlers hold their new positions.
        notifyItemRangeChanged(position, mDatas.size() - position);
    }


}
