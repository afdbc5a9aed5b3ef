package app.util;

/**
 * Where a PendingTaskRunnable comes from; PendingTaskRunnable takes it and does not keep it.
 */
public interface PendingTaskSource {
}
