/*
 * Adapts a DataLoaderRegistry.StreamProvider to the fetcher contract. loadData decodes the file
 * the provider exposes through Decoder.decodeFile, while openStream uses the provider's own
 * stream. The data source and a skip-cache flag are set by the creator; here the flag is only
 * stored and read back.
 */
package app.fetch;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;

import decode.DecodeOptions;
import decode.DecodeException;

import loader.DataLoaderRegistry;
import loader.LoadOptions;
import decode.DecodeResult;
import decode.Decoder;

import image.DataSource;

public class StreamFetcher implements DataFetcher {
    private long lastModified = -1;
    @NonNull
    private DataLoaderRegistry.StreamProvider loader;
    @NonNull
    private DataSource dataSource;
    private boolean skipCache;

    public StreamFetcher(@NonNull DataLoaderRegistry.StreamProvider loader, @NonNull DataSource dataSource) {
        this.loader = loader;
        this.dataSource = dataSource;
    }

    @NonNull
    @Override
    public DecodeResult loadData(@NonNull String url, @NonNull String signature,
                                 @NonNull DecodeOptions options, @NonNull LoadOptions callback)
            throws IOException, DecodeException {
        // Decoding goes through the provider's file, not its stream, so getFile must yield a
        // usable file by the time this runs.
        DecodeResult result = Decoder.decodeFile(url, signature, options, getDataSource(), callback, loader.getFile());
        return result;
    }

    @NonNull
    @Override
    public InputStream openStream() throws IOException {
        return loader.openStream();
    }

    @NonNull
    public DataLoaderRegistry.StreamProvider getLoader() {
        return loader;
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
        return dataSource;
    }

    public boolean isSkipCache() {
        return skipCache;
    }

    @NonNull
    public StreamFetcher setSkipCache(boolean skipCache) {
        this.skipCache = skipCache;
        return this;
    }
}
