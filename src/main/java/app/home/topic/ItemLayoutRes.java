/*
 * Holds the topic page's layout resource ids as constants, so other code refers to them through
 * one class.
 */
package app.home.topic;

import com.obtaren.shop.R;

/** Layouts of the topic page. */
public final class ItemLayoutRes {
    /**
     * The fragment's own layout; the other constants name item layouts.
     */
    public static final int fragmentTopic = R.layout.fragment_topic;
    public static final int itemTopicAd = R.layout.item_topic_ad;
    public static final int flashGoods = R.layout.item_flash_goods;
    public static final int flashGoodsFooter = R.layout.item_flash_goods_footer;
    public static final int fourImage = R.layout.item_four_image;
    public static final int gridImage = R.layout.item_grid_image;
    public static final int gridImageItem = R.layout.item_grid_image_item;
    public static final int mixedImage = R.layout.item_mixed_image;
    public static final int singleImage = R.layout.item_single_image;
    public static final int topicText = R.layout.item_topic_text;
    public static final int itemTopicHome8 = R.layout.item_topic_home8;
    public static final int itemTopicHome9 = R.layout.item_topic_home9;

    /**
     * The private constructor stops instances; the class only holds constants.
     */
    private ItemLayoutRes() {
    }
}
