package app.ads;

/**
 * Runs a BackgroundTask, first recording the thread that runs it.
 */
final class TaskRunnable implements Runnable {
    private final BackgroundTask task;

    TaskRunnable(BackgroundTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        // The thread is recorded before execute, so it is already known while the task runs.
        BackgroundTask.setThread(this.task, Thread.currentThread());
        this.task.execute();
    }
}
