package app.media;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * File path behind a file: or MediaStore content: uri.
 */
public class UriPathResolver {

    /** The path, or null when the uri names no file. */
    public static String getPath(Context context, Uri uri) {
        // A file: uri already holds the path, so no query is made.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.MediaColumns.DATA};
        // Other uris ask the provider for the DATA column. A null cursor or an empty result gives
        // null.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            // Failures are printed, not thrown, so callers only see null.
            e.printStackTrace();
        }
        return null;
    }
}
