/*
 * Chooses one list fragment from the fileType extra, sets the matching toolbar title and puts the
 * fragment in the container. The fragment later calls sendFile here, which hands the path and type
 * to FileTransfer's background send.
 */
package com.tool.newtool97.ui.transmissio;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.lsrklhc.cshd.R;
import com.tool.newtool97.databinding.ActivityTransferFileBinding;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.welnovel.filetransmission.transfer.FileTransfer;

/**
 * Shows the list of one file type (1 pictures, 2 videos, 4 zips, 7 documents) and sends the file
 * that its list picks to the receiver.
 */
public class TransferFileActivity extends WrapperBaseActivity<ActivityTransferFileBinding, BasePresenter> {
    private static final String KEY_FILE_TYPE = "fileType";

    /**
     * Callers should start the screen through this method, so the extra uses the same key that
     * initView reads.
     */
    public static void start(Context context, int fileType) {
        context.startActivity(new Intent(context, TransferFileActivity.class).putExtra(KEY_FILE_TYPE, fileType));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_transfer_file);
    }

    @Override
    public void initView() {
        Fragment list;
        // A missing extra, or any unlisted value such as 3, falls to the default case and shows
        // pictures.
        switch (getIntent().getIntExtra(KEY_FILE_TYPE, 1)) {
            case 2:
                initToolBar("发送视频");
                list = VideoListFragment.newInstance();
                break;
            case 4:
                initToolBar("发送压缩包");
                list = ZipListFragment.newInstance();
                break;
            case 7:
                initToolBar("发送文档");
                list = WordListFragment.newInstance();
                break;
            default:
                initToolBar("发送图片");
                list = PictureListFragment.newInstance();
                break;
        }
        // After recreation the fragment manager has already restored the list, so adding it again
        // would stack a second one. In that case the instance built above goes unused.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_container) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, list).commit();
        }
    }

    /** Sends the picked file of the given type to the receiver and stores its send record. */
    public void sendFile(String path, int fileType) {
        // The type comes from the calling list fragment, for example 1 from the picture list.
        FileTransfer.sendInBackground(this, path, fileType);
    }

    @Override
    public void bindEvent() {
    }

    @Override
    public void onClickCallback(View v) {
    }
}
