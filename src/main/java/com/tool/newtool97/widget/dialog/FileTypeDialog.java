/*
 * Shows a full-width selection sheet at the bottom of the screen, passes whichever view was tapped
 * to a FileTypeListener, then closes. The dialog does not interpret the choice itself; the
 * listener tells the options apart by view id. onCreate sets up the window and layout and sends
 * every click in the layout to onButtonClick.
 */
package com.tool.newtool97.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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
import com.tool.newtool97.databinding.LayoutFileTypeSelectBinding;

public class FileTypeDialog extends Dialog implements DialogInterface.OnDismissListener {

    private final Context context;

    private LayoutFileTypeSelectBinding binding;

    private String title;
    private FileTypeListener listener;

    /**
     * Delegates with an empty title.
     */
    public FileTypeDialog(@NonNull Context context, FileTypeListener listener) {
        this(context, "", listener);
    }

    public FileTypeDialog(@NonNull Context context, String title, FileTypeListener listener) {
        super(context);
        this.context = context;
        this.title = title;
        this.listener = listener;
    }

    private void initViews() {}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Bottom gravity plus the screen-width setting below lays the sheet along the bottom edge.
        window.setGravity(Gravity.BOTTOM);

        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.requestFeature(Window.FEATURE_NO_TITLE);

        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ScreenUtils.getScreenWidth();
        window.setAttributes(params);

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_file_type_select,null, false);

        setContentView(binding.getRoot());
        binding.setOnClickListener(this::onButtonClick);
        setOnDismissListener(this);
        initViews();
    }

    /**
     * Every click, including any close control in the layout, is forwarded before the dialog
     * closes, so the listener should ignore ids it does not handle.
     */
    public void onButtonClick(View view) {

        if (listener != null) {
            listener.onClick(view);
        }

        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
    }

    /**
     * Receives the tapped view itself; callers compare its id with the ids in the file type
     * layout.
     */
    public interface FileTypeListener {
        void onClick(View view);
    }
}
