/*
 * Shows a centred yes/no message dialog whose title can replace the layout's default text, and
 * reports a confirm to a MessageConfirmListener. Any click in the layout closes the dialog; only
 * the confirm button calls the listener first.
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
import com.tool.newtool97.databinding.LayoutCustomDialogBinding;

public class MessageConfirmDialog extends Dialog implements DialogInterface.OnDismissListener {

    private final Context context;

    private LayoutCustomDialogBinding binding;

    private String title;
    private MessageConfirmListener listener;

    public MessageConfirmDialog(@NonNull Context context, MessageConfirmListener listener) {
        // Passes an empty title, so the layout's own title text stays in place.
        this(context, "", listener);
    }

    public MessageConfirmDialog(@NonNull Context context, String title, MessageConfirmListener listener) {
        super(context);
        this.context = context;
        this.title = title;
        this.listener = listener;
    }

    /**
     * Called after setContentView because it writes into the inflated binding; a null or empty
     * title is skipped.
     */
    private void updateTitle() {
        if (!TextUtils.isEmpty(title)) {
            binding.tvTitle.setText(title);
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
        // Written back unchanged, so unlike the full-width dialogs the size comes from the layout.
        window.setAttributes(params);

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_custom_dialog,null, false);

        setContentView(binding.getRoot());
        binding.setOnClickListener(this::onButtonClick);
        setOnDismissListener(this);
        updateTitle();
    }

    public void onButtonClick(View view) {

        if (view.getId() == R.id.tv_confirm) {
            if (listener != null) {
                // Called before dismiss, so any work started here, such as showing another dialog,
                // begins while this one is still on screen.
                listener.onConfirm();
            }
        }

        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
    }

    /**
     * Callers pass a lambda; the callback carries no data, so the action must be captured inside
     * that lambda.
     */
    public interface MessageConfirmListener{
        void onConfirm();
    }
}
