/*
 * Turns the FontEntry rows from a provider into one Typeface. It scores every row against the
 * requested style, copies the best row's content into a temporary file in the cache directory, and
 * loads the typeface from that file. Once the file is created it is deleted on every exit path,
 * whether or not loading worked.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TypefaceBuilder {
    /**
     * Holds no state, so one shared instance serves every call.
     */
    public static final TypefaceBuilder impl = new TypefaceBuilder();

    /**
     * Builds a typeface from the font that best fits the style, copied through a cache file; null
     * when the font cannot be read or is not a font.
     */
    public Typeface createFromFonts(Context context, FontEntry[] fonts, int style) {
        // Weight 700 for bold and 400 otherwise; BOLD_ITALIC sets both bits and asks for 700
        // italic.
        int weight = (style & Typeface.BOLD) != 0 ? 700 : 400;
        boolean italic = (style & Typeface.ITALIC) != 0;
        FontEntry best = null;
        int bestScore = Integer.MAX_VALUE;
        // Weight distance counts twice, a wrong slant once.
        for (FontEntry font : fonts) {
            // For BOLD, a 400 upright row scores 400 and a 700 italic row scores 1, so the italic
            // bold wins; the strict less-than keeps the earlier row when scores tie.
            int score = Math.abs(font.weight - weight) * 2 + (font.italic != italic ? 1 : 0);
            if (score < bestScore) {
                best = font;
                bestScore = score;
            }
        }
        // An empty array leaves best null; resultCode plays no part in the choice.
        if (best == null) {
            return null;
        }
        File file = null;
        // A uri that cannot be opened, such as a folder in FontLoaderTest, throws an IOException
        // and ends in the catch with null, and no other row is tried.
        try (InputStream in = context.getContentResolver().openInputStream(best.uri)) {
            if (in == null) {
                return null;
            }
            file = File.createTempFile(".font", null, context.getCacheDir());
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            }
            // The typeface is built before finally deletes the file; the RuntimeException branch
            // covers createFromFile failing on bytes that are not a font.
            return Typeface.createFromFile(file);
        } catch (IOException | RuntimeException e) {
            return null;
        } finally {
            if (file != null) {
                file.delete();
            }
        }
    }
}
