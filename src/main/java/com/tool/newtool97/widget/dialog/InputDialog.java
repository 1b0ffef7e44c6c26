/*
 * Asks for a file name in a centred dialog whose text field starts with an initial value and takes
 * focus, so the keyboard opens. Confirming passes the trimmed text to an InputListener and closes
 * the dialog. A blank entry keeps the dialog open and shows a toast, and any other button closes
 * it without a callback.
 */
package com.tool.newtool97.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.lsrklhc.cshd.R;
import com.tool.newtool97.databinding.LayoutInputDialogBinding;
import com.viterbi.common.utils.ToastUtils;

public class InputDialog extends Dialog implements DialogInterface.OnDismissListener {

    private final Context context;

    private LayoutInputDialogBinding binding;

    /**
     * Shown as the starting text, for example the current file name to be edited.
     */
    String initialText;
    private InputListener listener;

    public InputDialog(@NonNull Context context, String initialText, InputListener listener) {
        super(context, R.style.anim_dialog);
        this.context = context;
        this.initialText = initialText;
        this.listener = listener;
    }

    private void fillInitialText() {
        binding.etContent.setText(initialText);
        // Focus together with SOFT_INPUT_STATE_VISIBLE below makes the keyboard appear when the
        // dialog opens.
        binding.etContent.requestFocus();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        window.setGravity(Gravity.CENTER);

        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.requestFeature(Window.FEATURE_NO_TITLE);

        // Attributes are read and written back unchanged, so the width comes from the layout and
        // theme rather than the screen width.
        WindowManager.LayoutParams params = window.getAttributes();
        window.setAttributes(params);

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_input_dialog,null, false);

        setContentView(binding.getRoot());
        binding.setOnClickListener(this::onButtonClick);
        setOnDismissListener(this);
        fillInitialText();
    }

    public void onButtonClick(View view) {

        if (view.getId() == R.id.tv_confirm) {
            // Trimming turns "  y.txt " into "y.txt", and an input of only spaces counts as empty.
            String name = binding.etContent.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showShort("请输入文件名");
                // Returning before dismiss keeps the dialog open so the user can correct the
                // entry.
                return;
            }
            if (listener != null) {
                listener.onConfirm(name);
            }
        }

        // Reached for any other button and after a valid confirm.
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
    }

    public interface InputListener{
        void onConfirm(String fileName);
    }
}
