package com.tool.newtool97.ui.transmissio;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lsrklhc.cshd.R;
import com.tool.newtool97.databinding.ActivitySendBinding;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;

/** Sending to the device named by the "deviceName" extra: choosing opens the files to send. */
public class SendActivity extends WrapperBaseActivity<ActivitySendBinding, BasePresenter> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_send);
    }

    @Override
    public void initView() {
        initToolBar("发送文件");
        binding.tvDevice.setText(getIntent().getStringExtra("deviceName"));
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.btn_choose) {
            startActivity(new Intent(this, SendFilesActivity.class));
        }
    }
}
