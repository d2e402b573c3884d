package unnamed;

import android.util.LruCache;

/**
 * Keeps at most maxSize entries, dropping the least recently used one first.
 */
public final class MemoryCache extends LruCache<Object, Object> {
    public MemoryCache(int maxSize) {
        super(maxSize);
    }
}
