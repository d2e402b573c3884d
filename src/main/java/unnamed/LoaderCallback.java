/*
 * Base for receivers of an emoji load: exactly one of onSuccess or onError is called per
 * EmojiSupport load. It also holds fetchFonts, the step that checks a font provider before reading
 * from it. fetchFonts throws NameNotFoundException when no provider matches or the provider
 * belongs to the wrong package, returns a rejected ProviderResult when the signatures differ, and
 * otherwise returns every row the provider answered.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;
import android.provider.FontsContract;

import java.util.ArrayList;
import java.util.Arrays;

public abstract class LoaderCallback {
    public final int type;

    public LoaderCallback(int type) {
        this.type = type;
    }

    public abstract void onSuccess(EmojiRepository repository);

    public abstract void onError(Throwable error);

    /**
     * Asks the font provider of the query's authority for its fonts. The provider must belong to
     * the query's package, or NameNotFoundException is thrown, and that package must be signed
     * with exactly the query's certificates, or the result is rejected.
     */
    public static ProviderResult fetchFonts(Context context, FontQuery query) throws PackageManager.NameNotFoundException {
        PackageManager packageManager = context.getPackageManager();
        // Flags 0 asks for a plain lookup by authority; null means no installed package publishes
        // it, which FontLoaderTest sees as status -1.
        ProviderInfo provider = packageManager.resolveContentProvider(query.authority, 0);
        if (provider == null) {
            throw new PackageManager.NameNotFoundException("No package found for authority: " + query.authority);
        }
        if (!provider.packageName.equals(query.providerPackage)) {
            throw new PackageManager.NameNotFoundException("Found content provider " + query.authority + ", but package was not " + query.providerPackage);
        }
        Signature[] signatures = packageManager.getPackageInfo(provider.packageName, PackageManager.GET_SIGNATURES).signatures;
        // A difference in count rejects the package before any bytes are compared.
        if (signatures == null || signatures.length != query.certificates.length) {
            return new ProviderResult(null, true);
        }
        for (Signature signature : signatures) {
            boolean matched = false;
            for (byte[] certificate : query.certificates) {
                // Every signature must byte-match at least one query certificate; the |= runs
                // through all certificates instead of stopping at the first match.
                matched |= Arrays.equals(signature.toByteArray(), certificate);
            }
            if (!matched) {
                return new ProviderResult(null, true);
            }
        }
        Uri uri = new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT).authority(query.authority).build();
        String[] projection = {FontsContract.Columns._ID, FontsContract.Columns.WEIGHT, FontsContract.Columns.ITALIC, FontsContract.Columns.RESULT_CODE};
        ArrayList<FontEntry> fonts = new ArrayList<>();
        // The selection is fixed and the request string is bound as its argument;
        // try-with-resources closes the cursor, and a null cursor gives an empty array, not an
        // error.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, "query = ?", new String[]{query.query}, null)) {
            while (cursor != null && cursor.moveToNext()) {
                // Column indexes follow the projection order; ITALIC counts as italic only when it
                // is 1.
                fonts.add(new FontEntry(ContentUris.withAppendedId(uri, cursor.getLong(0)), cursor.getInt(1), cursor.getInt(2) == 1, cursor.getInt(3)));
            }
        }
        // Not rejected, even when the array is empty; each row's resultCode is left for the caller
        // to check.
        return new ProviderResult(fonts.toArray(new FontEntry[0]), false);
    }
}
