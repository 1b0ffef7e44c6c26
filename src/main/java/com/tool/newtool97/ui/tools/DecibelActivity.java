/*
 * Reads 16-bit mono microphone samples at 8000 Hz on a background thread and posts a level for
 * each buffer to the text view. Recording starts either from the permission callback or from
 * onResume once permission is held, and onPause stops it. The running flag links the two threads
 * and keeps a second start from opening another recorder.
 */
package com.tool.newtool97.ui.tools;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lsrklhc.cshd.R;
import com.tool.newtool97.databinding.ActivityDecibelBinding;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.XXPermissionManager;

import java.util.Locale;

/**
 * 分贝仪: records the microphone while the screen is in front and shows the level of each buffer
 * read, 10 * log10 of the mean square of its 16-bit samples (silence shows 0 dB).
 */
public class DecibelActivity extends BaseActivity<ActivityDecibelBinding, BasePresenter> {
    private static final int SAMPLE_RATE = 8000;
    private AudioRecord record;
    private Thread reader;
    /**
     * Volatile, so that the reader thread sees the false written by onPause and leaves its loop.
     */
    private volatile boolean running;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_decibel);
    }

    @Override
    public void initView() {
        binding.includeTitle.setTitleStr("分贝仪");
        XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(this, true, false, "权限申请", "分贝仪需要使用麦克风",
                false, null, success -> {
                    if (success) {
                        startRecording();
                    } else {
                        ToastUtils.showShort("没有录音权限，无法测量分贝");
                    }
                }, Manifest.permission.RECORD_AUDIO);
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
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            startRecording();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (running) {
            running = false;
            try {
                // Waits for the reader to exit before stop and release, so no read runs on a
                // released recorder.
                reader.join();
            } catch (InterruptedException ignored) {
                // Catching InterruptedException clears the thread's interrupt flag, so this sets
                // it again.
                Thread.currentThread().interrupt();
            }
            record.stop();
            record.release();
        }
    }

    @SuppressLint("MissingPermission")
    private void startRecording() {
        // Both the permission callback and onResume may call this during the same visit; the flag
        // keeps it to one recorder.
        if (running) {
            return;
        }
        int size = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size);
        record.startRecording();
        running = true;
        // The minimum size is in bytes and each 16-bit sample takes two bytes, so the array holds
        // size / 2 shorts.
        short[] buffer = new short[size / 2];
        reader = new Thread(() -> {
            while (running) {
                int count = record.read(buffer, 0, buffer.length);
                // read may return zero or a negative error code; only a positive count is
                // measured.
                if (count > 0) {
                    double level = decibels(buffer, count);
                    runOnUiThread(() -> binding.tvDb.setText(String.format(Locale.CHINA, "%.1f dB", level)));
                }
            }
        });
        reader.start();
    }

    private static double decibels(short[] samples, int count) {
        double sum = 0;
        for (int i = 0; i < count; i++) {
            sum += samples[i] * samples[i];
        }
        // The mean square is floored at 1, so silence gives log10(1) = 0 dB instead of negative
        // infinity. Samples all at 100 give a mean square of 10000, which is 40 dB. Full scale at
        // 32767 gives about 90.3 dB.
        return 10 * Math.log10(Math.max(sum / count, 1));
    }
}
