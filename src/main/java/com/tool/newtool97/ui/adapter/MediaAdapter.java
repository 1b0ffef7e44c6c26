package com.tool.newtool97.ui.adapter;

import android.content.Context;
import android.view.View;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.kathline.library.content.ZFileBean;
import com.lsrklhc.cshd.R;
import com.tool.newtool97.utils.VTBStringUtils;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Document rows: an icon by suffix, the name, the date and size, a check box and the more button.
 * Taps on the check box and the more button go to the button listener; in selection mode the
 * checked rows are what getCheckedList hands back.
 */
public class MediaAdapter extends BaseRecylerAdapter<ZFileBean> {

    private boolean select;
    private final List<ZFileBean> checked = new ArrayList<>();

    public MediaAdapter(Context context, List<ZFileBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    /** The icon of a file kind, from the suffix of its name. */
    public static int iconOf(String fileName) {
        switch (FileUtils.getFileExtension(fileName).toLowerCase(Locale.ROOT)) {
            case "doc":
            case "docx":
                return R.drawable.ic_zfile_word;
            case "xls":
            case "xlsx":
                return R.drawable.ic_zfile_excel;
            case "ppt":
            case "pptx":
                return R.drawable.ic_zfile_ppt;
            case "pdf":
                return R.drawable.ic_zfile_pdf;
            case "txt":
                return R.drawable.ic_zfile_txt;
            case "apk":
                return R.mipmap.ic_apk;
            case "mp3":
            case "aac":
            case "wav":
                return R.drawable.ic_audio_mark;
            default:
                return R.drawable.ic_zfile_other;
        }
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        ZFileBean bean = mDatas.get(position);
        holder.setImageResource(R.id.iv, iconOf(bean.getFileName()));
        holder.setText(R.id.tv_name, bean.getFileName());
        holder.setText(R.id.tv_size, TimeUtils.millis2String(Long.parseLong(bean.getOriginalDate()), "yyyy/MM/dd")
                + "  " + VTBStringUtils.bytes2kb(bean.getOriginalSize()));
        holder.setImageResource(R.id.iv_select, checked.contains(bean) ? R.mipmap.ic_selected : R.mipmap.ic_unchecked);
        for (int id : new int[]{R.id.iv_select, R.id.iv_more}) {
            holder.getView(id).setOnClickListener(view -> {
                if (buttonClickListener != null) {
                    buttonClickListener.onButtonClick(view, holder.getAdapterPosition(), bean);
                }
            });
        }
    }

    /** Whether selection mode is on. */
    public boolean getaBoolean() {
        return select;
    }

    /** Turns selection mode on, or off with every check dropped. */
    public void openSelect() {
        select = !select;
        checked.clear();
        notifyDataSetChanged();
    }

    /** Checks the file, or unchecks it when it is checked. */
    public void addSelected(ZFileBean bean) {
        if (!checked.remove(bean)) {
            checked.add(bean);
        }
        notifyItemChanged(mDatas.indexOf(bean));
    }

    /** The checked files, in the order they were checked. */
    public List<ZFileBean> getCheckedList() {
        return new ArrayList<>(checked);
    }

    @Override
    public void removeData(List<ZFileBean> datas) {
        checked.removeAll(datas);
        super.removeData(datas);
    }
}
