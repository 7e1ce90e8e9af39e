/*
 * Supplies content addressed by a Uri to the image pipeline. loadData hands the ContentResolver
 * and the Uri to Decoder.decodeUri, and openStream opens the Uri through the same resolver. Its
 * data source is always reported as local.
 */
package app.fetch;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;

import decode.DecodeOptions;
import decode.DecodeException;

import loader.LoadOptions;
import decode.DecodeResult;
import decode.Decoder;

import image.DataSource;

public class UriFetcher implements DataFetcher {
    @NonNull
    private Context context;
    @NonNull
    private Uri uri;
    private long lastModified = -1;

    public UriFetcher(@NonNull Context context, @NonNull Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    @NonNull
    @Override
    public DecodeResult loadData(@NonNull String url, @NonNull String signature,
                                 @NonNull DecodeOptions options, @NonNull LoadOptions callback)
            throws IOException, DecodeException {
        ContentResolver contentResolver = context.getContentResolver();
        DecodeResult result = Decoder.decodeUri(url, signature, options, getDataSource(), callback, contentResolver, uri);
        return result;
    }

    @NonNull
    @Override
    public InputStream openStream() throws IOException {
        InputStream is = context.getContentResolver().openInputStream(uri);
        // ContentResolver.openInputStream can return null. Turning that into an IOException keeps
        // the @NonNull return contract and gives callers a single failure type, with the Uri named
        // in the message.
        if (is == null) {
            throw new IOException("ContentResolver.openInputStream() return null. " + uri.toString());
        }
        return is;
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }
}
