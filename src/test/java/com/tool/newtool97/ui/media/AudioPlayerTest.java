/*
 * Drives AudioPlayer through a full life cycle on Robolectric's ShadowMediaPlayer: it prepares and
 * starts a file, pauses, seeks and stops, then prepares and starts a second file. The Handler
 * given to AudioPlayer counts every message it receives in ticks, which the test treats as
 * progress updates. Ticks must rise while playing, stay flat after stop and rise again for the
 * second file. idle runs the main looper so that preparation and seek callbacks are delivered.
 */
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

    /** A local file that the host's player plays for 10 s. */
    private static File song(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes 1024 zero bytes as content. The duration comes from the media info registered
            // next: 10 000 ms with no preparation delay.
            out.write(new byte[1024]);
        }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(10_000, 0));
        return file;
    }

    private static void waitForMore(AtomicInteger ticks, int than) throws InterruptedException {
        // Waits up to 100 rounds of a 10 ms sleep plus a looper idle, about one second, and stops
        // as soon as ticks passes than.
        for (int i = 0; i < 100 && ticks.get() <= than; i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(ticks.get() > than);
    }

    @Test
    public void playsALocalFileWithProgressThenPausesSeeksStopsAndPlaysASecondFileWithProgress() throws IOException, InterruptedException {
        File file = song("song.mp3");
        AtomicInteger ticks = new AtomicInteger();
        // incrementAndGet is always above 0 here, so every message is counted and reported as
        // handled.
        AudioPlayer player = new AudioPlayer(new Handler(Looper.getMainLooper(), message -> ticks.incrementAndGet() > 0));
        AtomicReference<MediaPlayer> prepared = new AtomicReference<>();

        player.prepare(file.getAbsolutePath(), mp -> {
            prepared.set(mp);
            // start runs from the prepared listener, so playback begins only once the idle below
            // delivers preparation.
            player.start();
        }, null);
        idle();
        assertTrue(player.isPlaying());
        assertEquals(10_000, player.getDuration());
        waitForMore(ticks, 0);

        player.pause();
        assertFalse(player.isPlaying());
        player.seekTo(4_000);
        idle();
        assertEquals(4_000, player.getCurrentPosition());

        player.stop();
        idle();
        assertTrue(player.isStopped());
        // After stop, the underlying player's shadow is in END, and the duration reads 0.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(prepared.get()).getState());
        assertFalse(player.isPlaying());
        assertEquals(0, player.getDuration());
        int afterStop = ticks.get();
        // 150 ms with no new ticks shows that progress messages stopped along with playback.
        Thread.sleep(150);
        idle();
        assertEquals(afterStop, ticks.get());

        // The same player object prepares a new file after stop, and ticks must rise above the
        // count taken at stop.
        player.prepare(song("next.mp3").getAbsolutePath(), mp -> player.start(), null);
        idle();
        assertTrue(player.isPlaying());
        waitForMore(ticks, afterStop);
    }
}
