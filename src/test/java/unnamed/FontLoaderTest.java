/*
 * Installs a FolderFontProvider under a fake signed package and drives FontLoader.loadFont through
 * it. The tests check the status for each failure stage, the cache, and CallbackTask delivery.
 * Before each test a new provider is created and a font file written under files/fonts; each load
 * passes its own key, and a key already loaded is answered from the cache.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.graphics.Typeface;
import android.provider.FontsContract;

import fontprovider.FolderFontProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class FontLoaderTest {
    private static final String AUTHORITY = "fontprovider.fonts";
    private static final String PACKAGE = "fontprovider.app";
    private static final byte[] CERTIFICATE = {1, 2, 3, 4};

    private final Context context = RuntimeEnvironment.getApplication();
    private File font;

    @Before
    public void installProvider() throws Exception {
        ProviderInfo provider = new ProviderInfo();
        provider.authority = AUTHORITY;
        provider.packageName = PACKAGE;
        provider.name = FolderFontProvider.class.getName();
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = PACKAGE;
        packageInfo.providers = new ProviderInfo[]{provider};
        // One signature made from the same four bytes as CERTIFICATE, so fetchFonts accepts the
        // package.
        packageInfo.signatures = new Signature[]{new Signature(CERTIFICATE)};
        shadowOf(context.getPackageManager()).installPackage(packageInfo);
        // The provider is created from the same ProviderInfo, so its authority matches what
        // fetchFonts resolves.
        Robolectric.buildContentProvider(FolderFontProvider.class).create(provider);
        font = new File(context.getFilesDir(), "fonts/Game-Regular.ttf");
        font.getParentFile().mkdirs();
        Files.write(font.toPath(), new byte[]{0, 1, 0, 0});
    }

    private static TypefaceResult load(String key, String authority, String query, byte[] certificate, int style) {
        // Only the key, authority, query, certificate and style vary; the package is always
        // PACKAGE.
        return FontLoader.loadFont(key, RuntimeEnvironment.getApplication(), new FontQuery(authority, PACKAGE, query, new byte[][]{certificate}), style);
    }

    @Test
    public void servedFontLoadsAndIsCached() {
        TypefaceResult loaded = load("game", AUTHORITY, "Game", CERTIFICATE, Typeface.NORMAL);
        assertEquals(0, loaded.status);
        assertNotNull(loaded.typeface);
        // With the file deleted, the same key still returns the same typeface, so the second load
        // comes from the cache.
        font.delete();
        assertSame(loaded.typeface, load("game", AUTHORITY, "Game", CERTIFICATE, Typeface.NORMAL).typeface);
    }

    @Test
    public void failedLoadsGiveTheirStatus() {
        // -1 when no provider answers the authority.
        assertEquals(-1, load("none", "no.such.authority", "Game", CERTIFICATE, Typeface.NORMAL).status);
        // -1 as well when the provider belongs to a package other than the one requested.
        assertEquals(-1, FontLoader.loadFont("other", context, new FontQuery(AUTHORITY, "other.app", "Game", new byte[][]{CERTIFICATE}), Typeface.NORMAL).status);
        // -2 when the package signature does not byte-match the given certificate.
        assertEquals(-2, load("signed", AUTHORITY, "Game", new byte[]{9}, Typeface.NORMAL).status);
        // For a query the provider has no font for, the status is the provider's own result code.
        assertEquals(FontsContract.Columns.RESULT_CODE_FONT_NOT_FOUND, load("missing", AUTHORITY, "Other", CERTIFICATE, Typeface.NORMAL).status);
        // The bold "font" is a folder that cannot be opened: the best fit for bold fails to build.
        new File(font.getParentFile(), "Game-Bold").mkdir();
        // -3: after the best fit fails, Game-Regular is not tried in its place.
        assertEquals(-3, load("bold", AUTHORITY, "Game", CERTIFICATE, Typeface.BOLD).status);
        // The normal style still picks the regular file, so the folder affects only the bold
        // request.
        assertEquals(0, load("regular", AUTHORITY, "Game", CERTIFICATE, Typeface.NORMAL).status);
    }

    @Test
    public void callbackTaskDeliversByType() {
        Object[] delivered = new Object[2];
        // Type 0 hands the typeface to the holder's listener; type 1 hands the object to a
        // ResultCallback.
        new CallbackTask(new ListenerHolder(typeface -> delivered[0] = typeface), Typeface.DEFAULT, (byte) 0).run();
        new CallbackTask((ResultCallback) result -> delivered[1] = result, "done", (byte) 1).run();
        assertSame(Typeface.DEFAULT, delivered[0]);
        assertEquals("done", delivered[1]);
    }
}
