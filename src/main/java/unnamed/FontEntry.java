/*
 * Built by fetchFonts from one cursor row; TypefaceBuilder scores it on weight and italic to
 * decide which uri to open.
 */
package unnamed;

import android.net.Uri;

/**
 * One row of a provider's answer; resultCode 0 means the font file at uri can be read.
 */
public final class FontEntry {
    public final Uri uri;
    public final int weight;
    public final boolean italic;
    public final int resultCode;

    public FontEntry(Uri uri, int weight, boolean italic, int resultCode) {
        this.uri = uri;
        this.weight = weight;
        this.italic = italic;
        this.resultCode = resultCode;
    }
}
