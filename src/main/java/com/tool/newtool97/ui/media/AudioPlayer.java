/*
 * Wraps a single MediaPlayer for streaming audio from a URL and, optionally, for pushing progress
 * ticks to a Handler. prepare builds the player, starts async buffering and wires in the caller's
 * listeners. When buffering finishes, the wrapper's own prepared callback clears the stopped flag
 * before it forwards to the caller. A Timer then sends message 0 to the handler every 50 ms while
 * that flag is false. stop raises the flag, cancels the timer and releases the player, and every
 * accessor falls back to false or 0 once no player exists.
 */
package com.tool.newtool97.ui.media;

import android.media.MediaPlayer;
import android.os.Handler;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Wraps one MediaPlayer. Call prepare, call start from the prepared callback, and call stop to
 * release it.
 */
public class AudioPlayer {
    private MediaPlayer player;              //播放器
    private Timer progressTimer;             //调度器
    private TimerTask progressTask;          //调度器任务类
    private Handler handler;                 //进度修改
    /**
     * Starts true, so no progress message goes out until the prepared callback clears it; stop
     * sets it back to true.
     */
    private Boolean stopped = true;          //停止标志

    /**
     * 构造后通过 prepare 设置播放：
     * OnPreparedListener 在准备完成后回调，可在其中调用 start；
     * OnCompletionListener 在播放完成后回调。
     * 若传入 handler，播放期间每 50ms 向其发送消息 0，可用于刷新进度。
     */

    public AudioPlayer(Handler handler) {
        this.handler = handler;
    }

    /**
     * 安全接口，判断是否在播放
     */
    public boolean isPlaying() {
        if (player != null)
            return player.isPlaying();
        else
            return false;
    }

    /**
     * 安全接口，暂停播放
     */
    public void pause() {
        if (player != null)
            player.pause();
    }

    /**
     * True before any prepare, after stop, and after a prepare that threw.
     */
    public boolean isPlayerNull() {
        if (player == null) {
            return true;
        } else
            return false;
    }

    /**
     * 安全接口，释放播放器
     */
    public void stop() {
        // Raising the flag before cancelling the timer makes a tick that is already running skip
        // its message.
        this.stopped = true;
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
        if (player != null) {
            player.stop();
            // The released player is dropped, so isPlayerNull returns true and the safe calls do
            // nothing.
            player.release();
            player = null;
        }
    }


    /**
     * 准备播放
     */
    public void prepare(String url, final MediaPlayer.OnPreparedListener preparedListener, final MediaPlayer.OnCompletionListener completionListener) {
        try {
            player = new MediaPlayer();
            player.setDataSource(url);
            player.setAudioStreamType(android.media.AudioManager.STREAM_MUSIC);             //设置音频流的类型
            player.prepareAsync();                                                         //设置异步缓冲
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {                 //缓冲完成监听
                public void onPrepared(MediaPlayer player) {
                    // Progress ticks begin only here, once buffering has completed, not when
                    // prepare returns.
                    stopped = false;
                    if (preparedListener != null) {
                        preparedListener.onPrepared(player);
                    }
                }
            });
            player.setOnCompletionListener(completionListener);
            // A timer is created only while progressTimer is null; stop nulls it, so the next
            // prepare after stop schedules a fresh one.
            if (handler != null && progressTimer == null) {
                new Thread(new Runnable() {
                    public void run() {
                        progressTimer = new Timer();
                        progressTask = new TimerTask() {
                            @Override
                            public void run() {
                                synchronized (stopped) {
                                    if (!stopped) {
                                        handler.sendEmptyMessage(0);
                                    }
                                }
                            }
                        };
                        // With no delay and a 50 ms period this sends about 20 messages a second
                        // while stopped is false, including while paused, because pause does not
                        // touch the flag.
                        progressTimer.schedule(progressTask, 0, 50);
                    }
                }).start();

            }
        } catch (Exception ex) {
            // Setup failures are printed, not rethrown; the unusable player is released, so
            // isPlayerNull reports the failure.
            ex.printStackTrace();
            if (player != null) {
                player.release();
                player = null;
            }
        }
    }

    /**
     * 开始播放
     */
    public void start() {
        if (player != null)
            player.start();
    }

    public boolean isStopped() {
        return stopped;
    }

    public int getCurrentPosition() {
        // With no player this returns 0, and getDuration also returns 0.
        return player != null ? player.getCurrentPosition() : 0;
    }

    public void seekTo(int progress) {
        if (player != null)
            player.seekTo(progress);
    }

    public int getDuration() {
        return player != null ? player.getDuration() : 0;
    }
}
