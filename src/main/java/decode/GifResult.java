/*
 * Wraps a GIF DecodeResult with its DecodeOptions behind the same DecodedImage contract as bitmap
 * results, so callers can handle both alike. Flags and data source are plain fields set through
 * fluent setters.
 */
package decode;

import androidx.annotation.NonNull;

import bitmap.LoadOptions;
import image.DataSource;
import gif.DecodeResult;

public class GifResult implements DecodedImage {
    private DecodeOptions decodeOptions;
    private DataSource dataSource;
    private boolean cacheable;
    private DecodeResult decodeResult;
    private boolean transformed;

    /**
     * Public, unlike BitmapResult's constructor; cacheable and transformed start false.
     */
    public GifResult(@NonNull DecodeOptions decodeOptions, @NonNull DecodeResult decodeResult) {
        this.decodeOptions = decodeOptions;
        this.decodeResult = decodeResult;
    }

    @Override
    public DataSource getDataSource() {
        return this.dataSource;
    }

    /**
     * Applying load options to a GIF result does not adjust it but recycles the held decode
     * result, and the field still points to it afterwards.
     */
    @Override
    public void applyOptions(@NonNull LoadOptions loadOptions) {
        if (this.decodeResult != null) {
            this.decodeResult.recycle();
        }

    }

    @Override
    public boolean isTransformed() {
        return this.transformed;
    }

    @Override
    public void setDataSource(@NonNull DataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    @NonNull
    public GifResult setTransformed(boolean transformed) {
        this.transformed = transformed;
        return this;
    }

    @Override
    @NonNull
    public DecodeOptions getDecodeOptions() {
        return this.decodeOptions;
    }

    @Override
    public boolean isCacheable() {
        return this.cacheable;
    }

    @NonNull
    public DecodeResult getDecodeResult() {
        return this.decodeResult;
    }

    @NonNull
    public GifResult setCacheable(boolean cacheable) {
        this.cacheable = cacheable;
        return this;
    }
}
