/*
 * Lists local files of one category chosen by the launching intent, and lets the user open,
 * delete, rename or encrypt them. initView turns the type extra into a title and a suffix array,
 * builds the adapter and calls initDatas. initDatas shows a loading dialog and hands the suffixes
 * to ZFileAsyncImpl, whose callback fills the adapter. bindEvent wires row taps, per-row buttons
 * and pull-to-refresh to that adapter, so it relies on initView having run first. The isEdit flag,
 * the adapter's edit state, the delete bar and the selection tip are kept in step only through
 * changeEditStatus.
 */
package com.tool.newtool97.ui.media;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.kathline.library.common.ZFileTypeManage;
import com.kathline.library.content.ZFileBean;
import com.kathline.library.type.VideoType;
import com.kathline.library.async.ZFileAsync;
import com.kathline.library.async.ZFileAsyncImpl;
import com.lsrklhc.cshd.R;
import com.tool.newtool97.common.constant.DocumentSuffixes;
import com.tool.newtool97.databinding.ActivityLocalMediaListBinding;
import com.tool.newtool97.ui.adapter.LocalMediaAdapter;
import com.tool.newtool97.ui.dkplayer.DkPlayerActivity;
import com.tool.newtool97.ui.encrypt.encrypt.EncryptFilePresenter;
import com.tool.newtool97.widget.pop.FilterPopup;
import com.tool.newtool97.widget.dialog.MyLoadingDialog;
import com.tool.newtool97.widget.dialog.FileMoreDialog;
import com.viterbi.basecore.BaseCoreManager;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;
import com.viterbi.common.widget.view.SimplePaddingDecoration;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LocalMediaListActivity extends WrapperBaseActivity<ActivityLocalMediaListBinding, BasePresenter> {

    /**
     * Intent extra key for the category string; startActivity sets it and initView reads it.
     */
    public static final String KEY_TYPE = "FILE_TYPE";


    private LocalMediaAdapter adapter;
    private FilterPopup pop;

    /**
     * Category from the intent, also handed to the adapter; it picks both the title and
     * filterArray.
     */
    private String type;
    /**
     * Whether manage (multi-select) mode is on; flip it only through changeEditStatus so the title
     * button, delete bar and adapter stay consistent.
     */
    private boolean isEdit;
    /**
     * Suffixes to scan for, set once in initView and reused by every reload; a type outside the
     * six known values leaves it null.
     */
    private String[] filterArray;

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        // The pull spinner is cleared at once, and the reload with the same filterArray runs one
        // second later, so initDatas's loading dialog takes over as the progress indicator.
        binding.swipeFresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A no-argument Handler posts to the looper of the calling thread, which here is
                // the UI thread delivering the refresh callback.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initDatas(filterArray);
                    }
                }, 1000);
                binding.swipeFresh.setRefreshing(false);
            }
        });
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<ZFileBean>() {
            @Override
            public void onItemClick(View view, int position, ZFileBean model) {
                // Outside manage mode a tap opens the file. If the object returned for its path is
                // a VideoType, the file goes to DkPlayerActivity; otherwise it goes to
                // openFile with the tapped view.
                if (!adapter.getaBoolean()) {
                    if (ZFileTypeManage.getTypeManager().getFileType(model.getFilePath()) instanceof VideoType) {
                        DkPlayerActivity.start(mContext, model.getFilePath(), "", false);
                    } else {
                        ZFileTypeManage.getTypeManager().openFile(model.getFilePath(), view);
                    }
                } else {
                    adapter.addSelected(model);
                    // The count is re-read from the adapter after each tap, so the tip shows
                    // whatever addSelected left in the selection.
                    binding.tvSelectedTip.setText(MessageFormat.format("你已选择{0}个文件", adapter.getSelectedData().size()));
                }

            }
        });
        adapter.setButtonClickListener(new BaseRecylerAdapter.ButtonClickListener<ZFileBean>() {
            @Override
            public void onButtonClick(View view, int position, ZFileBean model) {
                // The select icon has the same effect as a row tap in manage mode; the more icon
                // opens the per-file dialog.
                if (view.getId() == R.id.iv_select) {
                    adapter.addSelected(model);
                    binding.tvSelectedTip.setText(MessageFormat.format("你已选择{0}个文件", adapter.getSelectedData().size()));
                } else if (view.getId() == R.id.iv_more) {
                    new FileMoreDialog(mContext, model.getFilePath(), new FileMoreDialog.FileMoreListener() {
                        @Override
                        public void onDelete() {
                            delete(model);
                        }

                        @Override
                        public void onRename(String str) {
                            // A rename rescans and reloads the whole list instead of patching the
                            // one row.
                            initDatas(filterArray);
                        }

                        @Override
                        public void onEncrypt() {
                            // The presenter gets the adapter wrapped in a RemoveFromListCallback
                            // and the single file as a one-element list.
                            new EncryptFilePresenter(mContext, new EncryptFilePresenter.RemoveFromListCallback(adapter))
                                    .encrypt(Collections.singletonList(model));
                        }
                    }).show();
                }
            }
        });
    }

    @Override
    public void initView() {
        type = getIntent().getStringExtra(KEY_TYPE);
        // An optional title extra is shown first, but any of the six known types overwrites it
        // below; startActivity never sets this extra.
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            binding.tvTitle.setText(title);
        }
        pop = new FilterPopup(mContext);
        if (TextUtils.equals("image", type)) {
            binding.tvTitle.setText("图片");
            filterArray = new String[]{"png", "jpg", "jpeg"};
        } else if (TextUtils.equals("video", type)) {
            binding.tvTitle.setText("视频");
            filterArray = new String[]{"mp4", "mkv", "3gp"};
        } else if (TextUtils.equals("audio", type)) {
            binding.tvTitle.setText("音频");
            filterArray = new String[]{"mp3", "aac", "wav"};
        } else if (TextUtils.equals("document", type)) {
            binding.tvTitle.setText("文档");
            filterArray = DocumentSuffixes.DOCUMENT;
        } else if (TextUtils.equals("apk", type)) {
            binding.tvTitle.setText("安装包");
            filterArray = new String[]{"apk"};
        } else if (TextUtils.equals("zip", type)) {
            binding.tvTitle.setText("压缩包");
            filterArray = DocumentSuffixes.ZIP;
        }
        // The adapter starts with null data; rows arrive only through initDatas's callback.
        adapter = new LocalMediaAdapter(mContext, null, R.layout.item_local_file, type);
        binding.ry.setLayoutManager(new LinearLayoutManager(mContext));
        binding.ry.addItemDecoration(new SimplePaddingDecoration(mContext, SizeUtils.dp2px(12)));
        binding.ry.setAdapter(adapter);
        initDatas(filterArray);
        BaseCoreManager.getInstance().attach(this);

    }


    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        // Both back buttons close the screen.
        if (id == R.id.iv_title_back || id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_title_right) {
            changeEditStatus();
        } else if (id == R.id.tv_delete) {
            // This is the adapter's own selected list, passed to delete(List) unchanged once the
            // user confirms.
            List<ZFileBean> selected = adapter.getSelectedData();
            if (selected.isEmpty()) {
                ToastUtils.showShort("请选择要删除的文件");
            } else {
                DialogUtil.showConfirmRreceiptDialog(mContext, "删除文件", "是否要删除所选择的文件?", new ConfirmDialog.OnDialogClickListener() {
                    @Override
                    public void confirm() {
                        delete(selected);
                    }

                    @Override
                    public void cancel() {

                    }
                });
            }
        }
    }


    /**
     * Toggles manage mode: the right title button switches text, the delete bar shows or hides,
     * the adapter switches state, and the tip resets to a zero count.
     */
    private void changeEditStatus() {
        isEdit = !isEdit;
        binding.tvTitleRight.setText(isEdit ? "取消" : "管理");
        binding.llDelete.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        adapter.changeEditStatus(isEdit);
        binding.tvSelectedTip.setText("你已选择0个文件");
    }

    private void delete(ZFileBean file) {
        // A file that fails to delete keeps its row, and no toast shows.
        if (FileUtils.delete(file.getFilePath())) {
            MediaScannerConnection.scanFile(mContext, new String[]{file.getFilePath()}, null, null);
            ToastUtils.showShort("删除成功");
            adapter.remove(file);
        }
    }

    /**
     * Deletes each file on its own and removes only the ones that succeeded, with a single success
     * toast for the batch. Example: three selected and one fails, so two rows go, one toast shows
     * and the failed file's row stays.
     */
    private void delete(List<ZFileBean> fileList) {
        List<ZFileBean> deleted = new ArrayList<>();
        for (ZFileBean file : fileList) {
            if (FileUtils.delete(file.getFilePath())) {
                deleted.add(file);
                // Scanning the removed path lets the media store drop its entry for it.
                MediaScannerConnection.scanFile(mContext, new String[]{file.getFilePath()}, null, null);
            }
        }
        if (!deleted.isEmpty()) {
            ToastUtils.showShort("删除成功");
        }
        adapter.removeData(deleted);
        // Manage mode is left after every batch, even when nothing was deleted.
        changeEditStatus();
    }

    /**
     * Rescans for the given suffixes and replaces all rows. Any open manage mode is closed first,
     * so the reloaded list starts outside it with the delete bar hidden.
     */
    private void initDatas(String[] docArray) {
        if (isEdit) {
            changeEditStatus();
        }
        MyLoadingDialog dialog = new MyLoadingDialog();
        dialog.showAllowingStateLoss(getSupportFragmentManager(), "  ");
        new ZFileAsyncImpl(mContext, new ZFileAsync.CallBack() {
            @Override
            public void invoke(List<ZFileBean> list) {
                // A null and an empty result are treated alike: the rows are cleared, the empty
                // view shows and the manage button hides. INVISIBLE keeps the button's space in
                // the title bar. The dialog is hidden in both branches.
                if (list == null || list.isEmpty()) {
                    binding.tvDataEmpty.setVisibility(View.VISIBLE);
                    adapter.addAllAndClear(list);
                    binding.tvTitleRight.setVisibility(View.INVISIBLE);
                } else {
                    binding.tvDataEmpty.setVisibility(View.GONE);
                    adapter.addAllAndClear(list);
                    binding.tvTitleRight.setVisibility(View.VISIBLE);
                }
                dialog.hideDialog();
            }
        }).start(docArray);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_local_media_list);
    }

    /**
     * Launches this screen with only the category extra, so the title comes from the type branch
     * in initView.
     */
    public static void startActivity(Context mContext, String type) {
        Intent intent = new Intent(mContext, LocalMediaListActivity.class);
        intent.putExtra(KEY_TYPE, type);
        mContext.startActivity(intent);
    }
}
