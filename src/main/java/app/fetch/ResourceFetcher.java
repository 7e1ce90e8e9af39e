/*
 * Supplies an Android resource, identified by its integer id, to the image pipeline. loadData
 * passes the Resources and the id to Decoder.decodeResource, and openStream opens the raw resource
 * bytes. The data source is always reported as local.
 */
package app.fetch;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;

import decode.DecodeOptions;
import decode.DecodeException;

import loader.LoadOptions;
import decode.DecodeResult;
import decode.Decoder;

import image.DataSource;

public class ResourceFetcher implements DataFetcher {
    @NonNull
    private Context context;
    private int resId;
    private long lastModified = -1;

    public ResourceFetcher(@NonNull Context context, int resId) {
        this.context = context;
        this.resId = resId;
    }

    @NonNull
    @Override
    public DecodeResult loadData(@NonNull String url, @NonNull String signature,
                                 @NonNull DecodeOptions options, @NonNull LoadOptions callback)
            throws IOException, DecodeException {
        Resources resources = context.getResources();
        DecodeResult result = Decoder.decodeResource(url, signature, options, getDataSource(), callback, resources, resId);
        return result;
    }

    @NonNull
    @Override
    public InputStream openStream() throws IOException {
        // If the id does not exist, openRawResource throws Resources.NotFoundException, an
        // unchecked exception, rather than an IOException.
        return context.getResources().openRawResource(resId);
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }
}
