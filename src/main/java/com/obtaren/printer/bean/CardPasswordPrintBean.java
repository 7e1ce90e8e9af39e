/*
 * Holds one card-password receipt as plain get/set pairs with no logic; every field is null or 0
 * until set.
 */
package com.obtaren.printer.bean;

/**
 * Card-password (virtual card) receipt. card is a JSON array of "key:value" lines, several lines in one
 * entry joined by ";".
 */
public class CardPasswordPrintBean {
    private String orderSn;
    private String memberName;
    private String createTime;
    private String goodsName;
    /**
     * Kept as text here, while the top-up receipts hold value as a long.
     */
    private String value;
    /**
     * Stored unparsed; getCard returns the JSON text exactly as set, so splitting it into lines is
     * left to the code that reads the bean.
     */
    private String card;
    /**
     * An int field, so 0 when never set.
     */
    private int buyCount;

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public int getBuyCount() {
        return buyCount;
    }

    public void setBuyCount(int buyCount) {
        this.buyCount = buyCount;
    }
}
