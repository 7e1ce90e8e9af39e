/*
 * Describes a goods item that can be bought at checkout, adding cart, category, item id, meal
 * type, promotion and rice-box date fields to BaseGoodsBean. It also carries a list of TakeOutDate
 * entries. riceBoxTime and riceBoxTimeSecond are meant to be kept paired. setRiceBoxTime parses
 * the date string and stores its getTime() value, while setRiceBoxTimeSecond writes the number
 * alone. TakeOutDate is a plain holder of a buy count, cart id, goods id, meal type and rice box
 * time for one entry.
 */
package com.obtaren.common.bean;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.util.DateUtils;

/**
 * 可购买(结算)的商品item
 */
public class BuyGoodsItemVo extends BaseGoodsBean {

    private int cartId;

    private int categoryId;

    private String goodsItemId;

    private int mealType;

    private int promotionType;

    private String promotionTypeText;

    /**
     * Starts empty, with its paired number at 0, which matches what setRiceBoxTime stores for an
     * empty string.
     */
    private String riceBoxTime = "";

    /**
     * Holds the getTime() value of the date parsed from riceBoxTime, or 0 when that string is null
     * or empty.
     */
    private long riceBoxTimeSecond = 0L;

    /**
     * Initialised empty so getTakeawayDate returns a list, not null, until setTakeawayDate
     * replaces it.
     */
    private List<TakeOutDate> takeawayDate = new ArrayList<>();

    public int getCartId() {
        return this.cartId;
    }

    public int getCategoryId() {
        return this.categoryId;
    }

    public String getGoodsItemId() {
        return this.goodsItemId;
    }

    public int getMealType() {
        return this.mealType;
    }

    public int getPromotionType() {
        return this.promotionType;
    }

    public String getPromotionTypeText() {
        return this.promotionTypeText;
    }

    public String getRiceBoxTime() {
        return this.riceBoxTime;
    }

    public long getRiceBoxTimeSecond() {
        return this.riceBoxTimeSecond;
    }

    public List<TakeOutDate> getTakeawayDate() {
        return this.takeawayDate;
    }

    public void setCartId(int cartId) {
        this.cartId = cartId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setGoodsItemId(String goodsItemId) {
        this.goodsItemId = goodsItemId;
    }

    public void setMealType(int mealType) {
        this.mealType = mealType;
    }

    public void setPromotionType(int promotionType) {
        this.promotionType = promotionType;
    }

    public void setPromotionTypeText(String promotionTypeText) {
        this.promotionTypeText = promotionTypeText;
    }

    public void setRiceBoxTime(String riceBoxTime) {
        this.riceBoxTime = riceBoxTime;
        // Null or empty input gives 0 without parsing; any other value is parsed with the pattern
        // yyyy-MM-dd, so the string must be a year-month-day date.
        this.riceBoxTimeSecond = TextUtils.isEmpty(riceBoxTime) ? 0L : DateUtils.parseDate(riceBoxTime, "yyyy-MM-dd").getTime();
    }

    /**
     * Writes only the number and leaves riceBoxTime as it was, so after this call the two fields
     * can disagree.
     */
    public void setRiceBoxTimeSecond(long riceBoxTimeSecond) {
        this.riceBoxTimeSecond = riceBoxTimeSecond;
    }

    public void setTakeawayDate(List<TakeOutDate> takeawayDate) {
        this.takeawayDate = takeawayDate;
    }

    /**
     * Entry type of takeawayDate; unlike the outer class, its cartId is a String rather than an
     * int.
     */
    public static class TakeOutDate {
        private int buyNum;

        private String cartId;

        private String goodsId;

        private int mealType;

        private String riceBoxTime;

        public int getBuyNum() {
            return this.buyNum;
        }

        public String getCartId() {
            return this.cartId;
        }

        public String getGoodsId() {
            return this.goodsId;
        }

        public int getMealType() {
            return this.mealType;
        }

        public String getRiceBoxTime() {
            return this.riceBoxTime;
        }

        public void setBuyNum(int buyNum) {
            this.buyNum = buyNum;
        }

        public void setCartId(String cartId) {
            this.cartId = cartId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public void setMealType(int mealType) {
            this.mealType = mealType;
        }

        public void setRiceBoxTime(String riceBoxTime) {
            this.riceBoxTime = riceBoxTime;
        }
    }
}
