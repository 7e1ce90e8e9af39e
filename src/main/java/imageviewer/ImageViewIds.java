/*
 * Names the image viewer's view ids for each screen, the activity and the fragment, from the app
 * module's R class.
 */
package imageviewer;

import com.obtaren.shop.R;

// Android resource ids of the image viewer's views.
public final class ImageViewIds {
    public static final int activityLayoutTop = R.id.layout_top;
    public static final int activityLayoutBottom = R.id.layout_bottom;
    public static final int activityPager = R.id.pager;
    /**
     * The fragment's top and bottom fields use the same ids as the activity's, so each pair holds
     * equal values; which view is found depends on the layout searched.
     */
    public static final int fragmentLayoutTop = R.id.layout_top;
    public static final int fragmentLayoutBottom = R.id.layout_bottom;
    public static final int fragmentMojitoView = R.id.mojitoView;

    private ImageViewIds() {
    }
}
