package app.util;

/**
 * A unit of work that PendingTaskRunnable hands to TaskScheduler's queue.
 */
public interface PendingTask {
}
