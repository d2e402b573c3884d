/*
 * Loads typefaces from a font provider with an in-memory cache in front. loadFont checks the
 * cache, fetches font entries, turns the provider's answer into a status, and builds and caches a
 * typeface only when that status is 0. The cache, executor, lock and request worker are static and
 * shared by all callers.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class FontLoader {
    public static final MemoryCache typefaceCache = new MemoryCache(16);
    /**
     * Core size 0, maximum 1 and an unbounded queue: tasks run one at a time on at most one
     * thread, which ends after 10 seconds idle.
     */
    public static final ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 10000, TimeUnit.MILLISECONDS, new LinkedBlockingDeque<Runnable>(), new WorkerThreadFactory());
    public static final Object lock = new Object();
    public static final RequestWorker fontRequestWorker;

    static {
        executor.allowCoreThreadTimeOut(true);
        fontRequestWorker = new RequestWorker();
    }

    /**
     * Returns the cached typeface for the key, or loads it from the provider.
     * A failed load carries a nonzero status instead of a typeface.
     */
    public static TypefaceResult loadFont(String key, Context context, FontQuery query, int style) {
        Typeface typeface = typefaceCache.get(key);
        if (typeface != null) {
            return new TypefaceResult(typeface);
        }
        ProviderResult result;
        try {
            result = LoaderCallback.fetchFonts(context, query);
        } catch (PackageManager.NameNotFoundException e) {
            // A missing provider package yields status -1.
            return new TypefaceResult(-1);
        }
        FontEntry[] fonts = result.fonts;
        boolean rejected = result.rejected;
        // Stays 1 when the provider returned no fonts at all.
        int status = 1;
        resolved:
        {
            loadError:
            {
                if (!rejected) {
                    if (fonts != null && fonts.length != 0) {
                        status = 0;
                        // The first nonzero result code decides: a positive code becomes the
                        // status and a negative one gives -3, so codes {0, 3} give 3 and {0, -1}
                        // give -3.
                        for (FontEntry font : fonts) {
                            int code = font.resultCode;
                            if (code != 0) {
                                if (code < 0) {
                                    break loadError;
                                }
                                status = code;
                                break;
                            }
                        }
                    }
                    break resolved;
                }
                if (rejected) {
                    // A rejected fetch gives -2 whatever the font list holds.
                    status = -2;
                    break resolved;
                }
            }
            status = -3;
        }
        if (status != 0) {
            return new TypefaceResult(status);
        }
        // A null typeface from the builder also counts as failure (-3) and is not cached.
        Typeface loaded = TypefaceBuilder.impl.createFromFonts(context, fonts, style);
        if (loaded != null) {
            typefaceCache.put(key, loaded);
            return new TypefaceResult(loaded);
        }
        return new TypefaceResult(-3);
    }
}
