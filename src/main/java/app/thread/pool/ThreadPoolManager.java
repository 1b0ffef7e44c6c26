package app.thread.pool;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Process-wide singleton that creates the IO, CPU and scheduled executors on first getInstance and
 * submits tasks to the IO executor. The executors live in static fields but are set only by the
 * private constructor, so they stay null until getInstance has run once.
 */
public class ThreadPoolManager {
    private static volatile ThreadPoolManager instance = null;
    private static volatile ThreadPoolExecutor ioExecutor;
    private static volatile ThreadPoolExecutor cpuExecutor;
    private static volatile ScheduledExecutorService scheduledExecutor;
    private static final ConcurrentHashMap<String, PriorityTask> pendingTasks = new ConcurrentHashMap<>();
    private static final ConcurrentHashMap<String, PriorityTask> runningTasks = new ConcurrentHashMap<>();

    /**
     * Assigning the static executors here ties their creation to the singleton's construction.
     */
    private ThreadPoolManager() {
        ioExecutor = ThreadPoolProvider.createIoExecutor();
        cpuExecutor = ThreadPoolProvider.createCpuExecutor();
        scheduledExecutor = ThreadPoolProvider.createScheduledExecutor();
    }

    public static ThreadPoolManager getInstance() {
        if (instance == null) {
            synchronized (ThreadPoolManager.class) {
                if (instance == null) {
                    // The volatile instance field makes the fully constructed manager, and so its
                    // executors, visible to threads that skip the lock.
                    instance = new ThreadPoolManager();
                }
            }
        }
        return instance;
    }

    /**
     * A null task throws IllegalArgumentException. Tasks always go to the IO executor regardless
     * of their priority; when ioExecutor is null the task is not run and no error is raised.
     */
    public void run(PriorityTask priorityTask) {
        if (priorityTask == null) {
            throw new IllegalArgumentException("param is not be null");
        }

        if (ioExecutor != null) {
            ioExecutor.execute(priorityTask);
        }
    }
}
