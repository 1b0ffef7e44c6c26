/*
 * Loads every transfer record from the database into a grouped adapter and reacts to the adapter's
 * callbacks. Item taps open a record according to its kind, selection changes update the count
 * text, and entering or leaving select mode shows or hides the bottom bar. Deleting goes through a
 * confirm dialog, after which load() reads the table again.
 */
package com.tool.newtool97.ui.transmissio;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.AppUtils;
import com.kathline.library.util.ZFileOpenUtil;
import com.lsrklhc.cshd.R;
import com.tool.newtool97.databinding.ActivityTransferRecordBinding;
import com.tool.newtool97.ui.transmissio.adapter.TransferRecordTypeListAdapter;
import com.tool.newtool97.widget.dialog.ContactsInfoDialog;
import com.tool.newtool97.widget.dialog.DeleteConfirmDialog;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.ToastUtils;
import com.welnovel.filetransmission.dao.TransmissionRecordDao;
import com.welnovel.filetransmission.dao.VbftDatabaseManager;
import com.welnovel.filetransmission.entitys.TransmissionRecordEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Every transfer record, grouped by day. A group's select button turns on select mode, with a bar
 * to select all and to delete the selected records.
 */
public class TransferRecordActivity extends WrapperBaseActivity<ActivityTransferRecordBinding, BasePresenter> {

    private TransferRecordTypeListAdapter adapter;
    private TransmissionRecordDao dao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_transfer_record);
    }

    @Override
    public void initView() {
        initToolBar("传输记录");
        // Both load and delete use this same DAO.
        dao = VbftDatabaseManager.getInstance(this).getTransmissionRecordDao();
        adapter = new TransferRecordTypeListAdapter(this, 0);
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        binding.rv.setAdapter(adapter);
        load();
    }

    /**
     * Re-reads every record on each call, so after a delete the view matches the table.
     */
    private void load() {
        List<TransmissionRecordEntity> records = dao.queryAll();
        binding.tvEmpty.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
        // Hidden on each load, so after a delete the bar stays gone until select mode is turned on
        // again.
        binding.llBottom.setVisibility(View.GONE);
        adapter.setData(records);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        adapter.setOnItemClickListener(new TransferRecordTypeListAdapter.OnItemActionListener() {
            @Override
            public void onItemClick(View view, int position, TransmissionRecordEntity entity) {
                // Type 5 records show contact details, type 6 records are installed as an app
                // package, and any other type is opened with a viewer chosen from its path.
                if (entity.getFileType() == 5) {
                    new ContactsInfoDialog(mContext, entity).show();
                } else if (entity.getFileType() == 6) {
                    AppUtils.installApp(entity.getFilePath());
                } else {
                    ZFileOpenUtil.open(entity.getFilePath(), view);
                }
            }

            @Override
            public void onSelectionCountChanged(int count) {
                // The count comes from the adapter each time the selection changes.
                binding.tvSelectCount.setText("已选择" + count + "项");
            }

            @Override
            public void onShowCheckboxChanged(boolean showCheckbox) {
                binding.llBottom.setVisibility(showCheckbox ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.tv_select_all) {
            // Works as a toggle: when all records are selected this clears them, otherwise it
            // selects every record.
            adapter.selectAll(!adapter.isSelectAll());
        } else if (v.getId() == R.id.tv_delete) {
            // The selection is copied at tap time, so the dialog deletes the records selected
            // then, even if the adapter's list changes while the dialog is open.
            List<TransmissionRecordEntity> selected = new ArrayList<>(adapter.getSelectList());
            if (selected.isEmpty()) {
                ToastUtils.showShort("请选择记录");
                return;
            }
            new DeleteConfirmDialog(mContext, "", "确定删除选中的记录？", () -> {
                dao.delete(selected);
                // After the delete, the whole list is reloaded rather than patched.
                load();
            }).show();
        }
    }
}
