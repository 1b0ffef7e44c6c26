/*
 * ThreadFactory that names each thread from a pool prefix and a running counter, forces it
 * non-daemon, and sets its priority from the TaskPriority given at construction. The static
 * poolNumber gives each factory a distinct prefix, and threadNumber counts threads within one
 * factory.
 */
package app.thread.pool;

import android.text.TextUtils;

import com.bytedance.sdk.component.n.im.g;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {
    private static final AtomicInteger poolNumber = new AtomicInteger(1);
    private final ThreadGroup group;
    private final AtomicInteger threadNumber = new AtomicInteger(1);
    private final String namePrefix;

    private final TaskPriority priority;

    /**
     * Each factory takes one pool number, e.g. poolTag "io" with poolNumber at 3 gives prefix
     * "io3-thread-"; a null or empty tag gives "ttdefault-3-thread-".
     */
    NamedThreadFactory(TaskPriority threadPriority, String poolTag) {
        priority = threadPriority;
        SecurityManager securityManager = System.getSecurityManager();
        this.group = securityManager != null ? securityManager.getThreadGroup() : Thread.currentThread().getThreadGroup();
        if (TextUtils.isEmpty(poolTag)) {
            this.namePrefix = "ttdefault-" + poolNumber.getAndIncrement() + "-thread-";
        } else {
            this.namePrefix = poolTag + poolNumber.getAndIncrement() + "-thread-";
        }
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // With prefix "io3-thread-", the first two threads are named "io3-thread-1" and
        // "io3-thread-2".
        Thread thread = new g(this.group, runnable, this.namePrefix + this.threadNumber.getAndIncrement(), 0L);
        // Cleared so a daemon flag picked up at creation cannot let the process exit while pool
        // threads still run tasks.
        if (thread.isDaemon()) {
            thread.setDaemon(false);
        }
        // LOW maps to MIN_PRIORITY (1). Otherwise a thread starting at 5 keeps 5, and one starting
        // at any other value, such as 10, is set to 3.
        if (priority != null && priority.getValue() == TaskPriority.LOW.getValue()) {
            thread.setPriority(Thread.MIN_PRIORITY);
        } else {
            if (thread.getPriority() != Thread.NORM_PRIORITY) {
                thread.setPriority(Thread.NORM_PRIORITY - 2);
            } else {
                thread.setPriority(Thread.NORM_PRIORITY);
            }
        }
        return thread;
    }
}
