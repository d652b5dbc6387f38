/*
 * Provides a process-wide Executor that runs submitted tasks one at a time, in submission order,
 * on one maximum-priority thread named message-pool-N.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class MessagePool implements Executor {
    /**
     * Core and maximum pool sizes of 1 plus an unbounded queue make extra tasks wait in line
     * rather than start more threads.
     */
    public final ThreadPoolExecutor executor = new ThreadPoolExecutor(
            1,
            1,
            0L,
            TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<>(),
            new ThreadFactoryBuilder2().setPriority(Thread.MAX_PRIORITY)
                    .setNameFormat("message-pool-%d")
                    .build()
    );

    public static MessagePool getInstance() {
        return Holder.get();
    }

    @Override
    public void execute(@NonNull Runnable command) {
        executor.execute(command);
    }


    public MessagePool() {
    }

    /**
     * The holder idiom creates INSTANCE when Holder is first loaded, and class initialization
     * makes that creation thread-safe.
     */
    public static class Holder {
        public static MessagePool INSTANCE = new MessagePool();

        public static MessagePool get() {
            return INSTANCE;
        }
    }
}
