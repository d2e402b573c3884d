/*
 * Wraps another LoaderCallback and ties an executor's lifetime to the load's outcome, so
 * delivering one result, success or error, is enough to stop that executor.
 */
package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Forwards to the wrapped callback, then shuts the executor down.
 */
public final class ExecutorCallback extends LoaderCallback {
    public final LoaderCallback callback;
    public final ThreadPoolExecutor executor;

    public ExecutorCallback(LoaderCallback callback, ThreadPoolExecutor executor) {
        super(0);
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public final void onError(Throwable error) {
        try {
            this.callback.onError(error);
        } finally {
            // Because shutdown sits in finally, it happens even when the wrapped callback throws.
            this.executor.shutdown();
        }
    }

    @Override
    public final void onSuccess(EmojiRepository repository) {
        try {
            this.callback.onSuccess(repository);
        } finally {
            this.executor.shutdown();
        }
    }
}
