/*
 * Returned by fetchFonts: fonts is null exactly when rejected is true, and an empty array when the
 * provider returned no rows.
 */
package unnamed;

/**
 * The fonts a provider answered with; rejected when its signatures did not match.
 */
public final class ProviderResult {
    public final FontEntry[] fonts;
    public final boolean rejected;

    public ProviderResult(FontEntry[] fonts, boolean rejected) {
        this.fonts = fonts;
        this.rejected = rejected;
    }
}
