/*
 * Shared static helpers for the transfer tests. app() and dao() reach the application and the
 * record table, while record() and storageFile() set up rows and real files.
 * receiverOnThisMachine() writes the loopback host and a free port to the transfer prefs, and must
 * run before the receiver starts. waitFor(), idle(), host() and list() drive the main looper,
 * fragment hosting and RecyclerView layout.
 */
package com.tool.newtool97.ui.transmissio;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.welnovel.filetransmission.dao.TransmissionRecordDao;
import com.welnovel.filetransmission.dao.VbftDatabaseManager;
import com.welnovel.filetransmission.entitys.TransmissionRecordEntity;
import com.welnovel.filetransmission.transfer.FileTransfer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Helpers of the transfer tests: files in the emulated storage, records, waiting on the threads. */
final class TransferTestSupport {
    private TransferTestSupport() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static TransmissionRecordDao dao() {
        return VbftDatabaseManager.getInstance(app()).getTransmissionRecordDao();
    }

    static TransmissionRecordEntity record(int type, int fileType, String path, String name, String phone, String day) {
        // The last constructor argument is 0 for every record made here. The entity passed to
        // insert is the one returned, and tests compare its getId() with the stored ids.
        TransmissionRecordEntity entity = new TransmissionRecordEntity(type, fileType, path, name, phone, day, 0);
        dao().insert(entity);
        return entity;
    }

    static File storageFile(String path, int size) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        // Parent folders are created first; Files.write then creates the file or truncates an
        // existing one.
        file.getParentFile().mkdirs();
        byte[] bytes = new byte[size];
        for (int i = 0; i < size; i++) {
            // Fills a varying pattern where byte i is the low 8 bits of 31 × i. For example, i = 9
            // gives 279, stored as 23.
            bytes[i] = (byte) (i * 31);
        }
        Files.write(file.toPath(), bytes);
        return file;
    }

    /** Points the sender at a free port of this machine, where a receiver started next listens. */
    static void receiverOnThisMachine() throws IOException {
        int port;
        // Port 0 asks the system for any free port. The probe socket closes at the end of the
        // block, so the receiver can bind the same number.
        try (ServerSocket probe = new ServerSocket(0)) {
            port = probe.getLocalPort();
        }
        // commit() writes synchronously, so the host and port are in place before the next
        // activity reads them.
        app().getSharedPreferences(FileTransfer.PREFS, Context.MODE_PRIVATE).edit()
                .putString(FileTransfer.KEY_HOST, InetAddress.getLoopbackAddress().getHostAddress())
                .putInt(FileTransfer.KEY_PORT, port).commit();
    }

    /** Runs the main thread until the condition holds, while the background threads work. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Runs at most 500 rounds. Each sleeps 10 ms of real time so worker threads progress, then
        // advances the main looper by 20 ms, about 5 s in all before the final check fails with
        // timed out.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static AppCompatActivity host(Fragment fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment and creates its view before returning, so requireView()
        // works at once.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return activity;
    }

    static RecyclerView list(View root, int id) {
        RecyclerView rv = root.findViewById(id);
        // Measures and lays out at a fixed 1080 × 1920 on every call, so the children reflect the
        // adapter's current items. Callers call list() again after data changes.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }
}
