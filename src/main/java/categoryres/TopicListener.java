package categoryres;

import com.obtaren.shop.R;

/** Strings of the label goods row. */
public final class TopicListener {
    public static final int currency = R.string.category_currency;
    public static final int priceUnit = R.string.category_price_unit;

    /**
     * Only constants; never instantiated.
     */
    private TopicListener() {
    }
}
