/*
 * Checks the shared thread pool and NamedThreadFactory. The pool must run a task on a thread named
 * after the io pattern and refuse a null task. Tasks must sort by priority. The factory names,
 * numbers and prioritises the threads it makes. Task records the name of the thread it ran on and
 * then opens a latch, so a test can wait for it to run.
 */
package app.thread.pool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class ThreadPoolManagerTest {

    static class Task extends PriorityTask {
        final TaskPriority priority;
        final CountDownLatch done = new CountDownLatch(1);
        /**
         * Written on the pool thread and read by the test thread once the latch opens.
         */
        volatile String threadName;

        Task(TaskPriority priority) {
            this.priority = priority;
        }

        @Override
        public TaskPriority getPriority() {
            return priority;
        }

        @Override
        public void run() {
            threadName = Thread.currentThread().getName();
            done.countDown();
        }
    }

    @Test
    public void runsTaskOnNamedIoThread() throws InterruptedException {
        Task task = new Task(TaskPriority.HIGHT);
        ThreadPoolManager.getInstance().run(task);
        // Waits at most five seconds; false means the task never ran.
        assertTrue(task.done.await(5, TimeUnit.SECONDS));
        assertTrue(task.threadName, task.threadName.matches("tt-io-\\d+-thread-\\d+"));
    }

    @Test(expected = IllegalArgumentException.class)
    public void nullTaskIsRefused() {
        ThreadPoolManager.getInstance().run(null);
    }

    @Test
    public void higherPriorityTasksComeFirst() {
        Task low = new Task(TaskPriority.LOW);
        Task normal = new Task(TaskPriority.NORMAL);
        Task high = new Task(TaskPriority.HIGHT);
        List<Task> tasks = new ArrayList<>(Arrays.asList(low, high, normal));
        // Sorting goes through PriorityTask's compareTo: HIGHT before NORMAL before LOW, and two
        // NORMAL tasks compare as 0.
        Collections.sort(tasks);
        assertEquals(Arrays.asList(high, normal, low), tasks);
        assertEquals(0, normal.compareTo(new Task(TaskPriority.NORMAL)));
    }

    @Test
    public void threadNamesWithAndWithoutTag() {
        NamedThreadFactory tagged = new NamedThreadFactory(TaskPriority.NORMAL, "pic-");
        // The same factory numbers its threads 1, 2 and so on; the middle number is left open by
        // the pattern.
        assertTrue(tagged.newThread(() -> { }).getName().matches("pic-\\d+-thread-1"));
        assertTrue(tagged.newThread(() -> { }).getName().matches("pic-\\d+-thread-2"));
        String untagged = new NamedThreadFactory(TaskPriority.NORMAL, "").newThread(() -> { }).getName();
        // An empty tag gives the ttdefault prefix.
        assertTrue(untagged, untagged.matches("ttdefault-\\d+-thread-1"));
    }

    @Test
    public void threadPriorities() throws InterruptedException {
        assertEquals(Thread.MIN_PRIORITY, new NamedThreadFactory(TaskPriority.LOW, "low-").newThread(() -> { }).getPriority());
        NamedThreadFactory normal = new NamedThreadFactory(TaskPriority.NORMAL, "n-");
        Thread[] made = new Thread[1];
        // The maker is a daemon of normal priority, so the check shows the new thread is not made
        // daemon and has NORM_PRIORITY.
        Thread maker = new Thread(() -> made[0] = normal.newThread(() -> { }));
        maker.setPriority(Thread.NORM_PRIORITY);
        maker.setDaemon(true);
        maker.start();
        maker.join();
        assertEquals(Thread.NORM_PRIORITY, made[0].getPriority());
        assertFalse(made[0].isDaemon());
        maker = new Thread(() -> made[0] = normal.newThread(() -> { }));
        maker.setPriority(Thread.MAX_PRIORITY);
        maker.start();
        maker.join();
        // Made from a MAX_PRIORITY thread, the NORMAL factory's thread gets NORM_PRIORITY - 2,
        // that is 3, rather than the maker's priority.
        assertEquals(Thread.NORM_PRIORITY - 2, made[0].getPriority());
    }
}
