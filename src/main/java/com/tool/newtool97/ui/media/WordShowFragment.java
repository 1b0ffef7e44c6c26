/*
 * Shows a list of files matching the filter array passed in through the fragment arguments and
 * offers per-file and batch actions on them. loadFiles fetches the list in the background on each
 * resume and on pull-to-refresh, and it always leaves selection mode first. Tapping a row opens
 * the file, or adds it to the selection when selection mode is on. The select icon turns selection
 * mode on and shows the edit bar, whose buttons act on the checked files. They can zip, copy or
 * move the files into a folder picked in a dialog, delete them after confirmation, or encrypt them
 * through a lazily created presenter, and most of these actions reload the list when done.
 */
package com.tool.newtool97.ui.media;

import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ZipUtils;
import com.kathline.library.content.ZFileBean;
import com.kathline.library.content.ZFileConfiguration;
import com.kathline.library.content.ZFileContent;
import com.kathline.library.async.ZFileAsyncImpl;
import com.kathline.library.ui.dialog.ZFileSelectFolderDialog;
import com.kathline.library.util.ZFileOpenUtil;
import com.lsrklhc.cshd.R;
import com.tool.newtool97.databinding.FragmentWordBinding;
import com.tool.newtool97.ui.adapter.MediaAdapter;
import com.tool.newtool97.ui.encrypt.encrypt.EncryptFilePresenter;
import com.tool.newtool97.widget.dialog.FileMoreDialog;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;
import com.viterbi.common.widget.view.SimplePaddingDecoration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WordShowFragment extends BaseFragment<FragmentWordBinding, BasePresenter> {
    /**
     * Also used as the fragment tag when the folder dialogs are shown and checked with
     * checkFragmentByTag.
     */
    private String TAG = "WordShowFragment";

    private static final String ARG_PARAM1 = "param1";
    /**
     * Read from ARG_PARAM1 in onCreate and passed to the async loader; stays null when the
     * fragment has no arguments.
     */
    private String[] filterArray;
    /**
     * Created in initView, and loadFiles returns early while it is still null.
     */
    private MediaAdapter adapter;

    /**
     * openSelect runs only while getaBoolean() reports selection mode, so this pairs with
     * openEditBar and does nothing extra when the mode is already off.
     */
    private void closeEditBar() {
        binding.llEdit.setVisibility(View.GONE);
        if (adapter.getaBoolean())
            adapter.openSelect();
    }

    /**
     * Files are deleted only when the dialog is confirmed. Each file that deletes successfully is
     * rescanned, removed from the adapter and gets its own toast, so three deleted files give
     * three toasts. A file that fails stays in the list with no message.
     */
    private void delete(List<ZFileBean> beans) {
        DialogUtil.showConfirmRreceiptDialog(mContext, getString(R.string.celar), "是否删除文件", new ConfirmDialog.OnDialogClickListener() {
            @Override
            public void confirm() {
                for (ZFileBean bean : beans) {
                    if (FileUtils.delete(bean.getFilePath())) {
                        MediaScannerConnection.scanFile(mContext, new String[]{bean.getFilePath()}, null, null);
                        ToastUtils.showShort("删除成功");
                        adapter.remove(bean);
                    }
                }
            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * Built on the first encrypt request with a callback that holds the adapter, and reused after
     * that.
     */
    private EncryptFilePresenter encryptFilePresenter;

    private void encryptFile(List<ZFileBean> list) {
        if (encryptFilePresenter == null) {
            encryptFilePresenter = new EncryptFilePresenter(requireContext(), new EncryptFilePresenter.RemoveFromListCallback(adapter));
        }
        encryptFilePresenter.encrypt(list);
    }

    private void loadFiles() {
        if (adapter == null) {
            return;
        }
        // Leaving selection mode before the reload keeps the edit bar from pointing at rows that
        // the new list replaces.
        closeEditBar();
        new ZFileAsyncImpl(mContext, new com.kathline.library.async.ZFileAsync.CallBack() {
            @Override
            public void invoke(List<ZFileBean> list) {
                // A null or empty result shows the error text, but the adapter still receives that
                // result, which clears the old rows.
                if (list == null || list.isEmpty()) {
                    binding.tvError.setVisibility(View.VISIBLE);
                } else {
                    binding.tvError.setVisibility(View.GONE);
                }
                adapter.addAllAndClear(list);
            }
        }).start(filterArray);
    }

    /**
     * Keeping the filter in the arguments lets onCreate read it back when the fragment is
     * recreated.
     */
    public static WordShowFragment newInstance(String[] filterArray) {
        WordShowFragment fragment = new WordShowFragment();
        Bundle args = new Bundle();
        args.putStringArray(ARG_PARAM1, filterArray);
        fragment.setArguments(args);
        return fragment;
    }

    private void openEditBar() {
        binding.llEdit.setVisibility(View.VISIBLE);
        adapter.openSelect();
    }

    public void onBottomMenuClick(View view) {
        // This list is captured once, and the folder-dialog listeners below act on it later, after
        // a folder is chosen.
        List<ZFileBean> checked = adapter.getCheckedList();
        if (checked.size() == 0) {
            ToastUtils.showShort("请选择文件");
            return;
        }
        new ZFileConfiguration().setBoxStyle(0);
        switch (view.getId()) {
            case R.id.pass:
                ZFileContent.checkFragmentByTag(mContext, TAG);
                ZFileSelectFolderDialog zipDialog = ZFileSelectFolderDialog.newInstance("压缩");
                zipDialog.setSelectFolderListener(new ZFileSelectFolderDialog.SelectFolderListener() {
                    @Override
                    public void invoke(String path) {
                        // Only the file paths go into the archive.
                        List<String> list = new ArrayList<>();
                        for (ZFileBean bean : checked) {
                            list.add(bean.getFilePath());
                        }
                        try {
                            // The archive is named after the first checked file: checked a.doc and
                            // b.doc with folder /x give /x/a.doc.zip. An IOException shows its
                            // toast, and the list reloads either way.
                            if (ZipUtils.zipFiles(list, path + "/" + checked.get(0).getFileName() + ".zip")) {
                                ToastUtils.showShort("压缩成功");
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            ToastUtils.showShort("压缩失败");
                        }
                        loadFiles();
                    }
                });
                zipDialog.show(getChildFragmentManager(), TAG);
                break;
            case R.id.copy:
                ZFileContent.checkFragmentByTag(mContext, TAG);
                ZFileSelectFolderDialog copyDialog = ZFileSelectFolderDialog.newInstance("复制");
                copyDialog.setSelectFolderListener(new ZFileSelectFolderDialog.SelectFolderListener() {
                    @Override
                    public void invoke(String path) {
                        // Starts true and is ANDed with each copy result, so one failure among
                        // several gives the failure toast even though the other copies stay. The
                        // scan runs for every target whether or not its copy succeeded.
                        boolean copied = true;
                        for (ZFileBean bean : checked) {
                            // The target keeps the source file name inside the chosen folder, and
                            // the copy is scanned.
                            String target = path + "/" + bean.getFileName();
                            copied &= FileUtils.copy(bean.getFilePath(), target);
                            MediaScannerConnection.scanFile(mContext, new String[]{target}, null, null);
                        }
                        loadFiles();
                        ToastUtils.showShort(copied ? "复制成功" : "复制失败");
                    }
                });
                copyDialog.show(getChildFragmentManager(), TAG);
                break;
            case R.id.move:
                ZFileContent.checkFragmentByTag(mContext, TAG);
                ZFileSelectFolderDialog moveDialog = ZFileSelectFolderDialog.newInstance("移动");
                moveDialog.setSelectFolderListener(new ZFileSelectFolderDialog.SelectFolderListener() {
                    @Override
                    public void invoke(String path) {
                        // Same all-or-report logic as copy. Moved files are not rescanned here,
                        // and the list reloads before the toast.
                        boolean moved = true;
                        for (ZFileBean bean : checked) {
                            moved &= FileUtils.move(bean.getFilePath(), path + "/" + bean.getFileName());
                        }
                        loadFiles();
                        ToastUtils.showShort(moved ? "移动成功" : "移动失败");
                    }
                });
                moveDialog.show(getChildFragmentManager(), TAG);
                break;
            case R.id.delete:
                delete(checked);
                break;
            case R.id.encrypt:
                encryptFile(checked);
                break;

        }
    }

    @Override
    public void bindEvent() {
        // Batch bar buttons all route to onBottomMenuClick, which switches on the view id.
        binding.setOnItemListener(this::onBottomMenuClick);

        binding.swipeFresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadFiles();
                // The spinner is hidden right after the async load starts, not when it finishes.
                binding.swipeFresh.setRefreshing(false);
            }
        });
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<ZFileBean>() {
            @Override
            public void onItemClick(View view, int position, ZFileBean zFileBean) {
                // Outside selection mode a tap opens the file; inside it the item goes to
                // addSelected instead.
                if (!adapter.getaBoolean()) {
                    ZFileOpenUtil.open(zFileBean.getFilePath(), view);
                } else {
                    adapter.addSelected(zFileBean);
                }
            }
        });
        adapter.setButtonClickListener(new BaseRecylerAdapter.ButtonClickListener<ZFileBean>() {
            @Override
            public void onButtonClick(View view, int position, ZFileBean zFileBean) {
                if (view.getId() == R.id.iv_select) {
                    // The first press on a select icon turns on selection mode and shows the bar,
                    // and then that item is selected.
                    if (!adapter.getaBoolean()) openEditBar();
                    adapter.addSelected(zFileBean);
                } else if (view.getId() == R.id.iv_more) {
                    FileMoreDialog dialog = new FileMoreDialog(mContext, zFileBean.getFilePath(), new FileMoreDialog.FileMoreListener() {
                        @Override
                        public void onRename(String path) {
                            // The reload is posted on the swipe layout's queue with a 200 ms delay
                            // instead of running at once.
                            binding.swipeFresh.postDelayed(() -> refresh(), 200);
                        }

                        @Override
                        public void onDelete() {
                            // A single file is wrapped in a list so it goes through the same
                            // confirm-and-delete path as a batch.
                            List<ZFileBean> files = new ArrayList<>();
                            files.add(zFileBean);
                            delete(files);
                        }

                        @Override
                        public void onEncrypt() {
                            encryptFile(Collections.singletonList(zFileBean));
                        }

                        private void refresh() {
                            loadFiles();
                        }
                    });
                    dialog.show();
                }
            }
        });
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_word;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built without newInstance.
        if (getArguments() != null) {
            filterArray = getArguments().getStringArray(ARG_PARAM1);

        }
    }

    @Override
    public void initView() {
        // Starts with no data; loadFiles fills it once the fragment resumes.
        adapter = new MediaAdapter(mContext, null, R.layout.item_media);
        binding.ry.setLayoutManager(new LinearLayoutManager(mContext));
        binding.ry.setAdapter(adapter);
        // The 16 dp padding is converted to pixels for the decoration.
        binding.ry.addItemDecoration(new SimplePaddingDecoration(mContext, SizeUtils.dp2px(16)));

    }

    @Override
    public void onResume() {
        super.onResume();
        // The list reloads on every resume, so file changes made outside this screen show up.
        loadFiles();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen turns selection mode off and hides the edit bar.
        closeEditBar();
    }

    @Override
    public void onClickCallback(View v) {

    }
}
