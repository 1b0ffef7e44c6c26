/*
 * Builds a titleless confirm dialog on a transparent window from the dialog_confirm layout and
 * fills in its title and message when the dialog is created. The confirm button dismisses the
 * dialog and then calls confirm. The cancel button and the back key both go through cancel(),
 * whose cancel listener calls cancel on the listener. The listener may be null, and then it gets
 * no calls.
 */
package com.viterbi.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lsrklhc.cshd.R;

/**
 * A title, a message and two buttons. Confirm and cancel each close the dialog and tell the
 * listener; closing it with the back key counts as cancel.
 */
public class ConfirmDialog extends Dialog {

    private final String title;
    private final String content;
    private final OnDialogClickListener listener;

    public ConfirmDialog(@NonNull Context context, String title, String content, OnDialogClickListener listener) {
        super(context);
        this.title = title;
        this.content = content;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // requestFeature must run before setContentView, because Android throws once content has
        // been added.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        // Replaces the window's default background, so only the layout's own views are drawn.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_confirm);
        TextView titleView = findViewById(R.id.tv_title);
        titleView.setText(title);
        TextView contentView = findViewById(R.id.tv_content);
        contentView.setText(content);
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // dismiss, unlike cancel, does not fire the cancel listener, so a confirm never also
            // reports a cancel.
            dismiss();
            if (listener != null) {
                listener.confirm();
            }
        });
        // Going through cancel() lets the single cancel listener below handle both this button and
        // the back key.
        findViewById(R.id.tv_cancel).setOnClickListener(v -> cancel());
        setOnCancelListener(d -> {
            if (listener != null) {
                listener.cancel();
            }
        });
    }

    public interface OnDialogClickListener {
        void confirm();

        void cancel();
    }
}
