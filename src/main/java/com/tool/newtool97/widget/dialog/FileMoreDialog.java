/*
 * Offers a bottom menu of file actions (rename, delete, encrypt, decrypt) for one file and
 * forwards the chosen action to a FileMoreListener. Tapping an entry opens a follow-up dialog, an
 * InputDialog for the new name or a MessageConfirmDialog for the others, and then closes the menu;
 * only confirming that follow-up performs the action. Rename and delete change the file itself
 * before notifying the listener, while encrypt and decrypt only call the listener. The constructor
 * used decides the state: a path enables rename, and the encrypted flag swaps rename for decrypt.
 */
package com.tool.newtool97.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.lsrklhc.cshd.R;
import com.tool.newtool97.databinding.LayoutFileMoreBinding;
import com.tool.newtool97.entitys.ReceiveRecordEntity;
import com.viterbi.common.utils.ToastUtils;

import java.io.File;

/**
 * 更多
 */
public class FileMoreDialog extends Dialog implements DialogInterface.OnDismissListener {

    private final Context context;

    private LayoutFileMoreBinding binding;
    /**
     * Null when built with the encrypted-flag constructor; rename is then hidden, and delete skips
     * removing a file but still calls onDelete.
     */
    String filePath;
    ReceiveRecordEntity entity;
    private FileMoreListener listener;
    /**
     * Defaults to false; only the boolean constructor sets it.
     */
    private boolean encrypted;

    /**
     * The entity must not be null, since its filePath is read at once.
     */
    public FileMoreDialog(@NonNull Context context, ReceiveRecordEntity entity, FileMoreListener listener) {
        super(context, R.style.anim_dialog);
        this.context = context;
        this.entity = entity;
        this.filePath = entity.filePath;
        this.listener = listener;
    }

    public FileMoreDialog(@NonNull Context context, String filePath, FileMoreListener listener) {
        super(context, R.style.anim_dialog);
        this.context = context;
        this.filePath = filePath;
        this.listener = listener;
    }

    public FileMoreDialog(@NonNull Context context, boolean encrypted, FileMoreListener listener) {
        super(context, R.style.anim_dialog);
        this.context = context;
        this.encrypted = encrypted;
        this.listener = listener;
    }

    private void showDecryptDialog() {

        MessageConfirmDialog dialog = new MessageConfirmDialog(context, "是否移出加密空间", () -> {
            notifyDecrypt();
        });
        dialog.show();

    }

    private void updateMenuVisibility() {

        // Encrypted items show decrypt in place of rename, and a menu without a path offers no
        // rename; the other entries stay as laid out.
        binding.tvRename.setVisibility(encrypted || filePath == null ? View.GONE : View.VISIBLE);
        binding.tvDecode.setVisibility(encrypted ? View.VISIBLE : View.GONE);
    }

    /**
     * An empty or null path skips removing the file, but onDelete is still called so the caller
     * can update its own state.
     */
    private void deleteFile() {

        if (!TextUtils.isEmpty(filePath)) {
            FileUtils.delete(filePath);
        }
        if (listener != null) {
            listener.onDelete();
        }
    }

    private void showRenameDialog() {
        // Pre-fills the input with the current name, extension included: "x.txt" for
        // /sdcard/a/x.txt.
        String fileName = new File(filePath).getName();

        InputDialog dialog = new InputDialog(context, fileName, name -> {
            renameFile(name);
        });
        dialog.show();
    }

    private void renameFile(String name) {
        // The new file stays in the same folder. For /sdcard/a/x.txt and name y.txt this gives
        // /sdcard/a/y.txt, and if that name is already taken the rename is refused with a toast.
        String newPath = new File(filePath).getParent() + File.separator + name;
        if (new File(newPath).exists()) {
            ToastUtils.showShort("该文件已存在，请重新输入文件名");
        } else {
            // FileUtils.rename takes the bare new name, not a full path. A failed rename only
            // shows its toast.
            if (!FileUtils.rename(filePath, name)) {
                ToastUtils.showShort("重命名失败");
                return;
            }

            // Scans both the old and the new path so the media store drops the old entry and
            // indexes the renamed file.
            MediaScannerConnection.scanFile(context,
                    new String[]{filePath, newPath},
                    null,
                    null);
            ToastUtils.showShort("重命名成功");
            if (listener != null) {
                listener.onRename(newPath);
            }
        }
    }

    private void showEncryptDialog() {

        MessageConfirmDialog dialog = new MessageConfirmDialog(context, "是否加密文件", () -> {
            notifyEncrypt();
        });
        dialog.show();

    }

    private void showDeleteDialog() {

        // Uses the constructor without a title, so the confirm dialog shows its layout's default
        // text.
        MessageConfirmDialog dialog = new MessageConfirmDialog(context, () -> {
            deleteFile();
        });
        dialog.show();
    }

    private void notifyDecrypt() {

        if (listener != null) {
            listener.onDecrypt();
        }
    }

    private void notifyEncrypt() {

        if (listener != null) {
            listener.onEncrypt();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        window.setGravity(Gravity.BOTTOM);

        // requestFeature must come before getDecorView, which builds the window's layout.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ScreenUtils.getScreenWidth();
        window.setAttributes(params);

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_file_more,null, false);

        setContentView(binding.getRoot());
        binding.setOnClickListener(this::onMenuClick);
        setOnDismissListener(this);
        // Runs after setContentView because it changes views in the inflated binding.
        updateMenuVisibility();
    }

    public void onMenuClick(View view) {

        if (view.getId() == R.id.tv_rename) {

            showRenameDialog();
        } else if (view.getId() == R.id.tv_delete) {
            showDeleteDialog();
        } else if (view.getId() == R.id.tv_encrypt) {
            showEncryptDialog();
        } else if (view.getId() == R.id.tv_decode) {
            showDecryptDialog();
        }
        // The menu closes after any tap; a follow-up dialog shown just before is a separate window
        // and stays open.
        this.dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
    }

    /**
     * Only onDelete must be implemented; the other callbacks do nothing unless overridden.
     */
    public static abstract class FileMoreListener {
        public void onDecrypt() {}
        public void onEncrypt() {}

        public abstract void onDelete();

        public void onRename(String newPath) {}
    }
}
