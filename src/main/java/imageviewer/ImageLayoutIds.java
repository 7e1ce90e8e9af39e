package imageviewer;

import com.obtaren.shop.R;

// Android resource ids of the image viewer's layouts.
public final class ImageLayoutIds {
    /**
     * The constants point at activity_image and fragment_image.
     */
    public static final int activityImage = R.layout.activity_image;
    public static final int fragmentImage = R.layout.fragment_image;

    private ImageLayoutIds() {
    }
}
