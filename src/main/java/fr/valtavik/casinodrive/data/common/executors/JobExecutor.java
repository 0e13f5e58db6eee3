/*
 * Hands each runnable to a fixed three-thread pool whose threads the nested factory names and
 * marks as daemon.
 */
package fr.valtavik.casinodrive.data.common.executors;

import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Background thread pool on which the use cases run their work.
 */
public class JobExecutor implements IThreadExecutor {

    private static final int THREAD_COUNT = 3;

    private final ExecutorService executorService;

    public JobExecutor() {
        // At most three runnables run at once; the rest wait in the pool's unbounded queue in
        // submission order.
        executorService = Executors.newFixedThreadPool(THREAD_COUNT, new JobThreadFactory());
    }

    @Override
    public void execute(Runnable runnable) {
        executorService.execute(runnable);
    }

    private static class JobThreadFactory implements ThreadFactory {
        private final AtomicInteger counter = new AtomicInteger();

        @Override
        public Thread newThread(Runnable runnable) {
            // Names count from zero, android_0 to android_2, and a thread that replaces one that
            // died takes the next number.
            Thread thread = new Thread(runnable, "android_" + counter.getAndIncrement());
            thread.setDaemon(true);
            return thread;
        }
    }
}
