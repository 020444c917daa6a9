// Stand-in for an internal executor holder of the Google Mobile Ads SDK (not served by any registry
// here): xd0.a runs submitted tasks on background threads.
package com.google.android.gms.internal.ads;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class xd0 {
    public static final xd0 a = new xd0();

    private final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "AdWorker");
        thread.setDaemon(true);
        return thread;
    });

    private xd0() {
    }

    /** Runs the task off the caller's thread; the returned future completes when it has run. */
    public n93 b0(Runnable task) {
        n93 future = new n93(task);
        executor.execute(future);
        return future;
    }
}
