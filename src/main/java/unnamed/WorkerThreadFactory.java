/*
 * Used by EmojiSupport.load; every thread is named loader and runs at Thread.MIN_PRIORITY, below
 * the default priority of ordinary threads.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

/**
 * Low-priority threads for font and emoji loading.
 */
public final class WorkerThreadFactory implements ThreadFactory {
    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "loader");
        thread.setPriority(Thread.MIN_PRIORITY);
        return thread;
    }
}
