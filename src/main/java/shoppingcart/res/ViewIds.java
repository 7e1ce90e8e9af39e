/*
 * Copies fifteen R.id values under the same names as the ids. ivGoods, rlSoldOut and tvPrice equal
 * the fields of those names in shop.res.ViewIds, so renaming one of them in a layout affects both
 * classes.
 */
package shoppingcart.res;

import com.obtaren.shop.R;

/** View ids of the cart line and free-shipping rows. */
public final class ViewIds {
    public static final int highLightView = R.id.highLightView;
    public static final int ivGoods = R.id.ivGoods;
    public static final int ivSkuSelect = R.id.ivSkuSelect;
    public static final int llGiftContainer = R.id.llGiftContainer;
    public static final int llGiftLayout = R.id.llGiftLayout;
    public static final int llGoodsInfo = R.id.llGoodsInfo;
    public static final int rlSoldOut = R.id.rlSoldOut;
    public static final int stepperView = R.id.stepperView;
    public static final int tvFreeShipping = R.id.tvFreeShipping;
    public static final int tvGoodsName = R.id.tvGoodsName;
    public static final int tvLimitedPurchase = R.id.tvLimitedPurchase;
    public static final int tvOriginPrice = R.id.tvOriginPrice;
    public static final int tvPrice = R.id.tvPrice;
    public static final int tvSkuSpec = R.id.tvSkuSpec;
    public static final int tvWholesaleMiniNumTip = R.id.tvWholesaleMiniNumTip;

    /**
     * Private, so the class is never instantiated and only holds constants.
     */
    private ViewIds() {
    }
}
