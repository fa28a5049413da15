package ixvelio.app.magiccut.insert;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

/** The device's photos for the tests: two images, newest first, in one "Camera" album. */
public final class PhotoStore extends ContentProvider {
    /**
     * Returning true reports the provider as loaded.
     */
    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Every query gets the same two rows whatever its uri, selection or sort order. Columns
        // follow the projection, which must not be null.
        MatrixCursor cursor = new MatrixCursor(projection);
        // Newest first: after the camera entry, id 8 sits at position 1.
        for (long id : new long[]{8, 7}) {
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                // _ID gets the id and BUCKET_ID gets "1"; every other column, such as the bucket
                // name, reads "Camera".
                row[i] = MediaStore.Images.Media._ID.equals(projection[i]) ? id
                        : MediaStore.Images.Media.BUCKET_ID.equals(projection[i]) ? "1" : "Camera";
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }
}
