package app.thread.pool;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Builds the executors that ThreadPoolManager holds; their threads come from NamedThreadFactory.
 * The IO executor queues the PriorityTasks that ThreadPoolManager.run hands it by their priority,
 * so a waiting task of a higher priority starts first.
 */
class ThreadPoolProvider {
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    private static final long KEEP_ALIVE_SECONDS = 30L;

    static ThreadPoolExecutor createIoExecutor() {
        int size = Math.max(2, CPU_COUNT * 2);
        ThreadPoolExecutor executor = new ThreadPoolExecutor(size, size, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS,
                new PriorityBlockingQueue<Runnable>(), new NamedThreadFactory(TaskPriority.NORMAL, "tt-io-"));
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }

    static ThreadPoolExecutor createCpuExecutor() {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(CPU_COUNT, CPU_COUNT, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(), new NamedThreadFactory(TaskPriority.NORMAL, "tt-cpu-"));
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }

    static ScheduledExecutorService createScheduledExecutor() {
        return new ScheduledThreadPoolExecutor(1, new NamedThreadFactory(TaskPriority.LOW, "tt-scheduled-"));
    }
}
