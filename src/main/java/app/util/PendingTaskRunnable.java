package app.util;

public class PendingTaskRunnable implements Runnable {
    /**
     * Task handed to the scheduler's queue on each call to run.
     */
    public final PendingTask task;

    public PendingTaskRunnable(PendingTaskSource source, PendingTask pendingTask) {
        this.task = pendingTask;
    }

    @Override // java.lang.Runnable
    public void run() {
        // Does not execute the task; it only enqueues it on the shared scheduler's queue.
        TaskScheduler.instance.taskQueue.enqueue(this.task);
    }
}
