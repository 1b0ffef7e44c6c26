package com.tool.newtool97.ui.encrypt.encrypt;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.FileUtils;
import com.kathline.library.content.ZFileBean;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.utils.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Encrypts files by moving them into the app's private encrypted space, a folder of its internal
 * storage that other apps and the storage scans do not reach.
 */
public class EncryptFilePresenter extends BasePresenter {
    private final Context context;
    private final EncryptCallback callback;

    public EncryptFilePresenter(Context context, EncryptCallback callback) {
        this.context = context.getApplicationContext();
        this.callback = callback;
    }

    /**
     * Moves the files off the main thread, then hands the ones moved to onSuccess on the main
     * thread; onError hears when the encrypted space cannot be made.
     */
    public void encrypt(List<ZFileBean> list) {
        List<ZFileBean> files = new ArrayList<>(list);
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            File dir = new File(context.getFilesDir(), "encrypt");
            if (!dir.isDirectory() && !dir.mkdirs()) {
                main.post(() -> callback.onError(new IOException("cannot create " + dir)));
                return;
            }
            List<ZFileBean> done = new ArrayList<>();
            for (ZFileBean bean : files) {
                if (FileUtils.move(bean.getFilePath(), new File(dir, bean.getFileName()).getPath())) {
                    MediaScannerConnection.scanFile(context, new String[]{bean.getFilePath()}, null, null);
                    done.add(bean);
                }
            }
            main.post(() -> callback.onSuccess(done));
        }, "encrypt-files").start();
    }

    public interface EncryptCallback {
        void onSuccess(List<ZFileBean> list);

        void onError(Throwable e);
    }

    /** Toasts the outcome and, on success, removes the encrypted files from the list's adapter. */
    public static class RemoveFromListCallback implements EncryptCallback {
        private final BaseRecylerAdapter<ZFileBean> adapter;

        public RemoveFromListCallback(BaseRecylerAdapter<ZFileBean> adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onSuccess(List<ZFileBean> list) {
            ToastUtils.showShort("加密成功");
            adapter.remove(list);
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.showShort("加密失败");
        }
    }
}
