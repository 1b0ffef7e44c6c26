package com.viterbi.common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the app's screens: a subclass calls setDataBindingLayout from onCreate, which sets the
 * layout as the content, keeps its binding in {@link #binding}, then runs initView and bindEvent.
 */
public abstract class BaseActivity<VB extends ViewDataBinding, P extends BasePresenter> extends AppCompatActivity {

    protected VB binding;
    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    protected void setDataBindingLayout(int layoutId) {
        binding = inflateBinding(layoutId);
        initView();
        bindEvent();
    }

    /** Puts the layout on screen and returns its binding. */
    protected VB inflateBinding(int layoutId) {
        return DataBindingUtil.setContentView(this, layoutId);
    }

    public abstract void initView();

    public abstract void bindEvent();

    public abstract void onClickCallback(View v);
}
