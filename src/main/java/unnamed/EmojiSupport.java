/*
 * Keeps the app's emoji typeface and metadata buffer as one shared instance: configure replaces
 * it, get returns it, and load parses the metadata into an EmojiRepository on one background
 * thread. The result lands in the volatile repository or error field, and each load sets only one
 * of the two. Callers on other threads poll those fields, as EmojiTest does, because load itself
 * returns at once.
 */
package unnamed;

import android.graphics.Typeface;

import java.nio.ByteBuffer;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Emoji support for the app's emoji typeface and metadata; load builds the repository on a worker
 * thread, after which it holds the repository or the error.
 */
public final class EmojiSupport {
    /**
     * Volatile so that an instance set by configure on one thread is seen by get on another; a
     * later configure does not stop a load already running on the old instance.
     */
    public static volatile EmojiSupport instance;

    public final Typeface typeface;
    public final ByteBuffer metadata;
    public volatile EmojiRepository repository;
    public volatile Throwable error;

    private EmojiSupport(Typeface typeface, ByteBuffer metadata) {
        this.typeface = typeface;
        this.metadata = metadata;
    }

    /**
     * Makes the instance that get returns and EmojiInitTask loads.
     */
    public static EmojiSupport configure(Typeface typeface, ByteBuffer metadata) {
        instance = new EmojiSupport(typeface, metadata);
        return instance;
    }

    public static EmojiSupport get() {
        return instance;
    }

    public final void load() {
        // Core size 0 with at most one thread: the worker ends after 15 idle seconds, and
        // WorkerThreadFactory makes it a minimum-priority thread.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 15, TimeUnit.SECONDS, new LinkedBlockingDeque<Runnable>(), new WorkerThreadFactory());
        // EmojiTest shows that ExecutorCallback passes each call on to this anonymous callback and
        // then shuts the executor down, even when the callback throws.
        LoaderCallback callback = new ExecutorCallback(new LoaderCallback(0) {
            @Override
            public void onSuccess(EmojiRepository loaded) {
                repository = loaded;
            }

            @Override
            public void onError(Throwable loadError) {
                error = loadError;
            }
        }, executor);
        executor.execute(() -> {
            EmojiRepository loaded;
            // Any Throwable from parsing goes to onError instead of escaping the worker, including
            // the IllegalArgumentException for an entry that has no codepoints.
            try {
                loaded = new EmojiRepository(this.typeface, new MetadataListTable(this.metadata));
            } catch (Throwable t) {
                callback.onError(t);
                return;
            }
            // onSuccess stays outside the try, so an exception thrown by the callback is not
            // reported a second time as a load error.
            callback.onSuccess(loaded);
        });
    }
}
