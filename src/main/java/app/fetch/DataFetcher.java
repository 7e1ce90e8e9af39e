/*
 * Common contract for image sources: loadData decodes the source into a DecodeResult, openStream
 * exposes its raw bytes, and getDataSource reports where they came from.
 */
package app.fetch;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;

import decode.DecodeOptions;
import decode.DecodeException;

import loader.LoadOptions;
import decode.DecodeResult;

import image.DataSource;

public interface DataFetcher {

    @NonNull
    DecodeResult loadData(@NonNull String url, @NonNull String signature,
                          @NonNull DecodeOptions options, @NonNull LoadOptions callback)
            throws IOException, DecodeException;

    @NonNull
    InputStream openStream() throws IOException;

    @NonNull
    DataSource getDataSource();
}
