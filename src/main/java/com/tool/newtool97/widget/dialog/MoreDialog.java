/*
 * Shows a dialog pinned to the bottom of the screen, as wide as the screen, with a transparent
 * window background and no title bar, whose content is the layout_more view inflated through data
 * binding. Each click that the layout sends through its bound listener goes to the caller's
 * ClickListener and then closes the dialog.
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
import com.tool.newtool97.databinding.LayoutMoreBinding;

public class MoreDialog extends Dialog implements DialogInterface.OnDismissListener {

    private LayoutMoreBinding binding;
    private final Context context;


    private String title;


    private ClickListener clickListener;


    /**
     * Delegates to the full constructor with an empty title.
     */
    public MoreDialog(@NonNull Context context, ClickListener clickListener) {

        this(context, "", clickListener);
    }

    public MoreDialog(@NonNull Context context, String title, ClickListener clickListener) {
        super(context);
        this.context = context;
        this.title = title;
        this.clickListener = clickListener;
    }

    /**
     * Receives every click the layout forwards; the caller's listener runs first if one is set,
     * and the dialog is dismissed whether or not a listener exists.
     */
    public void onButtonClick(View view) {
        if (clickListener != null) {
            clickListener.onClick(view);
        }
        dismiss();

    }


    /**
     * All window settings here come before setContentView, and the width written into the layout
     * parameters only takes effect once it is written back through setAttributes.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // 软键盘弹出位置
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //项目底部位置
        window.setGravity(Gravity.BOTTOM);
        // requestFeature must come before getDecorView, which builds the window's layout.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.getDecorView().setPadding(0, 0, 0, 0);
        //背景颜色透明
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        //宽度为屏幕宽度
        lp.width = ScreenUtils.getScreenWidth();
        window.setAttributes(lp);
        // Inflated without a parent, so the window width set above decides how wide the content
        // can be.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_more, null, false);
        setContentView(binding.getRoot());
        // One method reference serves the whole layout, so every view bound to this listener
        // shares the click-then-dismiss path of onButtonClick.
        binding.setOnClickListener(this::onButtonClick);
        setOnDismissListener(this);
        initViews();
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
    }


    private void initViews() {
    }


    /**
     * Receives the clicked view, and is called before the dialog dismisses.
     */
    public interface ClickListener {
        void onClick(View view);
    }

}
