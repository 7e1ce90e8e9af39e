/*
 * Copies eleven R.id values under their own names. ivGoods, rlSoldOut and tvPrice are the same ids
 * as in shoppingcart.res.ViewIds. llGoods here is R.id.llGoods, not searchres' ll_goods.
 */
package shop.res;

import com.obtaren.shop.R;

/** View ids of the buy-often rows and the promotion list. */
public final class ViewIds {
    public static final int firstItemView = R.id.firstItemView;
    public static final int ivAddCart = R.id.ivAddCart;
    public static final int ivGoods = R.id.ivGoods;
    public static final int llGoods = R.id.llGoods;
    public static final int llSoldOutBottom = R.id.llSoldOutBottom;
    public static final int rlSoldOut = R.id.rlSoldOut;
    public static final int tvConformName = R.id.tvConformName;
    public static final int tvDateTip = R.id.tvDateTip;
    public static final int tvPrice = R.id.tvPrice;
    public static final int tvPurchasedNum = R.id.tvPurchasedNum;
    public static final int tvSpecs = R.id.tvSpecs;

    private ViewIds() {
    }
}
