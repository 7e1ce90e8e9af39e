/*
 * Base for format-specific decoders. canDecode reports from the bound options whether a helper
 * handles a request, and decode produces the DecodedImage from bound and output options plus the
 * EXIF orientation. rotateIfNeeded is shared code for subclasses that produce a BitmapResult: it
 * swaps in a rotated bitmap and marks the result transformed.
 */
package decode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.fetch.DataFetcher;
import bitmap.BitmapUtils;
import image.LoadRequest;

public abstract class DecodeHelper {


    protected void rotateIfNeeded(@NonNull BitmapRotator bitmapRotator, @NonNull DecodedImage decodedImage,
                                  int exifOrientation, @NonNull LoadRequest request) throws BitmapRecycledException {
        // Only bitmap results are rotated; other DecodedImage types such as GifResult pass through
        // untouched.
        if (decodedImage instanceof BitmapResult) {
            BitmapResult bitmapResult = (BitmapResult) decodedImage;
            Bitmap bitmap = bitmapResult.getBitmap();
            Bitmap newBitmap = bitmapRotator.rotate(bitmap, exifOrientation, request.getOptions().getLoadOptions());
            // A null or identical bitmap from the rotator means nothing changed, so the result is
            // left as it is.
            if (newBitmap != null && newBitmap != bitmap) {
                if (newBitmap.isRecycled()) {
                    throw new BitmapRecycledException("Bitmap recycled. exifOrientation=" +
                            BitmapRotator.describe(exifOrientation));
                }

                // The replaced bitmap goes through BitmapUtils.apply with the request's load
                // options before the result switches to the rotated one.
                BitmapUtils.apply(bitmap, request.getOptions().getLoadOptions());
                bitmapResult.setBitmap(newBitmap);
                bitmapResult.setTransformed(true);
            }
        }
    }

    @NonNull
    abstract DecodedImage decode(@NonNull LoadRequest request, @NonNull DataFetcher fetcher, @Nullable DecodeMode decodeMode, @NonNull BitmapFactory.Options boundOptions, @NonNull BitmapFactory.Options outOptions, int exifOrientation) throws DecodeFailureException;

    abstract boolean canDecode(@NonNull LoadRequest request, @NonNull DataFetcher fetcher, @Nullable DecodeMode decodeMode, @NonNull BitmapFactory.Options boundOptions);
}
