package common;

import com.obtaren.shop.R;

/** Images Glide shows while loading or when an image is missing. */
public final class Placeholders {
    /**
     * Resource IDs, not drawables; they are resolved with a context when used.
     */
    public static final int fallback = R.drawable.img_placeholder_fallback;
    public static final int placeholder = R.drawable.img_placeholder;
    public static final int thumbnail = R.drawable.img_placeholder_thumbnail;

    private Placeholders() {
    }
}
