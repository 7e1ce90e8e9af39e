package app.media;

import com.obtaren.shop.R;

// Android resource ids.
public final class ColorRes {
    /** Tint of the preview's save button once the image is saved. */
    public static final int disabledTint = R.color.preview_save_disabled;

    /**
     * Holds only constants and is never instantiated.
     */
    private ColorRes() {
    }
}
