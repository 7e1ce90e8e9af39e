/*
 * Adapts the Sketch image library to the app's ImageLoader contract. Both loadImage and
 * showPlaceholder act only on SketchImageView instances and silently do nothing for any other
 * view.
 */
package image.loader;

import viewer.ImageLoader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import loader.ContentLoader;

import net.lanrorel.mojito.view.sketch.SketchContentLoaderImpl;
import net.lanrorel.mojito.view.sketch.core.DisplayOptions;
import net.lanrorel.mojito.view.sketch.core.Sketch;
import net.lanrorel.mojito.view.sketch.core.SketchImageView;
import net.lanrorel.mojito.view.sketch.core.SketchView;

public class SketchImageHandler implements ImageLoader {


    @Override
    public void loadImage(View imageView, Uri imageUri) {
        if (imageView instanceof SketchImageView) {
            Sketch.with(imageView.getContext()).display(imageUri.getPath(), (SketchImageView) imageView)
                    .loadingImage((attrs, isShowCurrent, isGifUrl) -> {
                        return getCurrentDrawable(imageView, attrs, isShowCurrent, isGifUrl);
                    }).commit();
        }
    }


    /**
     * Supplies loadingImage with the drawable the view already holds. The cast relies on loadImage
     * having checked the view type before this callback was registered.
     */
    private static Drawable getCurrentDrawable(View view, Context attrs, SketchView isShowCurrent, DisplayOptions isGifUrl) {
        SketchImageView iv = (SketchImageView) view;
        return iv.getDrawable();
    }

    @Override
    public ContentLoader getConfig() {
        // Each call builds a new SketchContentLoaderImpl, so callers do not share one instance.
        return new SketchContentLoaderImpl();
    }

    @Override
    public void showPlaceholder(View currentView, int resId) {
        if (currentView instanceof SketchImageView) {
            ((SketchImageView) currentView).displayResourceImage(resId);
        }
    }

}
