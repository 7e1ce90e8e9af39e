/*
 * Holds a decoded Bitmap with the DecodeOptions that produced it, an optional DataSource, and
 * flags for caching and transformation. The fluent setters return this so decode helpers can chain
 * them. setBitmap lets a rotation step swap in a new bitmap while the options stay attached.
 */
package decode;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bitmap.BitmapUtils;
import bitmap.LoadOptions;
import image.DataSource;

public class BitmapResult implements DecodedImage {
    @NonNull
    private DecodeOptions decodeOptions;
    @Nullable
    private DataSource dataSource;
    private boolean cacheable;
    @NonNull
    private Bitmap bitmap;
    private boolean transformed;

    /**
     * Package-private, so results are created inside the decode package; cacheable and transformed
     * start false and dataSource starts null.
     */
    BitmapResult(@NonNull DecodeOptions decodeOptions, @NonNull Bitmap bitmap) {
        this.decodeOptions = decodeOptions;
        this.bitmap = bitmap;
    }

    @Override
    @Nullable
    public DataSource getDataSource() {
        return this.dataSource;
    }

    /**
     * Passes the current bitmap to BitmapUtils.apply, so after setBitmap it acts on the
     * replacement rather than the original.
     */
    @Override
    public void applyOptions(@NonNull LoadOptions loadOptions) {
        BitmapUtils.apply(this.bitmap, loadOptions);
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
    public BitmapResult setTransformed(boolean transformed) {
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
    public Bitmap getBitmap() {
        return this.bitmap;
    }

    @NonNull
    public BitmapResult setCacheable(boolean cacheable) {
        this.cacheable = cacheable;
        return this;
    }

    /**
     * A null argument is ignored and the previous bitmap is kept.
     */
    public void setBitmap(@NonNull Bitmap bitmap) {
        if (bitmap != null) {
            this.bitmap = bitmap;
        }
    }
}
