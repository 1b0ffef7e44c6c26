/*
 * Turns orientation-sensor readings into a rotating dial and a text naming the heading. The
 * listener is registered in onResume and removed in onPause, so readings arrive only while the
 * screen is in front. onResume uses the sensorManager that initView fetches.
 */
package com.tool.newtool97.ui.tools;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;

import com.lsrklhc.cshd.R;
import com.tool.newtool97.databinding.VbstActivityCompassBinding;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;

import java.util.Locale;

/**
 * 指南针: the device's orientation sensor gives the heading (degrees from north, clockwise); the
 * needle turns against it so that it keeps pointing north, and the text names the direction.
 */
public class CompassActivity extends BaseActivity<VbstActivityCompassBinding, BasePresenter> implements SensorEventListener {
    /**
     * These are eight 45-degree sectors, clockwise from north. Index 0 must stay north, because
     * the rounding in onSensorChanged wraps back to it.
     */
    private static final String[] DIRECTIONS = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};
    private SensorManager sensorManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vbst_activity_compass);
    }

    @Override
    public void initView() {
        binding.includeTitle.setTitleStr("指南针");
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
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
        // SENSOR_DELAY_UI gives a rate suited to redrawing views, not the fastest rate.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    protected void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float heading = event.values[0];
        // Turning by the negative heading keeps the dial's north mark on north. For example, at 90
        // (facing east) the dial rotates -90 degrees.
        binding.ivDial.setRotation(-heading);
        // The sector is round(heading / 45) mod 8. A heading of 100 gives round(2.22) = 2, which
        // is 东. A heading of 350 gives round(7.78) = 8, and the mod maps it back to 0, which is 北.
        binding.tvHeading.setText(String.format(Locale.CHINA, "%s %d°", DIRECTIONS[Math.round(heading / 45) % 8], Math.round(heading)));
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
