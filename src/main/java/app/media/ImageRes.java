package app.media;

import com.obtaren.shop.R;

// Android resource ids.
public final class ImageRes {
    /** The preview's save-to-gallery button. */
    public static final int saveIcon = R.drawable.preview_ic_save;
    /** The preview screen: the viewer's pager and bars plus the cover container. */
    public static final int previewImage = R.layout.activity_preview_image;

    /**
     * Holds only constants and is never instantiated.
     */
    private ImageRes() {
    }
}
