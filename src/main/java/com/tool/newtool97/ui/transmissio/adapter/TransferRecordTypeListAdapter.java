/*
 * Shows transfer records in sections, one per distinct getTimeStr value, with each section row
 * holding its own four-column grid of records and an optional multi-select mode. setData or
 * refresh stores the records and calls sortDatas. sortDatas fills sortedList (one section per
 * entry, in display order), sortedTotalList (every record flattened in that order) and
 * mCheckedFlags (one flag per flattened record). SublistAdapter turns a section and a grid
 * position into a flat index, so selection lives only in mCheckedFlags and survives view
 * recycling. Host callbacks go through OnItemActionListener, which must be set before selection
 * calls or taps.
 */
package com.tool.newtool97.ui.transmissio.adapter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.lsrklhc.cshd.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tool.newtool97.utils.VTBStringUtils;
import com.tool.newtool97.widget.CharPortraitView;
import com.welnovel.filetransmission.entitys.TransmissionRecordEntity;
import com.viterbi.common.widget.view.GridSpacesItemDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TransferRecordTypeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * A single flag shared by every section, so switching it from any section header changes
     * checkbox mode for the whole list; setData turns it off.
     */
    private boolean showCheckbox = true;
    /**
     * Indexed by position in sortedTotalList, not in fileList.
     */
    private boolean[] mCheckedFlags;
    private Context mContext;
    private List<TransmissionRecordEntity> fileList;
    private List<TransmissionRecordEntity> selectList;
    private List<TransmissionRecordEntity> sortedTotalList;
    private HashMap<String, ArrayList<TransmissionRecordEntity>> dateGroups;
    private List<Map.Entry<String, ArrayList<TransmissionRecordEntity>>> sortedList;
    private OnItemActionListener mListener;
    private int fileType = 1;
    private boolean isSelectAll = false;
    ApplicationInfo appInfo;
    PackageManager packageManager;

    public TransferRecordTypeListAdapter(Context context, int fileType) {
        mContext = context;
        this.fileType = fileType;
        fileList = new ArrayList<>();
        sortedList = new ArrayList<>();
        packageManager = context.getPackageManager();

    }

    /**
     * Needs mCheckedFlags to be set first, which setData, refresh or sortDatas do.
     */
    private int getSelectCount() {
        int count = 0;
        for (boolean flag : mCheckedFlags) {
            if (flag) {
                count++;
            }
        }
        return count;
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    private void sortDatas() {
        // Flags are created here only if no earlier call made them, so a lazy regroup from
        // getItemCount keeps existing selections.
        if (mCheckedFlags == null) {

            mCheckedFlags = new boolean[fileList.size()];
        }

        if (selectList == null) {
            selectList = new ArrayList<>();
        }

        if (sortedTotalList == null) {
            sortedTotalList = new ArrayList<>();
        }
        dateGroups = new HashMap<>();

        fileList.stream().forEach(entity -> {
            String date = entity.getTimeStr();
            // getOrDefault returns a new list for a key's first record and the stored list after
            // that; the put matters only in that first case.
            ArrayList<TransmissionRecordEntity> list = dateGroups.getOrDefault(date, new ArrayList<>());
            list.add(entity);
            dateGroups.put(date, list);

        });


        sortedList = new ArrayList<>(dateGroups.entrySet());

        // Keys are compared as plain strings in descending order, e.g. keys "B" and "A" put the
        // "B" section first.
        Collections.sort(sortedList, (o1, o2) -> {
            String key1 = o1.getKey();
            String key2 = o2.getKey();
            return key2.compareTo(key1);
        });

        // Rebuilt in section order so that element i here matches mCheckedFlags[i] and the offsets
        // from getFileIndexInTotalList.
        sortedTotalList.clear();

        for (int i = 0; i < sortedList.size(); i++) {
            sortedTotalList.addAll(sortedList.get(i).getValue());
        }

    }

    @Override
    public int getItemCount() {
        if (fileList != null && sortedList != null) {
            // Groups lazily when nothing is grouped yet; below API 24 sortDatas never runs,
            // sortedList stays empty and no sections are shown.
            if (sortedList.size() == 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                sortDatas();
            }

            return sortedList.size();
        }
        return 0;
    }

    public List<TransmissionRecordEntity> getSelectList() {
        // The same selectList instance is cleared and refilled on each call, so a list returned
        // earlier changes too; entries come out in display order because flag i maps to
        // sortedTotalList element i.
        selectList.clear();
        for (int i = 0; i < mCheckedFlags.length; i++) {
            if (mCheckedFlags[i]) {
                selectList.add(sortedTotalList.get(i));
            }
        }
        return selectList;
    }

    public List<TransmissionRecordEntity> getSortedTotalList() {
        return sortedTotalList;
    }

    public boolean isSelectAll() {
        return isSelectAll;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ImageVideoHolder imageVideoHolder = (ImageVideoHolder) holder;
        imageVideoHolder.tvDate.setText(sortedList.get(position).getKey());
        imageVideoHolder.rvSubList.setLayoutManager(new GridLayoutManager(mContext, 4));
        // Holders are recycled, so the spacing decoration is added only on the first bind; adding
        // it on every bind would stack the spacing.
        if (imageVideoHolder.rvSubList.getItemDecorationCount() == 0) {
            imageVideoHolder.rvSubList.addItemDecoration(new GridSpacesItemDecoration(4, SizeUtils.dp2px(5f), true));
        }
        // A recycled row keeps its SublistAdapter, which is pointed at the new section and its
        // position (needed for flat-index offsets) and then fully rebound.
        if (imageVideoHolder.rvSubList.getAdapter() == null) {
            imageVideoHolder.rvSubList.setAdapter(new SublistAdapter(sortedList.get(position).getValue(), position));
        } else {
            ((SublistAdapter) imageVideoHolder.rvSubList.getAdapter()).setData(sortedList.get(position).getValue(), position);
            imageVideoHolder.rvSubList.getAdapter().notifyDataSetChanged();
        }

        imageVideoHolder.tvSelect.setText(showCheckbox ? "取消" : "选择");

        imageVideoHolder.tvSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips checkbox mode for every section and rebinds all rows, but leaves
                // mCheckedFlags untouched, unlike setShowCheckbox, which clears them.
                showCheckbox = !showCheckbox;
                notifyDataSetChanged();
                mListener.onShowCheckboxChanged(showCheckbox);
            }
        });

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImageVideoHolder(LayoutInflater.from(mContext).inflate(R.layout.item_file_type_transfer_record, parent, false));
    }


    /**
     * Copies into the existing fileList, which may be the list passed in, resets all flags and
     * regroups.
     */
    public void refresh(ArrayList<TransmissionRecordEntity> fileList) {
        // Copying first matters: if this.fileList is the argument itself, clearing it would empty
        // the source before addAll.
        List<TransmissionRecordEntity> records = new ArrayList<>(fileList);
        this.fileList.clear();
        this.fileList.addAll(records);

        // Flags are replaced before regrouping, so sortDatas keeps this all-unchecked array sized
        // to the new records.
        mCheckedFlags = new boolean[records.size()];
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sortDatas();
        }

        notifyDataSetChanged();

    }

    /**
     * Sets or clears every flag, rebinds and reports a count that is either 0 or the number of
     * flags.
     */
    public void selectAll(boolean isSelectAll) {

        this.isSelectAll = isSelectAll;

        for (int i = 0; i < mCheckedFlags.length; i++) {
            mCheckedFlags[i] = isSelectAll;
        }
        notifyDataSetChanged();
        mListener.onSelectionCountChanged(getSelectCount());
    }

    public void setData(List<TransmissionRecordEntity> fileList) {
        this.showCheckbox = false;
        // The caller's list is kept by reference, so a later refresh writes into that same list.
        this.fileList = fileList;
        mCheckedFlags = new boolean[fileList.size()];
        selectList = new ArrayList<>();
        sortedTotalList = new ArrayList<>();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sortDatas();
        }


        notifyDataSetChanged();
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }


    public void setOnItemClickListener(OnItemActionListener listener) {
        this.mListener = listener;
    }

    public void setShowCheckbox(boolean showCheckbox) {
        this.showCheckbox = showCheckbox;
        // Clears every flag and reports a count of 0 before the mode change is reported.
        selectAll(false);
        if (mListener != null) {
            mListener.onShowCheckboxChanged(showCheckbox);
        }
    }

    public void selectAll() {
        isSelectAll = true;
        // Checkbox mode is forced on so the checked boxes are visible; the listener hears only the
        // new count, not the mode change.
        showCheckbox = true;
        for (int i = 0; i < mCheckedFlags.length; i++) {
            mCheckedFlags[i] = true;
        }
        notifyDataSetChanged();
        mListener.onSelectionCountChanged(getSelectCount());
    }

    public interface OnItemActionListener {
        void onItemClick(View view, int position, TransmissionRecordEntity entity);

        void onSelectionCountChanged(int count);

        void onShowCheckboxChanged(boolean showCheckbox);
    }


    class ImageVideoHolder extends RecyclerView.ViewHolder {
        private TextView tvDate;
        private TextView tvSelect;
        private RecyclerView rvSubList;

        public ImageVideoHolder(@NonNull View itemView) {
            super(itemView);
            tvDate = itemView.findViewById(R.id.tv_file_data);
            tvSelect = itemView.findViewById(R.id.tv_file_select);
            rvSubList = itemView.findViewById(R.id.rv_item_list);
        }
    }

    class MyHolder extends RecyclerView.ViewHolder {

        private ImageView ivIcon;
        private TextView fileName;
        private TextView fileTime;
        private CheckBox cbSelect;
        private TextView filePath;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    class SublistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private ArrayList<TransmissionRecordEntity> sublist;
        /**
         * The section's position in sortedList, used to offset this grid's positions into the flat
         * list.
         */
        private int parentIndex;

        public SublistAdapter(ArrayList<TransmissionRecordEntity> sublist, int parentIndex) {
            this.sublist = sublist;
            this.parentIndex = parentIndex;
        }

        /**
         * Adds the sizes of all earlier sections to the position within this one; e.g. with
         * sections of 3 and 2 records, item 1 of section 1 gives 3 + 1 = 4.
         */
        public int getFileIndexInTotalList(int index) {
            int fileIndex = 0;
            for (int i = 0; i < parentIndex; i++) {
                fileIndex += sortedList.get(i).getValue().size();
            }
            return fileIndex + index;
        }

        @Override
        public int getItemCount() {
            return sublist.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

            SubListHolder subHolder = (SubListHolder) holder;

            TransmissionRecordEntity entity = sublist.get(position);
            subHolder.cbSelect.setVisibility(showCheckbox ? View.VISIBLE : View.GONE);
            // Recycled cells may still show views from another record type, so the optional views
            // are hidden first and only those for this type are shown again.
            subHolder.portrait.setVisibility(View.INVISIBLE);
            subHolder.tvDuration.setVisibility(View.INVISIBLE);
            subHolder.icAudio.setVisibility(View.INVISIBLE);
            // Types 1 and 2 load a bitmap from the file path; types 2 and 3 also show the
            // duration, and type 3 shows the icAudio view.
            if (entity.getFileType() == 1) {

                Glide.with(mContext).asBitmap().load(sublist.get(position).getFilePath()).into(subHolder.ivImage);
            } else if (entity.getFileType() == 2) {
                Glide.with(mContext).asBitmap().load(sublist.get(position).getFilePath()).into(subHolder.ivImage);
                subHolder.tvDuration.setVisibility(View.VISIBLE);
                subHolder.tvDuration.setText(VTBStringUtils.durationToString((int) entity.getDuration()));
            } else if (entity.getFileType() == 3) {
                subHolder.icAudio.setVisibility(View.VISIBLE);
                subHolder.tvDuration.setVisibility(View.VISIBLE);
                subHolder.tvDuration.setText(VTBStringUtils.durationToString((int) entity.getDuration()));

            } else if (entity.getFileType() == 5) {
                // Type 5 draws the record's name into the CharPortraitView.
                subHolder.portrait.setContent(entity.getName());
                subHolder.portrait.setVisibility(View.VISIBLE);


            } else if (entity.getFileType() == 6) {

                try {
                    // Type 6 treats the file path as an installed package name and shows that
                    // app's icon; if the lookup throws, e.g. because the package is not installed,
                    // the ic_apk mipmap is shown.
                    Drawable icon = packageManager.getApplicationInfo(entity.getFilePath(),0).loadIcon(packageManager);
                    subHolder.ivImage.setImageDrawable(icon);
                } catch (Exception e) {
                    e.printStackTrace();
                    subHolder.ivImage.setImageResource(R.mipmap.ic_apk);
                }


            }


            // The box state is read from mCheckedFlags at the flat index, so it stays right after
            // recycling.
            subHolder.cbSelect.setChecked(mCheckedFlags[getFileIndexInTotalList(subHolder.getAdapterPosition())]);
            subHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // In checkbox mode a tap toggles the box, which fires the checked-change
                    // listener below to update the flags; otherwise the host gets the flat index.
                    if (showCheckbox) {
                        subHolder.cbSelect.setChecked(!subHolder.cbSelect.isChecked());
                    } else {
                        mListener.onItemClick(v, getFileIndexInTotalList(subHolder.getAdapterPosition()), sublist.get(position));
                    }

                }
            });

            subHolder.cbSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    //当前点击的position
                    int index = getFileIndexInTotalList(subHolder.getAdapterPosition());
                    mCheckedFlags[index] = isChecked;

                    //已选择的数量
                    int selectedCount = getSelectCount();

                    // Compared with fileList's size, e.g. 5 checked of 5 records sets it true and
                    // 4 of 5 sets it false.
                    isSelectAll = selectedCount == fileList.size();

                    mListener.onSelectionCountChanged(selectedCount);

                }
            });


        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new SubListHolder(LayoutInflater.from(mContext).inflate(R.layout.item_sublist_transfer_record, parent, false));
        }

        public void setData(ArrayList<TransmissionRecordEntity> sublist, int parentIndex) {
            this.sublist = sublist;
            this.parentIndex = parentIndex;
        }

        class SubListHolder extends RecyclerView.ViewHolder {

            private RoundedImageView ivImage;
            private ImageView icAudio;
            private TextView tvDuration;
            private CheckBox cbSelect;
            private CharPortraitView portrait;

            public SubListHolder(@NonNull View itemView) {
                super(itemView);
                ivImage = itemView.findViewById(R.id.riv_img);
                icAudio = itemView.findViewById(R.id.iv_audio);
                cbSelect = itemView.findViewById(R.id.cb_select);
                portrait = itemView.findViewById(R.id.portrait);
                tvDuration = itemView.findViewById(R.id.tv_duration);
            }
        }
    }


}
