/*
 * Contract for loading a Uri into a View, showing a drawable resource placeholder and exposing its
 * LoaderConfig.
 */
package viewer;

import android.net.Uri;
import android.view.View;

import androidx.annotation.DrawableRes;

import loader.LoaderConfig;

/**
 * Image Loader
 */
public interface ImageLoader {

    void loadImage(View view, Uri targetUri);

    LoaderConfig getConfig();

    void showPlaceholder(View view, @DrawableRes int placeholderResId);
}
