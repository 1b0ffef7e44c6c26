package com.kathline.library.u3007oO;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import com.kathline.library.content.ZFileBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StorageScanTest {

    private static void write(String path, long modified) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        file.setLastModified(modified);
    }

    @Test
    public void aScanFindsTheFilesOfItsSuffixesNewestFirstOnTheMainThread() throws Exception {
        write("DCIM/Camera/a.jpg", 1_000_000L);
        write("Pictures/b.PNG", 3_000_000L);
        write("Download/c.txt", 2_000_000L);
        write("Download/jpg", 2_000_000L);
        write(".thumbnails/d.jpg", 4_000_000L);
        write("Pictures/.e.png", 4_000_000L);

        List<String> names = new ArrayList<>();
        List<Thread> threads = new ArrayList<>();
        new u3007Ooo_2(RuntimeEnvironment.getApplication(), list -> {
            threads.add(Thread.currentThread());
            for (ZFileBean bean : list) {
                names.add(bean.getFileName());
            }
        }).〇O(new String[]{"png", "jpg"});
        for (int i = 0; i < 500 && threads.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(List.of("b.PNG", "a.jpg"), names);
        assertEquals(List.of(Looper.getMainLooper().getThread()), threads);
    }
}
