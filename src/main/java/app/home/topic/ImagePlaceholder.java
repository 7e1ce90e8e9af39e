package app.home.topic;

import com.obtaren.shop.R;

/** Images of the topic page's empty state. */
public final class ImagePlaceholder {
    /**
     * Drawable ids fixed at build time. A missing drawable fails the build.
     */
    public static final int empty = R.drawable.ic_empty_topic;
    public static final int defaultImage = R.drawable.ic_default_image;

    private ImagePlaceholder() {
    }
}
