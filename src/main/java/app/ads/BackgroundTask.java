/*
 * Base for work run on a shared background executor: subclasses implement execute, and submit
 * queues this object's TaskRunnable.
 */
package app.ads;

import com.google.android.gms.internal.ads.AdExecutors;
import com.google.android.gms.internal.ads.AdTaskFuture;

public abstract class BackgroundTask {
    /**
     * Built once per instance, so repeated submit calls queue the same runnable.
     */
    private final Runnable task = new TaskRunnable(this);
    /**
     * Volatile so a thread set from one thread is visible when read on another.
     */
    private volatile Thread thread;

    // Records the thread currently running the given task.
    static void setThread(BackgroundTask backgroundTask, Thread thread) {
        backgroundTask.thread = thread;
    }

    public abstract void execute();

    public AdTaskFuture submit() {
        return AdExecutors.BACKGROUND.submit(task);
    }
}
