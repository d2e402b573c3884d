/*
 * Receives a loaded typeface; CallbackTask type 0 calls it through a ListenerHolder.
 */
package unnamed;

import android.graphics.Typeface;

public interface TypefaceListener {
    void onTypefaceLoaded(Typeface typeface);
}
