// Stand-in for an internal executor holder of the Google Mobile Ads SDK (not served by any registry
// here): AdExecutors.BACKGROUND runs submitted tasks on background threads.
package com.google.android.gms.internal.ads;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AdExecutors {
    public static final AdExecutors BACKGROUND = new AdExecutors();

    private final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "AdWorker");
        thread.setDaemon(true);
        return thread;
    });

    private AdExecutors() {
    }

    /** Runs the task off the caller's thread; the returned future completes when it has run. */
    public AdTaskFuture submit(Runnable task) {
        AdTaskFuture future = new AdTaskFuture(task);
        executor.execute(future);
        return future;
    }
}
