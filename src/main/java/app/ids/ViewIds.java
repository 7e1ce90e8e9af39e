/*
 * Names the id constants of the category tab's content rows in app.ids, apart from the topic
 * page's ViewIds, which has the same simple name.
 */
package app.ids;

import com.obtaren.shop.R;

/** Views of the category tab's content rows (topic.provider). */
public final class ViewIds {
    public static final int llItem = R.id.llItem;
    public static final int ivCateImage = R.id.ivCateImage;
    public static final int tvCateText = R.id.tvCateText;
    public static final int tvCateTitle = R.id.tvCateTitle;
    public static final int ivAd = R.id.ivAd;

    private ViewIds() {
    }
}
