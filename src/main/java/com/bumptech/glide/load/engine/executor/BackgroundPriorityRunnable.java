/*
 * Wraps a task so that it runs only after the calling thread's priority is lowered to the Android
 * background level.
 */
package com.bumptech.glide.load.engine.executor;

import android.os.Process;

class BackgroundPriorityRunnable implements Runnable {
    final BackgroundThreadFactory factory;
    final Runnable runnable;

    BackgroundPriorityRunnable(BackgroundThreadFactory factory, Runnable runnable) {
        this.factory = factory;
        this.runnable = runnable;
    }

    @Override // java.lang.Runnable
    public void run() {
        // Run the wrapped task at background thread priority.
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        // The lowered priority stays on the thread after the task returns, because nothing here
        // restores it.
        this.runnable.run();
    }
}
