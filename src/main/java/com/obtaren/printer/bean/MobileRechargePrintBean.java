/*
 * Plain get/set holder for one mobile top-up receipt, with no validation or formatting; every
 * field is null or 0 until set.
 */
package com.obtaren.printer.bean;

/**
 * Mobile top-up receipt; value is the amount of one top-up.
 */
public class MobileRechargePrintBean {
    private String orderSn;
    private String mobile;
    private String operator;
    private String createTime;
    private String goodsName;
    /**
     * A whole number stored as given; nothing here multiplies it by buyCount.
     */
    private long value;
    /**
     * The quantity of that top-up in the order; 0 when never set.
     */
    private int buyCount;

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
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

    public long getValue() {
        return value;
    }

    public void setValue(long value) {
        this.value = value;
    }

    public int getBuyCount() {
        return buyCount;
    }

    public void setBuyCount(int buyCount) {
        this.buyCount = buyCount;
    }
}
