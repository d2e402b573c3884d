/*
 * Passes calls on to android.os.Trace; sections nest, and each end closes the most recently opened
 * one.
 */
package unnamed;

import android.os.Trace;

/**
 * Trace sections on the calling thread; each begin needs its end on the same thread.
 */
public final class Tracing {
    public static void begin(String sectionName) {
        Trace.beginSection(sectionName);
    }

    public static void end() {
        Trace.endSection();
    }
}
