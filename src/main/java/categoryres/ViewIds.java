/*
 * Re-exports view ids from the app's R class as static int constants, so row binding code can
 * reach them through this package. Each constant holds the same value as its R.id namesake.
 */
package categoryres;

import com.obtaren.shop.R;

/** Views of the label divider and label goods rows. */
public final class ViewIds {
    public static final int tvLabelName = R.id.tvLabelName;
    public static final int llGoods = R.id.llGoods;
    public static final int rlGoodsImage = R.id.rlGoodsImage;
    public static final int ivGoodsImage = R.id.ivGoodsImage;
    public static final int tvDealerDiscountPrice = R.id.tvDealerDiscountPrice;
    public static final int tvPrice = R.id.tvPrice;
    public static final int tvOriginPrice = R.id.tvOriginPrice;
    public static final int rlDiscountRate = R.id.rlDiscountRate;
    public static final int tvDiscountRate = R.id.tvDiscountRate;
    public static final int ivGift = R.id.ivGift;
    public static final int ivThreeDaysTypeTwo = R.id.ivThreeDaysTypeTwo;
    public static final int ivThreeDaysTypeOne = R.id.ivThreeDaysTypeOne;
    public static final int tvGoodsName = R.id.tvGoodsName;

    /**
     * Private and empty, so the class is never instantiated and serves only its constants.
     */
    private ViewIds() {
    }
}
