package com.bumptech.glide.load.Oo;

import java.util.concurrent.ThreadFactory;

/**
 * Makes threads that run each task through O8u3007oO8u300788_2$1$1, at background priority.
 */
public class O8u3007oO8u300788_2$1 implements ThreadFactory {

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(new O8u3007oO8u300788_2$1$1(this, runnable));
    }
}
