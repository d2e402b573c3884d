/*
 * Calls a Window method that exists only from API 30, so a caller must check the version before
 * calling prepare.
 */
package unnamed;

import android.view.Window;

public final class WindowHelper {
    /**
     * API 30+: the decor view takes the system insets itself instead of the window fitting them.
     */
    public static void prepare(Window window) {
        window.setDecorFitsSystemWindows(false);
    }
}
