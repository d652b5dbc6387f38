/*
 * Task that drains a TaskQueue's pending list while holding that list's lock. Several entries go
 * to runBatch and a single entry to runSingle. The list is then cleared and a garbage collection
 * is requested.
 */
package unnamed;

public class TaskCleanupRunnable extends TaskRunner.Task {
    public final TaskQueue taskQueue;

    public TaskCleanupRunnable(TaskQueue taskQueue) {
        this.taskQueue = taskQueue;
    }

    @Override
    public String getKey() {
        return "100957";
    }

    @Override
    public void run() {
        synchronized(TaskQueue.getTasks(this.taskQueue)) {
            // An empty list returns early, without running anything or requesting garbage
            // collection.
            if (TaskQueue.getTasks(this.taskQueue).size() <= 0) {
                return;
            }

            if (TaskQueue.getTasks(this.taskQueue).size() > 1) {
                this.taskQueue.runBatch(TaskQueue.getTasks(this.taskQueue));
            } else {
                this.taskQueue.runSingle((TaskQueue.Entry) TaskQueue.getTasks(this.taskQueue).get(0));
            }

            TaskQueue.getTasks(this.taskQueue).clear();
            System.gc();
        }
    }
}
