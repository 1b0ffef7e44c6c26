// Stand-in for the ad SDK's thread class (the SDK is not served by a registry): a plain Thread
// with the constructor that app.thread.pool.NamedThreadFactory calls.
package com.bytedance.sdk.component.n.im;

public class g extends Thread {

    public g(ThreadGroup group, Runnable target, String name, long stackSize) {
        super(group, target, name, stackSize);
    }
}
