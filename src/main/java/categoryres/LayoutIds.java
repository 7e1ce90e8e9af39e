package categoryres;

import com.obtaren.shop.R;

/** Rows of the label goods list. */
public final class LayoutIds {
    public static final int itemLabelEmpty = R.layout.item_label_empty;
    public static final int itemLabelGoods = R.layout.item_label_goods;

    /**
     * Only constants; never instantiated.
     */
    private LayoutIds() {
    }
}
