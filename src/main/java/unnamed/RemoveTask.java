/*
 * A wrapped job that, after running, removes its task's key from the owning JobScheduler's task
 * map while holding that scheduler's lock.
 */
package unnamed;

/** 删除任务 */
public class RemoveTask extends JobScheduler.WrappedJob {
    public final JobScheduler owner;
    public RemoveTask(final JobScheduler scheduler, final JobScheduler.JobTask task) {
        super(task);
        owner = scheduler;
    }

    @Override
    public void afterRun() {
        synchronized (JobScheduler.getLock(owner)) {
            JobScheduler.getTasks(owner).remove(task.getKey());
        }
    }
}
