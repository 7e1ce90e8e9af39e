/*
 * Contract for putting an image at a url into an ImageView in plain, animated, resized or
 * thumbnail form, plus pause and resume calls that each take a Context.
 */
package viewer.media;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {
    void loadAnimated(Context context, String url, ImageView imageView);

    void loadImage(Context context, String url, ImageView imageView);

    void loadResized(Context context, ImageView imageView, String url, int width, int height);

    void loadThumbnail(Context context, String url, ImageView imageView);

    void pause(Context context);

    void resume(Context context);
}
