/*
 * Holds the rows in its own list, mDatas. It inflates layoutId for each row holder and leaves
 * filling the row to convert. Every bind installs a row tap handler that reports to the item click
 * listener. addAllAndClear and the remove methods change mDatas and then tell the RecyclerView
 * what changed.
 */
package com.viterbi.common.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over one row layout: subclasses fill a row in convert. A tap on a row goes to the
 * item click listener; a subclass hands taps on a row's buttons to the button click listener.
 */
public abstract class BaseRecylerAdapter<T> extends RecyclerView.Adapter<MyRecylerViewHolder> {

    protected Context mContext;
    /**
     * The constructor copies the given items here, so adding to or removing from the caller's list
     * later does not change the rows.
     */
    protected List<T> mDatas = new ArrayList<>();
    protected int layoutId;
    protected OnItemClickLitener<T> mOnItemClickLitener;
    protected ButtonClickListener<T> buttonClickListener;

    public BaseRecylerAdapter(Context context, List<T> datas, int layoutId) {
        this.mContext = context;
        this.layoutId = layoutId;
        if (datas != null) {
            mDatas.addAll(datas);
        }
    }

    public abstract void convert(MyRecylerViewHolder holder, int position);

    @NonNull
    @Override
    public MyRecylerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyRecylerViewHolder(LayoutInflater.from(mContext).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyRecylerViewHolder holder, int position) {
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time, because the one passed to bind can be stale after
            // rows are inserted or removed. NO_POSITION is skipped; it occurs while a row is being
            // removed.
            int pos = holder.getAdapterPosition();
            if (mOnItemClickLitener != null && pos != RecyclerView.NO_POSITION) {
                mOnItemClickLitener.onItemClick(v, pos, mDatas.get(pos));
            }
        });
        // The tap handler is set before convert, so a subclass can still replace it on itemView.
        convert(holder, position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /** Replaces the rows with the given items; null leaves the list empty. */
    public void addAllAndClear(List<T> datas) {
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    public void remove(T data) {
        // indexOf compares with equals, so with duplicate items only the first is removed.
        int position = mDatas.indexOf(data);
        if (position >= 0) {
            mDatas.remove(position);
            // Only the removed row is reported, so the rows below it shift rather than the whole
            // list being redrawn.
            notifyItemRemoved(position);
        }
    }

    public void remove(List<T> datas) {
        removeData(datas);
    }

    public void removeData(List<T> datas) {
        // Every row equal to any of the given items is removed. A null list throws
        // NullPointerException from ArrayList.removeAll.
        mDatas.removeAll(datas);
        notifyDataSetChanged();
    }

    public void setOnItemClickLitener(OnItemClickLitener<T> listener) {
        this.mOnItemClickLitener = listener;
    }

    public void setButtonClickListener(ButtonClickListener<T> listener) {
        this.buttonClickListener = listener;
    }

    public interface OnItemClickLitener<T> {
        void onItemClick(View view, int position, T model);
    }

    public interface ButtonClickListener<T> {
        void onButtonClick(View view, int position, T model);
    }
}
