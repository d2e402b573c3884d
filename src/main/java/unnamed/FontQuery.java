/*
 * The input to fetchFonts: authority finds the provider, providerPackage must own it, query is
 * bound as the selection argument, and certificates are compared byte for byte with the package's
 * signatures.
 */
package unnamed;

/**
 * A font request: the provider's authority and package, its query string, and the certificates
 * the provider package must be signed with.
 */
public final class FontQuery {
    public final String authority;
    public final String providerPackage;
    public final String query;
    public final byte[][] certificates;

    public FontQuery(String authority, String providerPackage, String query, byte[][] certificates) {
        this.authority = authority;
        this.providerPackage = providerPackage;
        this.query = query;
        this.certificates = certificates;
    }
}
