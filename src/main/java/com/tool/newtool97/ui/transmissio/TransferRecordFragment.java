/*
 * Shows the stored transfer records of one type, read through the transmission-record DAO, and
 * lets the user open or delete them. newInstance puts the type into the arguments, and onCreate
 * reads it back into the type field. initView creates the adapter, which loadRecords and bindEvent
 * both use. Records are loaded on every onResume, on refresh, and again after a delete finishes. A
 * delete starts from a row's button and passes through two dialogs before deleteRecord removes the
 * rows on an io thread and reloads the list on the main thread.
 */
package com.tool.newtool97.ui.transmissio;

import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.kathline.library.util.ZFileOpenUtil;
import com.lsrklhc.cshd.R;
import com.tool.newtool97.databinding.FragmentTransferRecordBinding;
import com.tool.newtool97.ui.transmissio.adapter.TransferRecordListAdapter;
import com.tool.newtool97.widget.dialog.ContactsInfoDialog;
import com.tool.newtool97.widget.dialog.DeleteConfirmDialog;
import com.tool.newtool97.widget.dialog.MoreDialog;
import com.welnovel.filetransmission.dao.VbftDatabaseManager;
import com.welnovel.filetransmission.entitys.TransmissionRecordEntity;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.widget.view.SimplePaddingDecoration;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class TransferRecordFragment extends BaseFragment<FragmentTransferRecordBinding, BasePresenter> {

    private String TAG = "TransferRecordFragment";
    /**
     * Bundle key that newInstance writes the record type under and onCreate reads it from; both
     * sides must use this same key.
     */
    private static final String ARG_PARAM1 = "type";

    /**
     * Stays null until initView runs; loadRecords checks for that, but bindEvent does not.
     */
    private TransferRecordListAdapter adapter;
    /**
     * Record type that the DAO query filters by; it is only assigned in onCreate.
     */
    private int type;

    // Loads the records of this fragment's type off the main thread and shows them
    private void loadRecords(){
        // loadRecords runs from onResume and refresh, but the adapter is only created in initView.
        // Until then this returns without querying.
        if(adapter==null)return;
        Observable.create(new ObservableOnSubscribe<List<TransmissionRecordEntity>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<TransmissionRecordEntity>> emitter) throws Throwable {
                // The whole filtered list is emitted as one item, so the consumer replaces the
                // screen in a single step.
                emitter.onNext(VbftDatabaseManager.getInstance(requireContext()).getTransmissionRecordDao().queryByType(type));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<List<TransmissionRecordEntity>>() {
                            @Override
                            public void accept(List<TransmissionRecordEntity> transmissionRecordEntities) throws Throwable {
                                // The result goes to the adapter in both branches, so rows from an
                                // earlier load are replaced even when the new result is empty.
                                if(transmissionRecordEntities==null||transmissionRecordEntities.isEmpty()){
                                    binding.tvError.setVisibility(View.VISIBLE);
                                }else {
                                    binding.tvError.setVisibility(View.GONE);
                                }
                                adapter.addAllAndClear(transmissionRecordEntities);
                            }
                        }, Throwable::printStackTrace);

    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_transfer_record;
    }

    /**
     * The type goes into the arguments Bundle rather than a field, so the framework can restore it
     * when it recreates the fragment.
     */
    public static TransferRecordFragment newInstance(int type) {
        TransferRecordFragment fragment = new TransferRecordFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, type);
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    public void bindEvent() {
        // onClickCallback has an empty body, so clicks routed through the binding do nothing on
        // this screen.
        binding.setOnClickListener(this::onClickCallback);

        // adapter is used here without a null check, so initView must already have run.
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<TransmissionRecordEntity>() {
            @Override
            public void onItemClick(View view, int position, TransmissionRecordEntity bean) {
                // File type 5 opens the contact details dialog and 6 installs the file as an app.
                // Every other type is passed to ZFileOpenUtil with the path and the tapped view.
                if (bean.getFileType()==5){
                    new ContactsInfoDialog(mContext,bean).show();
                }else if (bean.getFileType()==6){
                    // The record's stored path is handed straight to the installer.
                    AppUtils.installApp(bean.getFilePath());
                }
                else {
                    ZFileOpenUtil.open(bean.getFilePath(),view);
                }
            }
        });
        // Delete chain: the row button opens MoreDialog, a tap on its delete view opens the
        // confirmation dialog, and confirming calls the single-entity delete.
        adapter.setButtonClickListener(new BaseRecylerAdapter.ButtonClickListener<TransmissionRecordEntity>() {

            // This goes through delete(TransmissionRecordEntity), which removes only the database
            // row and leaves the file at the record's path on disk.
            private void deleteEntity(TransmissionRecordEntity entity){
                delete(entity);
            }

            private void confirmDelete(TransmissionRecordEntity entity, View view){
                    // The view comes from MoreDialog's callback, not from the row; a tap on any
                    // view other than tv_delete closes the chain without deleting.
                    if(view.getId()==R.id.tv_delete){
                        // The title is empty and the callback runs only when the dialog confirms.
                        new DeleteConfirmDialog(mContext,"","确定删除当前记录？",()->{
                            deleteEntity(entity);
                        }).show();
                    }

            }

            @Override
            public void onButtonClick(View view, int position, TransmissionRecordEntity bean) {
                // view1 is the view tapped inside MoreDialog, and that view decides in
                // confirmDelete whether the delete goes ahead.
                new MoreDialog(mContext,(view1)->{
                    confirmDelete(bean,view1);
                }).show();
            }
        });
    }

    @Override
    public void initView() {
           // The adapter starts with no data; rows arrive only through loadRecords.
           adapter = new TransferRecordListAdapter(mContext,null, R.layout.item_transfer_record);
        binding.rv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Adds 16dp of spacing between rows, converted to pixels for the current screen density.
        binding.rv.addItemDecoration(new SimplePaddingDecoration(mContext, SizeUtils.dp2px(16)));
        binding.rv.setAdapter(adapter);
    }

    @Override
    public void onClickCallback(View v) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments, type stays 0 and loadRecords queries records of type 0.
            type = getArguments().getInt(ARG_PARAM1);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so records written while another screen was in front show up.
        loadRecords();
    }

    /**
     * Public hook for the host to force a reload; it has the same adapter-null guard as onResume.
     */
    public void refresh() {
        loadRecords();
    }

    public List<TransmissionRecordEntity> getSelectedData() {
        return null;
    }

    /**
     * Each file is deleted first, and its path is rescanned only when FileUtils.delete reports
     * success; all records are then removed whatever the file results. Example: three entities
     * with one file already gone give two scans and three deleted rows.
     */
    public void delete(List<TransmissionRecordEntity> list){
        for(TransmissionRecordEntity entity:list){
            if(FileUtils.delete(entity.getFilePath())){
                // Rescanning a path that no longer exists lets the media store drop its entry; no
                // MIME types or completion callback are passed.
                MediaScannerConnection.scanFile(mContext,new String[]{entity.getFilePath()},null,null);
            }
        }
        deleteRecord(list);
    }
    /**
     * Wraps the one entity in a list and goes straight to deleteRecord, so no file is removed and
     * no media scan runs.
     */
    public void delete(TransmissionRecordEntity entity){
        List<TransmissionRecordEntity> list=new ArrayList<>();
        list.add(entity);
        deleteRecord(list);
    }

    public void selectAll(){

    }

    public void changeEditStatus(boolean isOpenEdit) {

    }

    /**
     * The DAO delete runs on the io scheduler and emits no items. onComplete is delivered on the
     * main thread, where the loading dialog is hidden, the success toast shows and the list
     * reloads, so the reload never races the delete.
     */
    public void deleteRecord(List<TransmissionRecordEntity> records) {
        Observable.create(new ObservableOnSubscribe<List<TransmissionRecordEntity>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<TransmissionRecordEntity>> emitter) throws Throwable {


                // Removes every row in the list in one DAO call on the io thread.
                VbftDatabaseManager.getInstance(requireContext()).getTransmissionRecordDao().delete(records);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<List<TransmissionRecordEntity>>() {
                                    @Override
                                    public void onSubscribe(@NonNull Disposable d) {

                                    }

                                    @Override
                                    public void onNext(@NonNull List<TransmissionRecordEntity> transmissionRecordEntities) {

                                    }

                                    @Override
                                    public void onError(@NonNull Throwable e) {

                                    }

                                    @Override
                                    public void onComplete() {
                                        hideLoadingDialog();
                                        ToastUtils.showShort("删除成功");
                                        // The reload runs only after the delete has completed, so
                                        // the query cannot see the deleted rows.
                                        loadRecords();
                                    }
                                });


    }

}
