package image.loader;

import viewer.ImageLoader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import loader.ContentLoader;

import topic.TopicListener;

import net.lanrorel.mojito.view.sketch.SketchContentLoaderImpl;
import net.lanrorel.mojito.view.sketch.core.Sketch;
import net.lanrorel.mojito.view.sketch.core.SketchImageView;

import display.DisplayOptions;

public class SketchImageHandler implements ImageLoader {


    @Override
    public void loadImage(View imageView, Uri imageUri) {
        if (imageView instanceof SketchImageView) {
            Sketch.d(imageView.getContext()).a(imageUri.getPath(), (SketchImageView) imageView)
                    .g((attrs, isShowCurrent, isGifUrl) -> {
                        return getCurrentDrawable(imageView, attrs, isShowCurrent, isGifUrl);
                    }).e();
        }
    }


    /**
     * Only the view is read and the other arguments are unused; the view must be a
     * SketchImageView.
     */
    private static Drawable getCurrentDrawable(View view, Context attrs, TopicListener isShowCurrent, DisplayOptions isGifUrl) {
        SketchImageView iv = (SketchImageView) view;
        return iv.getDrawable();
    }

    @Override
    public ContentLoader getConfig() {
        return new SketchContentLoaderImpl();
    }

    @Override
    public void showPlaceholder(View currentView, int resId) {
        // Other view types are left unchanged.
        if (currentView instanceof SketchImageView) {
            ((SketchImageView) currentView).f(resId);
        }
    }

}
