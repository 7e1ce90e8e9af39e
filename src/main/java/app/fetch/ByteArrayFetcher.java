/*
 * Serves image data already held in memory. loadData decodes the stored byte array through
 * Decoder.decodeBytes, and openStream wraps the same array in a fresh stream. The data source is
 * whatever the creator passed in, so bytes obtained elsewhere keep their origin.
 */
package app.fetch;

import androidx.annotation.NonNull;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import decode.DecodeOptions;
import decode.DecodeException;

import loader.LoadOptions;
import decode.DecodeResult;
import decode.Decoder;

import image.DataSource;

public class ByteArrayFetcher implements DataFetcher {
    @NonNull
    private byte[] data;
    @NonNull
    private DataSource dataSource;

    public ByteArrayFetcher(@NonNull byte[] data, @NonNull DataSource dataSource) {
        this.data = data;
        this.dataSource = dataSource;
    }

    @NonNull
    @Override
    public DecodeResult loadData(@NonNull String url, @NonNull String signature,
                                 @NonNull DecodeOptions options, @NonNull LoadOptions callback)
            throws IOException, DecodeException {
        return Decoder.decodeBytes(url, signature, options, getDataSource(), callback, data);
    }

    @NonNull
    @Override
    public InputStream openStream() throws IOException {
        // Each call starts at offset zero, so repeated reads see the whole array; closing this
        // stream has no effect.
        return new ByteArrayInputStream(data);
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
        return dataSource;
    }
}
