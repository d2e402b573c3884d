/*
 * Stand-in for a font provider app, the other app that serves downloadable fonts on a phone. It
 * serves the font files of its own folder (fonts/ in its files dir): a query's argument picks the
 * files whose names start with it, each a row with result code 0 and its index as id, weight 700
 * for a name with "Bold" and italic for one with "Italic"; no such file gives one row with
 * RESULT_CODE_FONT_NOT_FOUND. openFile opens the file of a returned uri.
 */
package fontprovider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.FontsContract.Columns;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Arrays;

public final class FolderFontProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
        return true;
    }

    private File[] fonts() {
        File[] files = new File(getContext().getFilesDir(), "fonts").listFiles();
        if (files == null) {
            return new File[0];
        }
        Arrays.sort(files);
        return files;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // MatrixCursor keeps only the projection's columns, so values added below for any other
        // column are dropped.
        MatrixCursor cursor = new MatrixCursor(projection);
        File[] files = fonts();
        for (int id = 0; id < files.length; id++) {
            String name = files[id].getName();
            // Only selectionArgs[0] is read; uri, selection and sortOrder are ignored.
            if (name.startsWith(selectionArgs[0])) {
                cursor.newRow().add(Columns._ID, id)
                    .add(Columns.WEIGHT, name.contains("Bold") ? 700 : 400)
                    .add(Columns.ITALIC, name.contains("Italic") ? 1 : 0)
                    .add(Columns.RESULT_CODE, Columns.RESULT_CODE_OK);
            }
        }
        if (cursor.getCount() == 0) {
            cursor.newRow().add(Columns.RESULT_CODE, Columns.RESULT_CODE_FONT_NOT_FOUND);
        }
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File[] files = fonts();
        // The id is the file's position in the sorted listing, so it matches only while the folder
        // stays unchanged.
        long id = ContentUris.parseId(uri);
        if (id < 0 || id >= files.length) {
            throw new FileNotFoundException(uri.toString());
        }
        return ParcelFileDescriptor.open(files[(int) id], ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("read only");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read only");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read only");
    }
}
