// Stand-in for the image picker library (camera and album picker; not served by the registry), written from the app's callers.
package app.engine;

import android.content.Context;
import android.widget.ImageView;

/** Draws the picker's images. */
public interface ImageLoader {
    void displayImage(Context context, String url, ImageView imageView);

    void displayThumbnail(Context context, String url, ImageView imageView);

    void displaySized(Context context, ImageView imageView, String url, int width, int height);

    void displayNoAnimate(Context context, String url, ImageView imageView);

    void pauseRequests(Context context);

    void resumeRequests(Context context);
}
