/*
 * Takes the receiver's address from the text field and saves it as the transfer host, then opens
 * the file picker.
 */
package com.tool.newtool97.ui.transmissio;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.lsrklhc.cshd.R;
import com.tool.newtool97.databinding.ActivitySendBinding;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.ToastUtils;
import com.welnovel.filetransmission.transfer.FileTransfer;

/**
 * Sending to a device: the receiver's address, prefilled with the "deviceName" extra, is stored as
 * the host that sends go to, and choosing opens the files to send.
 */
public class SendActivity extends WrapperBaseActivity<ActivitySendBinding, BasePresenter> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_send);
    }

    @Override
    public void initView() {
        initToolBar("发送文件");
        // A missing extra gives null, which leaves the field empty for typing an address.
        binding.tvDevice.setText(getIntent().getStringExtra("deviceName"));
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.btn_choose) {
            // Trimming makes an address of only spaces count as empty.
            String address = binding.tvDevice.getText().toString().trim();
            if (TextUtils.isEmpty(address)) {
                ToastUtils.showShort("请输入接收方地址");
                return;
            }
            // The host is stored before the picker opens, so sends made from the picker use this
            // address.
            FileTransfer.setHost(this, address);
            // Starts the picker only after the address check passes.
            startActivity(new Intent(this, SendFilesActivity.class));
        }
    }
}
