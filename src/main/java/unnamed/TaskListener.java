package unnamed;

/**
 * onFailure reports one failed run with a failure count; onError reports the task's unsuccessful
 * end.
 */
public interface TaskListener {

    /**
     * Called whenever a task starts running.
     */
    void onStart(Task task);

    /**
     * Called whenever a task fails to run.
     */
    void onFailure(Task task, int failures, Exception e);

    /**
     * Called whenever a task ends unsuccessfully.
     */
    void onError(Task task, Exception e);

    /**
     * Called whenever a task ends successfully.
     */
    void onComplete(Task task);

}
