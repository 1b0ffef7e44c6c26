package com.bumptech.glide.load.Oo;

import android.os.Process;

/**
 * Wraps a task so it runs with the calling thread's priority lowered first.
 */
class O8u3007oO8u300788_2$1$1 implements Runnable {
    final O8u3007oO8u300788_2$1 wrapper;
    final Runnable runnable;

    O8u3007oO8u300788_2$1$1(O8u3007oO8u300788_2$1 wrapper, Runnable runnable) {
        this.wrapper = wrapper;
        this.runnable = runnable;
    }

    @Override // java.lang.Runnable
    public void run() {
        // Run the wrapped task at background thread priority.
        Process.setThreadPriority(10);
        // The priority is never restored, so this thread keeps it after the task ends.
        this.runnable.run();
    }
}
