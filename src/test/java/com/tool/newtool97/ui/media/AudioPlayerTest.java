package com.tool.newtool97.ui.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class AudioPlayerTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void playsALocalFileWithProgressThenPausesSeeksAndStops() throws IOException, InterruptedException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "song.mp3");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[1024]);
        }
        // The host's player plays a file of 10 s.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(10_000, 0));
        AtomicInteger ticks = new AtomicInteger();
        AudioPlayer player = new AudioPlayer(new Handler(Looper.getMainLooper(), message -> ticks.incrementAndGet() > 0));
        AtomicReference<MediaPlayer> prepared = new AtomicReference<>();

        player.prepare(file.getAbsolutePath(), mp -> {
            prepared.set(mp);
            player.start2();
        }, null);
        idle();
        assertTrue(player.isPlaying());
        assertEquals(10_000, player.getDuration());
        for (int i = 0; i < 100 && ticks.get() == 0; i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(ticks.get() > 0);

        player.pause();
        assertFalse(player.isPlaying());
        player.seekTo(4_000);
        idle();
        assertEquals(4_000, player.getCurrentPosition());

        player.stop();
        idle();
        assertTrue(player.isStopped());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(prepared.get()).getState());
        int afterStop = ticks.get();
        Thread.sleep(150);
        idle();
        assertEquals(afterStop, ticks.get());
    }
}
