/*
 * Decodes animated GIFs through the data fetcher when the decode mode is ANIMATED, GIF is enabled
 * in the request config and the GIF native library is available. decode builds DecodeOptions from
 * the bound options, loads the data with the request's uri, key and load options, and wraps it in
 * a cacheable GifResult. Every failure becomes a DecodeFailureException whose FailureCause names
 * its kind.
 */
package decode;

import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import app.fetch.DataFetcher;
import log.Logger;
import image.FailureCause;
import image.LoadRequest;
import bitmap.LoadOptions;
import gif.DecodeResult;
import gif.Decoder;

public class GifDecodeHelper extends DecodeHelper {

    @Override
    @NonNull
    public DecodedImage decode(@NonNull LoadRequest request, @NonNull DataFetcher fetcher,
                               @Nullable DecodeMode decodeMode, @NonNull BitmapFactory.Options boundOptions, @NonNull BitmapFactory.Options outOptions, int exifOrientation) throws DecodeFailureException {
        // Catches run from specific to general: I/O errors, DecodeException, native linkage or
        // initializer errors, then any other Throwable, each with its own FailureCause.
        try {
            // Size and MIME type come from the bounds pass; outOptions is not read here.
            DecodeOptions decodeOptions = new DecodeOptions(boundOptions.outMimeType,
                    boundOptions.outWidth, boundOptions.outHeight, exifOrientation);
            LoadOptions loadOptions = request.getOptions().getLoadOptions();
            DecodeResult decodeResult = fetcher.loadData(request.getUri(), request.getKey(),
                    decodeOptions, loadOptions);
            // GIF results are marked cacheable and are not rotated; exifOrientation is only
            // recorded in the options.
            return new GifResult(decodeOptions, decodeResult).setCacheable(true);
        } catch (IOException e) {
            throw new DecodeFailureException(e, FailureCause.DECODE_FILE_IO_EXCEPTION);
        } catch (DecodeException e) {
            throw new DecodeFailureException(e, FailureCause.DECODE_NOT_FOUND_GIF_LIBRARY);
        } catch (UnsatisfiedLinkError | ExceptionInInitializerError e) {
            // Linkage errors are reported to the error tracker before wrapping, since they come
            // from loading or binding native code.
            request.getOptions().getErrorTracker().reportLinkageError(e);
            throw new DecodeFailureException(e, FailureCause.DECODE_NO_MATCHING_GIF_SO);
        } catch (Throwable e) {
            // The bound width, height and MIME type go with the report so the tracker knows which
            // image failed.
            request.getOptions().getErrorTracker().reportDecodeError(e, request, boundOptions.outWidth, boundOptions.outHeight, boundOptions.outMimeType);
            throw new DecodeFailureException(e, FailureCause.DECODE_UNABLE_CREATE_GIF_DRAWABLE);
        }
    }

    @Override
    public boolean canDecode(@NonNull LoadRequest request, @NonNull DataFetcher fetcher,
                             @Nullable DecodeMode decodeMode, @NonNull BitmapFactory.Options boundOptions) {
        // Any other mode, including null, returns false without logging.
        if (decodeMode == DecodeMode.ANIMATED && request.getConfig().isGifEnabled()) {
            if (Decoder.isGifLibraryAvailable()) {
                return true;
            }

            // Logged on each check that finds the library missing.
            Logger.warn("GifDecodeHelper", "Not found libpl_droidsonroids_gif.so. Please go to “https://github.com/panpf/sketch” find how to import the sketch-gif library");
        }

        return false;
    }
}
