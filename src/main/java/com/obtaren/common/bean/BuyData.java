/*
 * Holds one purchase line: cart id, goods id or goods item id, quantity, rice box time and meal
 * type. The id-taking constructors and both take-out factories route the incoming id by
 * DealerMode.isDealerMode(). In dealer mode it goes to goodsItemId, otherwise to goodsId, so
 * exactly one of the two is filled and the other stays null. getShoppingCartBuyData fills only the
 * cart id and count. The setters write any field directly and skip that routing.
 */
package com.obtaren.common.bean;

import dealer.DealerMode;

public class BuyData {

    private String cartId;
    private String goodsId;
    private String goodsItemId;
    private int buyNum;
    private String riceBoxTime;
    private String mealType;

    public BuyData() {

    }

    /**
     * Example: new BuyData("42", 3) in dealer mode gives goodsItemId "42", goodsId null and buyNum
     * 3; with dealer mode off, "42" lands in goodsId instead.
     */
    public BuyData(String goodsId, int buyNum) {
        if (DealerMode.isDealerMode()) {
            goodsItemId = goodsId;
        } else {
            this.goodsId = goodsId;
        }
        this.buyNum = buyNum;
    }

    public BuyData(String goodsId, String cartId, int buyNum) {
        if (DealerMode.isDealerMode()) {
            goodsItemId = goodsId;
        } else {
            this.goodsId = goodsId;
        }
        this.buyNum = buyNum;
        this.cartId = cartId;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public String getCartId() {
        return cartId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsItemId() {
        return goodsItemId;
    }

    public String getMealType() {
        return mealType;
    }

    public String getRiceBoxTime() {
        return riceBoxTime;
    }

    /**
     * 创建购物车数据
     */
    public static BuyData getShoppingCartBuyData(String cartId, int buyNum) {
        // Both goods ids, riceBoxTime and mealType stay null; only the cart id and count are
        // carried.
        BuyData buyData = new BuyData();
        buyData.cartId = cartId;
        buyData.buyNum = buyNum;
        return buyData;
    }

    /**
     * 创建购物车外卖数据
     */
    public static BuyData getShoppingCartTakeOutBuyData(String cartId, int buyNum, String goodsItemId, String riceBoxTime, String mealType) {
        // Uses the same routing as the constructors, so the goodsItemId argument is stored in
        // goodsId when dealer mode is off.
        BuyData buyData = new BuyData();
        buyData.cartId = cartId;
        if (DealerMode.isDealerMode()) {
            buyData.goodsItemId = goodsItemId;
        } else {
            buyData.goodsId = goodsItemId;
        }
        buyData.buyNum = buyNum;
        buyData.riceBoxTime = riceBoxTime;
        buyData.mealType = mealType;
        return buyData;
    }

    /**
     * 创建购物车外卖数据
     */
    public static BuyData getShoppingCartTakeOutBuyData(String cartId, String goodsItemId, int buyNum, String riceBoxTime, String mealType) {
        // Differs from the overload above only in argument order (goodsItemId before buyNum); it
        // sets the same fields the same way.
        BuyData buyData = new BuyData();
        buyData.cartId = cartId;
        if (DealerMode.isDealerMode()) {
            buyData.goodsItemId = goodsItemId;
        } else {
            buyData.goodsId = goodsItemId;
        }
        buyData.buyNum = buyNum;
        buyData.riceBoxTime = riceBoxTime;
        buyData.mealType = mealType;
        return buyData;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    /**
     * Writes goodsId regardless of dealer mode, unlike the constructors and factories.
     */
    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsItemId(String goodsItemId) {
        this.goodsItemId = goodsItemId;
    }

    public void setMealType(String mealType) {
        this.mealType = mealType;
    }

    public void setRiceBoxTime(String riceBoxTime) {
        this.riceBoxTime = riceBoxTime;
    }
}
