package com.tool.newtool97.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.kathline.library.content.ZFileBean;
import com.lsrklhc.cshd.R;
import com.tool.newtool97.utils.VTBStringUtils;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of one kind of local file: a thumbnail for pictures and videos, an icon by suffix for the
 * rest, the name and size. Manage mode swaps the more button for a check box; taps on either go to
 * the button listener.
 */
public class LocalMediaAdapter extends BaseRecylerAdapter<ZFileBean> {

    private final String type;
    private boolean edit;
    private final List<ZFileBean> selected = new ArrayList<>();

    public LocalMediaAdapter(Context context, List<ZFileBean> datas, int layoutId, String type) {
        super(context, datas, layoutId);
        this.type = type;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        ZFileBean bean = mDatas.get(position);
        ImageView iv = holder.getImageView(R.id.iv);
        if ("image".equals(type) || "video".equals(type)) {
            Glide.with(mContext).load(bean.getFilePath()).placeholder(MediaAdapter.iconOf(bean.getFileName())).into(iv);
        } else {
            iv.setImageResource(MediaAdapter.iconOf(bean.getFileName()));
        }
        holder.setText(R.id.tv_name, bean.getFileName());
        holder.setText(R.id.tv_size, VTBStringUtils.bytes2kb(bean.getOriginalSize()));
        holder.setImageResource(R.id.iv_select, selected.contains(bean) ? R.mipmap.ic_selected : R.mipmap.ic_unchecked);
        holder.getView(R.id.iv_select).setVisibility(edit ? View.VISIBLE : View.GONE);
        holder.getView(R.id.iv_more).setVisibility(edit ? View.GONE : View.VISIBLE);
        for (int id : new int[]{R.id.iv_select, R.id.iv_more}) {
            holder.getView(id).setOnClickListener(view -> {
                if (buttonClickListener != null) {
                    buttonClickListener.onButtonClick(view, holder.getAdapterPosition(), bean);
                }
            });
        }
    }

    /** Whether manage mode is on. */
    public boolean getaBoolean() {
        return edit;
    }

    /** Turns manage mode on or off; either way nothing stays selected. */
    public void changeEditStatus(boolean edit) {
        this.edit = edit;
        selected.clear();
        notifyDataSetChanged();
    }

    /** Selects the file, or unselects it when it is selected. */
    public void addSelected(ZFileBean bean) {
        if (!selected.remove(bean)) {
            selected.add(bean);
        }
        notifyItemChanged(mDatas.indexOf(bean));
    }

    /** A copy of the selected files. */
    public List<ZFileBean> getSelectedData() {
        return new ArrayList<>(selected);
    }
}
