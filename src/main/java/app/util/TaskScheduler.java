/*
 * Gives the whole process one task queue, reached through the static instance and its taskQueue
 * field. enqueue appends to a ConcurrentLinkedQueue, so callers on any thread can add tasks
 * without locking.
 */
package app.util;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * The shared holder of the queue that PendingTaskRunnable adds its task to.
 */
public final class TaskScheduler {
    public static final TaskScheduler instance = new TaskScheduler();

    public final TaskQueue taskQueue = new TaskQueue();

    /**
     * Tasks in the order they were enqueued; the same task may be held more than once.
     */
    public static final class TaskQueue {
        private final Queue<PendingTask> tasks = new ConcurrentLinkedQueue<>();

        public void enqueue(PendingTask task) {
            tasks.add(task);
        }
    }
}
