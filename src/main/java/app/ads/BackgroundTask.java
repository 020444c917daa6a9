package app.ads;

import com.google.android.gms.internal.ads.n93;
import com.google.android.gms.internal.ads.xd0;

public abstract class BackgroundTask {
    /**
     * One runnable is built per task, so every submit wraps the same instance.
     */
    private final Runnable task = new TaskRunnable(this);
    /**
     * Volatile so a thread other than the one running the task sees the latest value.
     */
    private volatile Thread thread;

    // Records the thread currently running the given task.
    static void setThread(BackgroundTask backgroundTask, Thread thread) {
        backgroundTask.thread = thread;
    }

    public abstract void execute();

    public n93 submit() {
        return xd0.a.b0(task);
    }
}
