package com.viterbi.common.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lsrklhc.cshd.R;

/**
 * A BaseActivity whose layout sits under a title bar. The bar stays hidden until initToolBar
 * gives it a title; its left image then closes the screen.
 */
public abstract class WrapperBaseActivity<VB extends ViewDataBinding, P extends BasePresenter> extends BaseActivity<VB, P> {

    private Toolbar toolBar;

    @Override
    protected VB inflateBinding(int layoutId) {
        setContentView(R.layout.layout_wrapper_base);
        toolBar = findViewById(R.id.toolbar);
        ViewGroup content = findViewById(R.id.fl_wrapper_content);
        return DataBindingUtil.inflate(getLayoutInflater(), layoutId, content, true);
    }

    protected void initToolBar(String title) {
        toolBar.setVisibility(View.VISIBLE);
        TextView titleView = findViewById(R.id.tv_toolbar_title);
        titleView.setText(title);
        getImageViewLeft().setOnClickListener(v -> finish());
    }

    public Toolbar getToolBar() {
        return toolBar;
    }

    public ImageView getImageViewLeft() {
        return findViewById(R.id.iv_toolbar_left);
    }
}
