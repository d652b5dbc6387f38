/*
 * Binds a TaskExecutor to its TaskArgument so the pair can be run as a Runnable. run passes both
 * to the static TaskExecutor.runTask.
 */
package unnamed;

public class TaskRunnable2 implements Runnable {
    public final TaskExecutor task;
    public final TaskArgument argument;

    public TaskRunnable2(TaskExecutor task, TaskArgument argument){
        this.task = task;
        this.argument = argument;
    }

    @Override
    public void run(){
        TaskExecutor.runTask(task, argument);
    }
}
