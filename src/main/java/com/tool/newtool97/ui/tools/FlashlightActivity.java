/*
 * Drives the torch through CameraManager and keeps the on field in step with it. Each switch tap
 * flips the torch, and onDestroy turns it off if it is still lit.
 */
package com.tool.newtool97.ui.tools;

import android.hardware.camera2.CameraManager;
import android.os.Bundle;
import android.view.View;

import com.lsrklhc.cshd.R;
import com.tool.newtool97.databinding.VbstActivityFlashlightBinding;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.ToastUtils;

/**
 * 手电筒: the switch turns the torch of the first camera on and off; leaving the screen turns it
 * off.
 */
public class FlashlightActivity extends BaseActivity<VbstActivityFlashlightBinding, BasePresenter> {
    private CameraManager cameraManager;
    /**
     * Changes only after setTorchMode succeeds, so it holds the last state actually set.
     */
    private boolean on;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vbst_activity_flashlight);
    }

    @Override
    public void initView() {
        binding.includeTitle.setTitleStr("手电筒");
        cameraManager = (CameraManager) getSystemService(CAMERA_SERVICE);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.iv_title_back) {
            finish();
        } else if (v.getId() == R.id.tv_switch) {
            setTorch(!on);
        }
    }

    private void setTorch(boolean enabled) {
        try {
            // An empty camera list throws ArrayIndexOutOfBoundsException here. The catch turns
            // that into the toast and leaves on and the switch unchanged.
            cameraManager.setTorchMode(cameraManager.getCameraIdList()[0], enabled);
            on = enabled;
            binding.tvSwitch.setSelected(on);
            // The label names the next action: 关闭 while the torch is lit, 打开 while it is off.
            binding.tvSwitch.setText(on ? "关闭" : "打开");
        } catch (Exception e) {
            ToastUtils.showShort("无法使用闪光灯");
        }
    }

    @Override
    protected void onDestroy() {
        if (on) {
            // Runs before super.onDestroy, so the torch is not left lit after the screen goes
            // away.
            setTorch(false);
        }
        super.onDestroy();
    }
}
