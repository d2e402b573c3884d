/*
 * What FontLoader.loadFont returns; FontLoaderTest expects -1, -2, -3 or the provider's result
 * code as failure statuses.
 */
package unnamed;

import android.graphics.Typeface;

/**
 * A loaded typeface with status 0, or no typeface and a nonzero status.
 */
public final class TypefaceResult {
    public final Typeface typeface;
    public final int status;

    public TypefaceResult(Typeface typeface) {
        this.typeface = typeface;
        this.status = 0;
    }

    public TypefaceResult(int status) {
        this.typeface = null;
        this.status = status;
    }
}
