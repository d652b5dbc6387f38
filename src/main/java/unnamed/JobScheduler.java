/*
 * Runs keyed jobs on a single-thread scheduled executor and keeps one pending future per job key
 * in a map guarded by lock. One-shot jobs are wrapped in RemoveTask and repeating jobs in
 * ScheduledJob. For repeating jobs, the last-run times stored in the "mipush_extra" preferences
 * can shorten the first delay so the interval is kept across restarts. cancel drops the key so the
 * same key can be scheduled again. The static accessors expose the lock, prefs and map of a given
 * scheduler.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class JobScheduler {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * scheduler to other threads.
     */
    public static volatile JobScheduler instance;

    public static JobScheduler getInstance(Context context) {
        if (instance == null) {
            synchronized (JobScheduler.class) {
                if (instance == null) {
                    // Only the first caller's context is used; contexts passed in later calls are
                    // ignored.
                    instance = new JobScheduler(context);
                }
            }
        }
        return instance;
    }

    public JobScheduler(Context context) {
        this.prefs = context.getSharedPreferences("mipush_extra", 0);
    }

    /**
     * A single thread means jobs never run concurrently, and a long job delays all others.
     */
    public ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1);
    public Map<String, ScheduledFuture> scheduledTasks = new HashMap<String, ScheduledFuture>();
    public Object lock = new Object();
    public SharedPreferences prefs;

    public static Object getLock(JobScheduler scheduler) {
        return scheduler.lock;
    }

    public static SharedPreferences getPrefs(JobScheduler scheduler) {
        return scheduler.prefs;
    }

    public static String jobTimeKey(String job) {
        // The preference key is the job key with a prefix added, e.g. "sync" becomes
        // "last_job_timesync".
        return "last_job_time" + job;
    }

    public static Map getScheduledTasks(JobScheduler scheduler) {
        return scheduler.scheduledTasks;
    }

    public boolean scheduleOnceNow(JobTask job) {
        return scheduleOnceDelayed(job, 0);
    }

    public boolean scheduleRepeating(JobTask job, int intervalInSecond) {
        return scheduleRepeatingWithDelay(job, intervalInSecond, 0);
    }

    public boolean scheduleRepeatingWithDelay(JobTask job, int intervalInSecond, int firstDelayInSecond) {
        return scheduleRepeatingInternal(job, intervalInSecond, firstDelayInSecond, false);
    }

    public boolean scheduleRepeatingInternal(JobTask job, int intervalInSecond, int firstDelayInSecond, boolean jobExtra) {
        // A null job, or a key that already has a future, returns false without scheduling
        // anything.
        if (job != null && this.getScheduled(job) == null) {
            String key = jobTimeKey(job.getKey());
            ScheduledJob j = new ScheduledJob(this, job, jobExtra, key);
            if (!jobExtra) {
                //计算当前时间与上次任务执行时间间隔
                long lastTime = (long) Math.abs(System.currentTimeMillis() - this.prefs.getLong(key, 0L)) / 1000L;
                // Example: interval 3600, delay 0, and last run 1000 s ago; 1000 < 3600, so the
                // first run waits 2600 s. If the last run was 4000 s ago, the delay stays 0.
                if (lastTime < (long) (intervalInSecond - firstDelayInSecond)) {
                    firstDelayInSecond = (int) ((long) intervalInSecond - lastTime);
                }
            }

            // If scheduling throws, the exception is logged, nothing is stored for the key, and
            // true is still returned.
            try {
                ScheduledFuture future = this.executor.scheduleAtFixedRate(j, (long) firstDelayInSecond, (long) intervalInSecond, TimeUnit.SECONDS);
                synchronized (this.lock) {
                    this.scheduledTasks.put(job.getKey(), future);
                }
            } catch (Exception e) {
                Logger2.logException(e);
            }

            return true;
        } else {

            return false;
        }
    }

    public boolean cancel(String job) {
        ScheduledFuture f;
        // The key is removed under the lock before cancelling, so a new job with the same key can
        // be scheduled right away.
        synchronized (this.lock) {
            f = this.scheduledTasks.get(job);
            if (f == null) {
                return false;
            }

            this.scheduledTasks.remove(job);
        }

        // cancel(false) lets a run that is already executing finish.
        return f.cancel(false);
    }

    /**
     * Runnables passed to post or scheduleDelayed are not tracked by key, so cancel cannot reach
     * them.
     */
    public void post(Runnable runnable) {
        this.scheduleDelayed(runnable, 0);
    }

    public boolean scheduleOnceDelayed(JobTask job, int delayInSecond) {
        if (job != null && this.getScheduled(job) == null) {
            RemoveTask j = new RemoveTask(this, job);
            ScheduledFuture f = this.executor.schedule(j, (long) delayInSecond, TimeUnit.SECONDS);
            synchronized (this.lock) {
                this.scheduledTasks.put(job.getKey(), f);
            }

            return true;
        } else {

            return false;
        }
    }

    public void scheduleDelayed(Runnable job, int delayInSecond) {
        this.executor.schedule(job, (long) delayInSecond, TimeUnit.SECONDS);
    }


    public final ScheduledFuture getScheduled(JobTask job) {
        synchronized (this.lock) {
            return this.scheduledTasks.get(job.getKey());
        }
    }

    /**
     * getKey identifies the job both in the future map and in its stored last-run preference key.
     */
    public abstract static class JobTask implements Runnable {
        public JobTask() {
        }

        public abstract String getKey();
    }

    /**
     * Runs the beforeRun hook, then the task, then the afterRun hook; both hooks are empty here.
     * If the task throws, afterRun is skipped.
     */
    public static class WrappedJob implements Runnable {
        public JobScheduler.JobTask task;

        public WrappedJob(JobScheduler.JobTask task) {
            this.task = task;
        }

        public void beforeRun() {
        }

        @Override
        public void run() {
            this.beforeRun();
            this.task.run();
            this.afterRun();
        }

        public void afterRun() {
        }
    }
}
