/*
 * Cart line-item model that extends BaseGoodsBean and gives a multi-type RecyclerView adapter its
 * view type through MultiItemEntity. It keeps two selection flags, one for normal mode and one for
 * delete mode, and isSelected and setSelected use whichever one isDeleteMode points to. Call
 * setDeleteMode before reading or writing the selection for a mode. The store id it reports
 * depends on DealerMode, and the cart display price is worked out from the goods modal and the
 * quantity.
 */
package com.obtaren.shoppingcart.bean;

import dealer.DealerMode;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.obtaren.common.bean.BaseGoodsBean;

import app.order.list.GoodsPriceCalculator;
import app.util.HashCache;
import app.util.LanguageUtils;

public class CartItemVo extends BaseGoodsBean implements MultiItemEntity {
    /**
     * Default value of shoppingCartType; getItemType turns this string into the adapter view type.
     */
    public static final String TYPE_SHOPPING_CART_SKU_ITEM = "TYPE_SHOPPING_CART_SKU_ITEM";

    private int cartId;
    private String goodsItemId;
    private int limitAmount;
    private int memberId;
    private int promotionType;
    private String promotionTypeText;
    private String restrictionText;
    private String storehouseId;
    private String storehouseName;

    /**
     * Stays 0 until setShoppingCartDisplayPrice or setShoppingCartDisplayPriceByNum runs.
     */
    private Long shoppingCartDisplayPrice = 0L;
    private String riceBoxTime = "";

    private int mealType = 1;

    private boolean isShowSkuInfo = true;
    private boolean isShowBottomLine = true;
    /**
     * When true, isSelected and setSelected work on isSelectedDel instead of the inherited
     * isSelected field.
     */
    private boolean isDeleteMode = false;
    /**
     * Delete-mode selection is kept apart from the normal one, so choices made in delete mode do
     * not overwrite the normal-mode selection.
     */
    private boolean isSelectedDel = false;
    private boolean isRestriction = false;
    /**
     * item是否需要高亮显示
     */
    private boolean isShowHighLight = false;
    private boolean isPlayHighLightAnim = false;
    /**
     * Changing this with setShoppingCartType changes getItemType, so the adapter shows the item
     * with a different view type.
     */
    private String shoppingCartType = TYPE_SHOPPING_CART_SKU_ITEM;

    public int getCartId() {
        return cartId;
    }

    public String getGoodsItemId() {
        return goodsItemId;
    }

    @Override
    public int getItemType() {
        // The int comes from HashCache for the current shoppingCartType string, the same way the
        // other cart row classes derive theirs from their TYPE strings.
        return HashCache.getHashCode(shoppingCartType);
    }

    public int getLimitAmount() {
        return limitAmount;
    }

    public int getMealType() {
        return mealType;
    }

    public int getMemberId() {
        return memberId;
    }

    public int getPromotionType() {
        return promotionType;
    }

    public String getPromotionTypeText() {
        return promotionTypeText;
    }

    public String getRestrictionText() {
        return restrictionText;
    }

    public String getRiceBoxTime() {
        return riceBoxTime;
    }

    public Long getShoppingCartDisplayPrice() {
        return shoppingCartDisplayPrice;
    }

    @Override
    public String getStoreId() {
        // In dealer mode the storehouse id stands in for the store id, as
        // StoreHeader.getStoreHeader also uses storehouse fields in that mode; otherwise the
        // BaseGoodsBean value is returned.
        if (DealerMode.isDealerMode()) {
            return storehouseId;
        }

        return super.getStoreId();
    }

    public String getStorehouseId() {
        return storehouseId;
    }

    public String getStorehouseName() {
        return storehouseName;
    }

    public boolean isDeleteMode() {
        return isDeleteMode;
    }

    /**
     * These return the delete-mode and the normal-mode flag whatever the current mode; use
     * isSelected for the flag of the current mode.
     */
    public boolean isDeleteModeSelected() {
        return isSelectedDel;
    }

    public boolean isNormalModeSelected() {
        return isSelected;
    }

    public boolean isPlayHighLightAnim() {
        return isPlayHighLightAnim;
    }

    public boolean isRestriction() {
        return isRestriction;
    }

    @Override
    public boolean isSelected() {
        // Example: in delete mode, with isSelectedDel true and the normal flag false, this returns
        // true; after setDeleteMode(false) it returns false, and neither flag has changed.
        if (isDeleteMode) {
            return isSelectedDel;
        }

        return isSelected;
    }

    public boolean isShowBottomLine() {
        return isShowBottomLine;
    }

    public boolean isShowHighLight() {
        return isShowHighLight;
    }

    public boolean isShowSkuInfo() {
        return isShowSkuInfo;
    }

    @Override
    public void setAppPrice0(long appPrice0) {
        super.setAppPrice0(appPrice0);
    }

    public void setCartId(int cartId) {
        this.cartId = cartId;
    }

    /**
     * Only changes which flag the selection calls use; neither flag is cleared, so earlier
     * delete-mode choices come back when delete mode is switched on again.
     */
    public void setDeleteMode(boolean deleteMode) {
        isDeleteMode = deleteMode;
    }

    public void setGoodsItemId(String goodsItemId) {
        this.goodsItemId = goodsItemId;
    }

    public void setLimitAmount(int limitAmount) {
        this.limitAmount = limitAmount;
    }

    public void setMealType(int mealType) {
        this.mealType = mealType;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setPlayHighLightAnim(boolean playHighLightAnim) {
        isPlayHighLightAnim = playHighLightAnim;
    }

    public void setPromotionType(int promotionType) {
        this.promotionType = promotionType;
    }

    public void setPromotionTypeText(String promotionTypeText) {
        this.promotionTypeText = promotionTypeText;
    }

    public void setRestriction(boolean restriction) {
        isRestriction = restriction;
    }

    public void setRestrictionText(String restrictionText) {
        // Stores the result of translate, so getRestrictionText returns the translated text rather
        // than the argument.
        this.restrictionText = LanguageUtils.translate(restrictionText);
    }

    public void setRiceBoxTime(String riceBoxTime) {
        this.riceBoxTime = riceBoxTime;
    }

    @Override
    public void setSelected(boolean selected) {
        // Delete mode stores the flag as given, even for items with no stock. Normal mode combines
        // it with the stock check: with goods storage 0, setSelected(true) leaves the item
        // unselected; with storage 5 it selects it.
        if (isDeleteMode) {
            isSelectedDel = selected;
        } else {
            /**
             * 如果是无库存商品，则设置为不选中
             */
            isSelected = getGoodsStorage() > 0 && selected;
        }
    }

    public void setShoppingCartDisplayPrice(long shoppingCartDisplayPrice) {
        this.shoppingCartDisplayPrice = shoppingCartDisplayPrice;
    }

    /**
     * Replaces any value set through setShoppingCartDisplayPrice. The quantity is passed to
     * GoodsPriceCalculator only when the goods modal is 2; for any other modal, num has no effect.
     */
    public void setShoppingCartDisplayPriceByNum(int num) {
        /**
         * goodsModal 为 2 的商品按数量计算售价，其余商品直接使用 getDisplayPrice()。
         */
        shoppingCartDisplayPrice = getGoodsModal() != 2
                ? getDisplayPrice()
                : GoodsPriceCalculator.calculateDisplayPrice(this, num);
    }

    public void setShoppingCartType(String shoppingCartType) {
        this.shoppingCartType = shoppingCartType;
    }

    public void setShowBottomLine(boolean showBottomLine) {
        isShowBottomLine = showBottomLine;
    }

    public void setShowHighLight(boolean showHighLight) {
        isShowHighLight = showHighLight;
    }

    public void setShowSkuInfo(boolean showSkuInfo) {
        isShowSkuInfo = showSkuInfo;
    }

    public void setStorehouseId(String storehouseId) {
        this.storehouseId = storehouseId;
    }

    public void setStorehouseName(String storehouseName) {
        this.storehouseName = storehouseName;
    }
}
