/*
 * Builds ThreadFactory instances that take each thread from a backing factory and then apply an
 * optional name pattern, daemon flag, priority and uncaught exception handler. A null field keeps
 * the backing factory's setting. The builder is read once per build, so later field changes do not
 * reach factories already built.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class ThreadFactoryBuilder {

    public String nameFormat = null;
    public Boolean daemon = null;
    public Integer priority = null;
    public Thread.UncaughtExceptionHandler uncaughtExceptionHandler = null;
    public ThreadFactory backingThreadFactory = null;

    public static ThreadFactory buildThreadFactory(ThreadFactoryBuilder builder) {
        final String nameFormat = builder.nameFormat;
        final Boolean daemon = builder.daemon;
        final Integer priority = builder.priority;
        final Thread.UncaughtExceptionHandler uncaughtExceptionHandler =
                builder.uncaughtExceptionHandler;
        final ThreadFactory backingThreadFactory =
                (builder.backingThreadFactory != null)
                        ? builder.backingThreadFactory
                        : Executors.defaultThreadFactory();
        // One counter per built factory, created only when names are formatted; it numbers threads
        // from 0, so the pattern worker-%d gives worker-0, worker-1 and so on, and getAndIncrement
        // keeps numbers distinct when threads are created concurrently.
        final AtomicLong count = (nameFormat != null) ? new AtomicLong(0) : null;
        return new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {

                Thread thread = backingThreadFactory.newThread(runnable);
                if (nameFormat != null) {
                    thread.setName(String.format(nameFormat, count.getAndIncrement()));
                }
                if (daemon != null) {
                    thread.setDaemon(daemon);
                }
                if (priority != null) {
                    thread.setPriority(priority);
                }
                if (uncaughtExceptionHandler != null) {
                    thread.setUncaughtExceptionHandler(uncaughtExceptionHandler);
                }
                return thread;
            }
        };
    }

    /**
     * Formats once with 0 so that a null pattern, or one that cannot take a single number, throws
     * here before the field changes rather than later in newThread.
     */
    public ThreadFactoryBuilder setNameFormat(String nameFormat) {

        // fail fast if the format is bad or null
        String unused = String.format(nameFormat, 0);

        this.nameFormat = nameFormat;
        return this;

    }
    public ThreadFactory build() {
        return buildThreadFactory(this);
    }
}
