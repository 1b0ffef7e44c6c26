/*
 * Checks that a thread made by BackgroundThreadFactory runs its task at Android's background
 * thread priority, reading that priority from inside the task.
 */
package com.bumptech.glide.load.engine.executor;

import static org.junit.Assert.assertEquals;

import android.os.Process;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BackgroundThreadFactoryTest {

    @Test
    public void taskRunsAtBackgroundPriority() throws InterruptedException {
        // Starts at Integer.MIN_VALUE so the assertion fails if the task never ran, and join makes
        // the task's write visible before the check.
        int[] seen = {Integer.MIN_VALUE};
        Thread thread = new BackgroundThreadFactory().newThread(() -> seen[0] = Process.getThreadPriority(Process.myTid()));
        thread.start();
        thread.join();
        assertEquals(Process.THREAD_PRIORITY_BACKGROUND, seen[0]);
    }
}
