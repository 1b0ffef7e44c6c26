/*
 * Plays a video file passed by path in a VideoView with a platform MediaController. The static
 * start method packs path, title and loop flag into the intent, and onCreate reads them back. The
 * title bar shows the given title or the file name, and its back icon finishes the screen.
 * Playback pauses when the screen pauses.
 */
package com.tool.newtool97.ui.dkplayer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.lsrklhc.cshd.R;

import java.io.File;

/**
 * Plays one video file under its title, with the platform's play, pause and seek controls.
 */
public class DkPlayerActivity extends AppCompatActivity {
    /**
     * These keys must match between start and onCreate, or the extras read back as null or false.
     */
    private static final String KEY_PATH = "path";
    private static final String KEY_TITLE = "title";
    private static final String KEY_LOOP = "loop";

    private VideoView videoView;

    /** An empty title shows the file's name; with loop the video starts over when it ends. */
    public static void start(Context context, String path, String title, boolean loop) {
        Intent intent = new Intent(context, DkPlayerActivity.class);
        intent.putExtra(KEY_PATH, path);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_LOOP, loop);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dk_player);
        String path = getIntent().getStringExtra(KEY_PATH);
        String title = getIntent().getStringExtra(KEY_TITLE);
        boolean loop = getIntent().getBooleanExtra(KEY_LOOP, false);
        TextView titleView = findViewById(R.id.tv_title);
        // A null or empty title falls back to the file name; for example, path /sdcard/a.mp4 with
        // title "" shows a.mp4.
        titleView.setText(TextUtils.isEmpty(title) ? new File(path).getName() : title);
        findViewById(R.id.iv_title_back).setOnClickListener(v -> finish());

        videoView = findViewById(R.id.video_view);
        MediaController controller = new MediaController(this);
        controller.setAnchorView(videoView);
        videoView.setMediaController(controller);
        // Looping is set once the player is prepared, because the underlying MediaPlayer only
        // exists from then on.
        videoView.setOnPreparedListener(player -> player.setLooping(loop));
        videoView.setVideoPath(path);
        // Calling start before preparation is allowed: VideoView begins playing as soon as the
        // file is prepared.
        videoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Nothing in this class restarts playback on return, so the video stays paused until the
        // user presses play.
        videoView.pause();
    }
}
