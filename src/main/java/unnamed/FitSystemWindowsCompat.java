/*
 * Holds a flag for API 27 or later and, when the class loads, looks up View's hidden
 * computeFitSystemWindows method and makes it accessible, ignoring its absence.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import java.lang.reflect.Method;

public abstract class FitSystemWindowsCompat {
    public static final boolean isApi27OrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1;

    static {
        try {
            Method declaredMethod = View.class.getDeclaredMethod("computeFitSystemWindows", Rect.class, Rect.class);
            if (!declaredMethod.isAccessible()) {
                declaredMethod.setAccessible(true);
            }
        } catch (NoSuchMethodException ignored) {
            // The method is absent on this platform version.
        }
    }
}
