// Stand-in for a shared background worker (not served by any registry here): getInstance() gets the
// worker, creating it when absent; execute(block) runs the block on its thread; release() shuts it
// down (queued blocks still run) and drops it, so a later getInstance() makes a new one.
package worker;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackgroundWorker {
    private static BackgroundWorker instance;

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private BackgroundWorker() {
    }

    public static synchronized BackgroundWorker getInstance() {
        if (instance == null) {
            instance = new BackgroundWorker();
        }
        return instance;
    }

    public void execute(Runnable block) {
        executor.execute(block);
    }

    public void release() {
        synchronized (BackgroundWorker.class) {
            if (instance == this) {
                instance = null;
            }
        }
        executor.shutdown();
    }
}
