package com.bumptech.glide.load.engine.executor;

import java.util.concurrent.ThreadFactory;

/**
 * Makes threads that run each task through BackgroundPriorityRunnable, at background priority.
 */
public class BackgroundThreadFactory implements ThreadFactory {

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(new BackgroundPriorityRunnable(this, runnable));
    }
}
