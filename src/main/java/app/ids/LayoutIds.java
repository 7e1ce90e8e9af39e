package app.ids;

import com.obtaren.shop.R;

/** Rows of the category tab's content list (topic.provider). */
public final class LayoutIds {
    public static final int categoryImage = R.layout.item_category_image;
    public static final int categoryText = R.layout.item_category_text;
    /**
     * The category tab's ad row, separate from the topic page's itemTopicAd.
     */
    public static final int topicAd = R.layout.item_category_ad;

    private LayoutIds() {
    }
}
