/*
 * Drives the local-files tab: it shows external storage usage, opens media, document and
 * recent-file lists, and embeds a recent-files list. Every list opens through requestPermission,
 * which asks for storage permission with a confirm prompt and calls the given listener only after
 * a grant. onResume refreshes the usage bar and label each time and adds RecentFileFragment at
 * most once, using isAdd to remember that it did.
 */
package com.tool.newtool97.ui.mime.main.fra;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.SDCardUtils;
import com.lsrklhc.cshd.R;
import com.tool.newtool97.databinding.FraMainTwoBinding;
import com.tool.newtool97.ui.media.LocalMediaListActivity;
import com.tool.newtool97.ui.media.RecentFileActivity;
import com.tool.newtool97.ui.media.RecentFileFragment;
import com.tool.newtool97.ui.media.WordShowActivity;
import com.tool.newtool97.utils.VTBStringUtils;
import com.viterbi.basecore.PageKeys;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.XXPermissionManager;

public class TwoMainFragment extends BaseFragment<FraMainTwoBinding, BasePresenter> {
    /**
     * Set to true once RecentFileFragment is placed in fl_container, so later resumes do not
     * replace it again; nothing in this class clears it.
     */
    private boolean isAdd;

    private String[] getPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return new String[]{Manifest.permission.MANAGE_EXTERNAL_STORAGE};
        } else {
            return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
    }

    /**
     * Names the single permission that onResume checks: all-files access from Android 11, plain
     * read access below it, while getPermission supplies what gets requested.
     */
    private String getReadPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Manifest.permission.MANAGE_EXTERNAL_STORAGE;
        } else {
            return Manifest.permission.READ_EXTERNAL_STORAGE;
        }
    }

    public static TwoMainFragment newInstance() {
        return new TwoMainFragment();
    }

    /**
     * listener is called only with true and only after a grant; a denial shows a toast instead,
     * and a null listener is skipped. The callers' lambdas ignore the flag.
     */
    private void requestPermission(XXPermissionManager.PermissionListener listener) {
        XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(this, true, true,"", "当前功能需要使用存储权限, 点击确定查看授权详细信息和服务的具体功能用途", true,  VTBStringUtils.getPersmissionsPrompt(mContext), new XXPermissionManager.PermissionListener() {
            @Override
            public void requestResult(boolean success) {
                if (success) {
                    // 同意授权
                    if (listener!=null){
                        listener.requestResult(true);
                    }
                } else {
                    ToastUtils.showShort("请授予存储权限");
                }
            }
        }, getPermission());
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        // binding.container is passed with the host activity to CoreManager once, when the view is
        // set up.
        CoreManager.getInstance().
                loadIntoContainer(getActivity(), binding.container);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tv_pic:
                // 图片
                requestPermission(granted -> LocalMediaListActivity.startActivity(mContext, "image"));
                break;
            case R.id.tv_video:
                // 视频
                requestPermission(granted -> LocalMediaListActivity.startActivity(mContext, "video"));
                break;
            case R.id.tv_audio:
                // 音频
                requestPermission(granted -> LocalMediaListActivity.startActivity(mContext, "audio"));
                break;
            case R.id.tv_word:
                // 文档
                requestPermission(granted -> skipAct(WordShowActivity.class));
                break;
            case R.id.tv_more:
                requestPermission(granted -> skipAct(RecentFileActivity.class));
                break;
        }
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_two;
    }

    @Override
    public void onResume() {
        super.onResume();

        long totalSpace = SDCardUtils.getExternalTotalSize();//总共空间
        long freeSpace =  SDCardUtils.getExternalAvailableSize();//剩余空间
        long usedSpace =  totalSpace - freeSpace;//已用空间

        // Used fraction = 1 − free/total. With 64 GB total and 16 GB free, 1 − 0.25 = 0.75, shown
        // as 75. The int cast truncates, so 0.759 also gives 75, and if both sizes are 0, 0/0f is
        // NaN and the cast gives 0.
        float progress = 1f - freeSpace / (float) totalSpace;
        binding.progressBar.setProgress((int) (progress*100));
        // The label reads used/total, with each size formatted by VTBStringUtils.bytes2kb.
        binding.tvStorage.setText(VTBStringUtils.bytes2kb(usedSpace)+"/"+VTBStringUtils.bytes2kb(totalSpace));

        // The read permission of getReadPermission() is checked: all-files access from Android 11,
        // held when the app is the storage manager. Because this runs on each resume, the list
        // appears on the first resume after that permission is held, such as on return from the
        // prompt.
        boolean readHeld = Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(getReadPermission())
                ? Environment.isExternalStorageManager(Environment.getExternalStorageDirectory())
                : ContextCompat.checkSelfPermission(mContext, getReadPermission()) == PackageManager.PERMISSION_GRANTED;
        // Both conditions are needed: isAdd keeps the list from being added twice, and readHeld
        // keeps it out until the permission is held.
        if (!isAdd && readHeld) {
            isAdd = true;
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.fl_container, new RecentFileFragment());
            transaction.commit();
        }

        CoreManager.getInstance().
                onPageResume(getActivity(), PageKeys.MAIN_TWO);

    }


}
