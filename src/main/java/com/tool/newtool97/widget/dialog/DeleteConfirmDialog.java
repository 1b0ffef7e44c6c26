/*
 * Asks the user to confirm a deletion in a centred dialog as wide as the screen, with an optional
 * title, optional tip text and a callback from the caller. onCreate configures the window,
 * inflates the layout, applies the texts and sends all clicks to onConfirmClick. That handler
 * closes the dialog on any click and calls back only for the right-hand button.
 */
package com.tool.newtool97.widget.dialog;

import android.app.Dialog;
import android.content.Context;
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

import com.blankj.utilcode.util.ScreenUtils;
import com.lsrklhc.cshd.R;
import com.tool.newtool97.databinding.DialogDeleteConfirmBinding;

public class DeleteConfirmDialog extends Dialog {

    private final Context context;

    private DialogDeleteConfirmBinding binding;

    String title;
    String tips;
    private DeleteConfirmListener listener;

    public DeleteConfirmDialog(@NonNull Context context, String title, String tips, DeleteConfirmListener listener) {
        super(context);
        this.context = context;
        this.title = title;
        this.tips = tips;
        this.listener = listener;
    }

    /**
     * A null or empty title or tip leaves the layout's own text in place, so callers can pass null
     * to keep the defaults.
     */
    private void bindData() {
        if (!TextUtils.isEmpty(title)) {
            binding.tvTitle.setText(title);
        }

        if (!TextUtils.isEmpty(tips)) {
            binding.tvTips.setText(tips);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        window.setGravity(Gravity.CENTER);

        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.requestFeature(Window.FEATURE_NO_TITLE);

        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ScreenUtils.getScreenWidth();
        window.setAttributes(params);

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_delete_confirm,null, false);

        setContentView(binding.getRoot());
        bindData();
        binding.setOnClickListener(this::onConfirmClick);
    }

    public void onConfirmClick(View view) {
        // Any click closes the dialog first, so the callback runs after dismissal and every other
        // clickable view acts as cancel.
        dismiss();

        if (view.getId() == R.id.tv_right) {
            if (listener != null) {
                // Skipped without notice when no listener was given.
                listener.onConfirm();
            }
        }
    }

    /**
     * Callers implement this to carry out the deletion; it takes no arguments, so the caller must
     * remember what is to be deleted.
     */
    public interface DeleteConfirmListener{
        void onConfirm();
    }
}
