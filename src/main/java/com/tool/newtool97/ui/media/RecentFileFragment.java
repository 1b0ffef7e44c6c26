/*
 * Fragment form of the local file list, fixed to images: initView sets type to "image", so
 * filterArray is always png, jpg and jpeg. initDatas shows a loading dialog through the child
 * fragment manager and lets ZFileAsyncImpl fill the adapter. bindEvent wires row taps, row buttons
 * and pull-to-refresh to that adapter, so it needs initView to have run first. There is no delete
 * bar or selection tip; rows are deleted through each row's more dialog.
 */
package com.tool.newtool97.ui.media;

import android.media.MediaScannerConnection;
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
import com.tool.newtool97.databinding.FragmentRecentFileBinding;
import com.tool.newtool97.ui.adapter.LocalMediaAdapter;
import com.tool.newtool97.ui.dkplayer.DkPlayerActivity;
import com.tool.newtool97.ui.encrypt.encrypt.EncryptFilePresenter;
import com.tool.newtool97.widget.dialog.MyLoadingDialog;
import com.tool.newtool97.widget.dialog.FileMoreDialog;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.widget.view.SimplePaddingDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RecentFileFragment extends BaseFragment<FragmentRecentFileBinding, BasePresenter> {

    public static final String KEY_TYPE = "FILE_TYPE";


    private LocalMediaAdapter adapter;

    private String type;
    private boolean isEdit;
    private String[] filterArray;

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        // The spinner is cleared immediately, and the reload with the same suffixes runs one
        // second later under the loading dialog.
        binding.swipeFresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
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
                if (!adapter.getaBoolean()) {
                    // Outside the adapter's edit state a tap opens the file. A
                    // VideoType result goes to DkPlayerActivity; anything else goes to
                    // openFile with the tapped view.
                    if (ZFileTypeManage.getTypeManager().getFileType(model.getFilePath()) instanceof VideoType) {
                        DkPlayerActivity.start(mContext, model.getFilePath(), "", false);
                    } else {
                        ZFileTypeManage.getTypeManager().openFile(model.getFilePath(), view);
                    }
                } else {
                    // The selection lives only in the adapter; nothing on this screen shows a
                    // count.
                    adapter.addSelected(model);
                }

            }
        });
        adapter.setButtonClickListener(new BaseRecylerAdapter.ButtonClickListener<ZFileBean>() {
            @Override
            public void onButtonClick(View view, int position, ZFileBean model) {
                // The select icon acts like a row tap in the edit state; the more icon opens the
                // per-file dialog.
                if (view.getId() == R.id.iv_select) {
                    adapter.addSelected(model);
                } else if (view.getId() == R.id.iv_more) {
                    new FileMoreDialog(mContext, model.getFilePath(), new FileMoreDialog.FileMoreListener() {
                        @Override
                        public void onDelete() {
                            delete(model);
                        }

                        @Override
                        public void onRename(String str) {
                            // A rename triggers a full rescan rather than an update of the single
                            // row.
                            initDatas(filterArray);
                        }

                        @Override
                        public void onEncrypt() {
                            // The single file is passed as a one-element list, with the adapter
                            // handed over inside a RemoveFromListCallback.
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
        // The type is fixed here, so only the image branch below ever runs.
        type = "image";
        if (TextUtils.equals("image", type)) {
            filterArray = new String[]{"png", "jpg", "jpeg"};
        } else if (TextUtils.equals("video", type)) {
            filterArray = new String[]{"mp4", "mkv", "3gp"};
        } else if (TextUtils.equals("audio", type)) {
            filterArray = new String[]{"mp3", "aac", "wav"};
        } else if (TextUtils.equals("document", type)) {
            filterArray = DocumentSuffixes.DOCUMENT;
        } else if (TextUtils.equals("apk", type)) {
            filterArray = new String[]{"apk"};
        } else if (TextUtils.equals("zip", type)) {
            filterArray = DocumentSuffixes.ZIP;
        }
        // Same adapter and row layout as the activity's list, starting with null data until
        // initDatas's callback fills it.
        adapter = new LocalMediaAdapter(mContext, null, R.layout.item_local_file, type);
        binding.rv.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rv.addItemDecoration(new SimplePaddingDecoration(mContext, SizeUtils.dp2px(12)));
        binding.rv.setAdapter(adapter);
        initDatas(filterArray);
    }


    @Override
    public void onClickCallback(View v) {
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
     * Deletes files one by one and removes only the successes, with one toast for any number of
     * them. Example: four files with two failures leave two rows in place and drop the other two.
     * No mode change follows, unlike the activity.
     */
    private void delete(List<ZFileBean> fileList) {
        List<ZFileBean> deleted = new ArrayList<>();
        for (ZFileBean file : fileList) {
            if (FileUtils.delete(file.getFilePath())) {
                deleted.add(file);
                // Scanning the deleted path lets the media store drop its entry for it.
                MediaScannerConnection.scanFile(mContext, new String[]{file.getFilePath()}, null, null);
            }
        }
        if (!deleted.isEmpty()) {
            ToastUtils.showShort("删除成功");
        }
        adapter.removeData(deleted);
    }

    /**
     * Rescans and replaces all rows; unlike the activity, it touches neither an edit state nor a
     * manage button.
     */
    private void initDatas(String[] docArray) {
        MyLoadingDialog dialog = new MyLoadingDialog();
        // The child fragment manager ties the dialog to this fragment rather than to the host
        // activity.
        dialog.showAllowingStateLoss(getChildFragmentManager(), "  ");
        new ZFileAsyncImpl(mContext, new ZFileAsync.CallBack() {
            @Override
            public void invoke(List<ZFileBean> list) {
                // Null and empty both clear the rows and show the empty view, and the dialog is
                // hidden in either branch.
                if (list == null || list.isEmpty()) {
                    binding.tvDataEmpty.setVisibility(View.VISIBLE);
                    adapter.addAllAndClear(list);
                } else {
                    binding.tvDataEmpty.setVisibility(View.GONE);
                    adapter.addAllAndClear(list);
                }
                dialog.hideDialog();
            }
        }).start(docArray);
    }


    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_recent_file;
    }

}
