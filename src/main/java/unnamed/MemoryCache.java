/*
 * Maps string keys to typefaces; LruCache's default sizeOf counts each entry as 1, so maxSize is a
 * count of typefaces.
 */
package unnamed;

import android.graphics.Typeface;
import android.util.LruCache;

/**
 * Keeps at most maxSize entries, dropping the least recently used one first.
 */
public final class MemoryCache extends LruCache<String, Typeface> {
    public MemoryCache(int maxSize) {
        super(maxSize);
    }
}
