/*
 * Hosts a layout whose ruler view does the measuring; the activity only sets the title and closes
 * on the title bar's back button.
 */
package com.tool.newtool97.ui.tools;

import android.os.Bundle;
import android.view.View;

import com.lsrklhc.cshd.R;
import com.tool.newtool97.databinding.VbstActivityRulerBinding;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;

/**
 * 尺子: the RulerView of the layout measures in real millimetres and centimetres.
 */
public class RulerActivity extends BaseActivity<VbstActivityRulerBinding, BasePresenter> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vbst_activity_ruler);
    }

    @Override
    public void initView() {
        binding.includeTitle.setTitleStr("尺子");
    }

    @Override
    public void bindEvent() {
        // Routes the layout's click bindings to onClickCallback.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View v) {
        // Back is the only click handled; clicks with other ids are ignored.
        if (v.getId() == R.id.iv_title_back) {
            finish();
        }
    }
}
