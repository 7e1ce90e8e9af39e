/*
 * Supplies one asset, named by a path inside the app's assets, to the image pipeline. loadData
 * hands the AssetManager and the path to Decoder.decodeAsset, while openStream opens the same
 * asset as a raw stream. The data source is always reported as local.
 */
package app.fetch;

import android.content.Context;
import android.content.res.AssetManager;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;

import decode.DecodeOptions;
import decode.DecodeException;

import loader.LoadOptions;
import decode.DecodeResult;
import decode.Decoder;

import image.DataSource;

public class AssetFetcher implements DataFetcher {
    @NonNull
    private Context context;
    @NonNull
    private String assetPath;
    private long lastModified = -1;

    public AssetFetcher(@NonNull Context context, @NonNull String assetPath) {
        this.context = context;
        this.assetPath = assetPath;
    }

    @NonNull
    @Override
    public DecodeResult loadData(@NonNull String url, @NonNull String signature,
                                 @NonNull DecodeOptions options, @NonNull LoadOptions callback)
            throws IOException, DecodeException {
        AssetManager assetManager = context.getAssets();
        // Any IOException or DecodeException from the decoder reaches the caller unchanged.
        DecodeResult result = Decoder.decodeAsset(url, signature, options, getDataSource(), callback, assetManager, assetPath);
        return result;
    }

    @NonNull
    @Override
    public InputStream openStream() throws IOException {
        // Each call opens a new stream, which the caller must close.
        return context.getAssets().open(assetPath);
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }
}
