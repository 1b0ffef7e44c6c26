/*
 * Shows a contact's name and phone number in a full-width dialog anchored to the bottom of the
 * screen, with a close button and a button that copies the number to the clipboard. The record
 * comes in through the constructor. onCreate sets up the window, inflates the bound layout, fills
 * it from the record and sends every click to onButtonClick. The clipboard manager is looked up
 * during that setup, so copying works only after onCreate has run.
 */
package com.tool.newtool97.widget.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ScreenUtils;
import com.lsrklhc.cshd.R;
import com.tool.newtool97.databinding.DialogContactsInfoBinding;
import com.welnovel.filetransmission.entitys.TransmissionRecordEntity;
import com.viterbi.common.utils.ToastUtils;

public class ContactsInfoDialog extends Dialog {

    private final Context context;

    private DialogContactsInfoBinding binding;
    /**
     * May be null; then the layout keeps its default texts and the copy button does nothing.
     */
    TransmissionRecordEntity record;

    public ContactsInfoDialog(@NonNull Context context, TransmissionRecordEntity entity) {
        super(context);
        this.context = context;
        this.record = entity;
    }

    private void bindRecord() {

        // The clipboard is fetched here, during onCreate, rather than in the constructor;
        // onButtonClick relies on it being set before any click arrives.
        clipboard = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (record != null) {
            binding.portrait.setContent(record.getName());
            binding.tvName02.setText(record.getName());
            binding.tv02.setText(record.getPhoneNumber());

        }
    }
    ClipboardManager clipboard;

    public void onButtonClick(View view) {
        if (view.getId() == R.id.iv_close) {
            dismiss();
        }  else if (view.getId() == R.id.iv_copy) {

            if (record != null) {
                // Copies the phone number as plain text under a fixed label, then confirms with a
                // short toast.
                ClipData cd = ClipData.newPlainText("label", record.getPhoneNumber());
                clipboard.setPrimaryClip(cd);

                ToastUtils.showShort("已复制到剪切板");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        window.setGravity(Gravity.BOTTOM);

        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.requestFeature(Window.FEATURE_NO_TITLE);

        WindowManager.LayoutParams params = window.getAttributes();
        // Screen width, bottom gravity and zero decor padding together make the dialog span the
        // bottom edge from side to side.
        params.width = ScreenUtils.getScreenWidth();
        window.setAttributes(params);

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_contacts_info,null, false);

        setContentView(binding.getRoot());
        bindRecord();
        // One handler serves the whole layout and tells the buttons apart by view id.
        binding.setOnClickListener(this::onButtonClick);
    }
}
