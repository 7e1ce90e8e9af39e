/*
 * Carries the outcome of a decode request: either a Bitmap or a DecodeResult, set by whichever
 * constructor is used, with the other left null. It also holds the request's options and data
 * source, read once at construction and never reassigned.
 */
package image;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import decode.DecodeOptions;
import decode.DecodeRequest;
import drawable.DecodeResult;

public class ImageResult {
    @Nullable
    private Bitmap bitmap;
    @Nullable
    private DecodeResult drawable;
    @NonNull
    private DecodeOptions options;
    @NonNull
    private DataSource key;

    public ImageResult(@NonNull DecodeResult drawable, @NonNull DecodeRequest request) {
        this.drawable = drawable;
        this.options = request.getOptions();
        this.key = request.getDataSource();
    }

    public ImageResult(@NonNull Bitmap bitmap, @NonNull DecodeRequest request) {
        this.bitmap = bitmap;
        this.options = request.getOptions();
        this.key = request.getDataSource();
    }


    /**
     * Null when this result was built from a DecodeResult.
     */
    @Nullable
    public Bitmap getBitmap() {
        return bitmap;
    }

    @NonNull
    public DecodeOptions getOptions() {
        return options;
    }
    /**
     * Null when this result was built from a Bitmap.
     */
    @Nullable
    public DecodeResult getDrawable() {
        return drawable;
    }

    @NonNull
    public DataSource getKey() {
        return key;
    }
}
