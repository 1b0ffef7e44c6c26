/*
 * Shows the back camera's preview on a SurfaceView and maps the seek bar to the camera's zoom. The
 * camera and the surface can become ready in either order. openCamera starts the preview only if
 * the surface is already valid; otherwise surfaceCreated starts it. onPause releases the camera
 * and nulls it, so that onResume or the permission callback can open it again.
 */
package com.tool.newtool97.ui.tools;

import android.Manifest;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.SeekBar;

import androidx.core.content.ContextCompat;

import com.lsrklhc.cshd.R;
import com.tool.newtool97.databinding.VbstActivityMagnifierBinding;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.XXPermissionManager;

/**
 * 放大镜: the back camera's preview fills the surface, and the bar sets the camera's zoom from 0 to
 * its largest step. The camera is held only while the screen is in front.
 */
public class MagnifierActivity extends BaseActivity<VbstActivityMagnifierBinding, BasePresenter>
        implements SurfaceHolder.Callback, SeekBar.OnSeekBarChangeListener {
    /**
     * Null whenever the camera is not held; each use checks it first.
     */
    private Camera camera;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vbst_activity_magnifier);
    }

    @Override
    public void initView() {
        binding.includeTitle.setTitleStr("放大镜");
        binding.surface.getHolder().addCallback(this);
        XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(this, true, false, "权限申请", "放大镜需要使用相机",
                false, null, success -> {
                    if (success) {
                        openCamera();
                    } else {
                        ToastUtils.showShort("没有相机权限，无法使用放大镜");
                    }
                }, Manifest.permission.CAMERA);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        binding.sbZoom.setOnSeekBarChangeListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.iv_title_back) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reopens the camera that onPause released. The null check in openCamera keeps this call
        // and the permission callback from opening it twice.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    private void openCamera() {
        if (camera != null) {
            return;
        }
        try {
            // Camera.open() takes the first back-facing camera. It throws RuntimeException when
            // the camera is busy or unavailable, and the catch below handles that.
            camera = Camera.open();
            Camera.Parameters parameters = camera.getParameters();
            // The bar's range becomes the camera's zoom steps, so any progress value is a valid
            // zoom index.
            binding.sbZoom.setMax(parameters.getMaxZoom());
            binding.sbZoom.setProgress(parameters.getZoom());
            SurfaceHolder holder = binding.surface.getHolder();
            if (holder.getSurface() != null && holder.getSurface().isValid()) {
                startPreview(holder);
            }
        } catch (RuntimeException e) {
            // Clearing the field lets a later openCamera call try again instead of returning
            // early.
            camera = null;
            ToastUtils.showShort("无法打开相机");
        }
    }

    private void startPreview(SurfaceHolder holder) {
        try {
            camera.setPreviewDisplay(holder);
            // Turns the shown preview 90 degrees clockwise; it does not change the frames the
            // camera delivers.
            camera.setDisplayOrientation(90);
            camera.startPreview();
        } catch (Exception e) {
            ToastUtils.showShort("无法打开相机");
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (camera != null) {
            startPreview(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            // Stops drawing into the surface that is going away; the camera stays open until
            // onPause.
            camera.stopPreview();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is not checked, so progress set by code, as in openCamera, also goes to the
        // camera. A bar move made before the camera opens is dropped.
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setZoom(progress);
            camera.setParameters(parameters);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
