/*
 * Supplies a file on disk to the image pipeline. loadData passes the file to Decoder.decodeFile,
 * and openStream opens it as a FileInputStream. Its data source is always reported as local.
 */
package app.fetch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import decode.DecodeOptions;
import decode.DecodeException;

import loader.LoadOptions;
import decode.DecodeResult;
import decode.Decoder;

import image.DataSource;

public class FileFetcher implements DataFetcher {
    @NonNull
    private File file;
    private long lastModified = -1;

    public FileFetcher(@NonNull File file) {
        this.file = file;
    }

    @NonNull
    @Override
    public DecodeResult loadData(@NonNull String url, @NonNull String signature,
                                 @NonNull DecodeOptions options, @NonNull LoadOptions callback)
            throws IOException, DecodeException {
        DecodeResult result = Decoder.decodeFile(url, signature, options, getDataSource(), callback, file);
        return result;
    }

    @NonNull
    @Override
    public InputStream openStream() throws IOException {
        // Throws FileNotFoundException, which is an IOException, if the file is missing or can't
        // be opened; the caller closes the stream.
        return new FileInputStream(file);
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }


    /**
     * Returns the file given to the constructor; the arguments do not affect the result.
     */
    public File getFile(@Nullable File file, @Nullable String name) {
        return this.file;
    }

}
