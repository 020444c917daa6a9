// Stand-in for a shared background worker (not served by any registry here): c() gets the worker,
// creating it when absent; b(block) runs the block on its thread; a() shuts it down (queued blocks
// still run) and drops it, so a later c() makes a new one.
package j7;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class b_2 {
    private static b_2 instance;

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private b_2() {
    }

    public static synchronized b_2 c() {
        if (instance == null) {
            instance = new b_2();
        }
        return instance;
    }

    public void b(Runnable block) {
        executor.execute(block);
    }

    public void a() {
        synchronized (b_2.class) {
            if (instance == this) {
                instance = null;
            }
        }
        executor.shutdown();
    }
}
