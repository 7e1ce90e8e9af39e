/*
 * Plain data holder for one order's serial number, timestamps, split flag and a set of money
 * amounts, with no logic: each getter returns what its setter last stored. The amount fields are
 * primitive longs, so an amount that was never set reads as 0, while isSplit is a boxed Integer
 * that reads as null until it is set. Nothing here links the amounts to each other. ordersAmount
 * is not computed from goodsPrice, freightAmount or the others, so any sum or check must be done
 * by the caller.
 */
package com.obtaren.order.bean;

public class MasterOrderInfo {

    private String ordersSn;
    /**
     * Unlike the commented amounts below, this one has no label, but it is handled the same way: a
     * plain long with no unit, sign or range check.
     */
    private long conformPrice;
    /**
     * Boxed rather than int, so a caller that unboxes it must guard against null when no split
     * value was ever set.
     */
    private Integer isSplit;
    /**
     * Both timestamps are kept as raw strings. No format is parsed or checked here, so comparing
     * or sorting them depends on the format the setter received.
     */
    private String paymentTime;
    private String createTime;
    // 订单金额
    private long ordersAmount;
    // 商品总金额
    private long goodsPrice;
    // 优惠劵
    private long voucherPrice;
    // 运费
    private long freightAmount;
    // 积分
    private long payPointsAmount;
    // 进口费
    private long tariff;
    // 红包
    private long redPackageAmount;
    // 消费税
    private long consumptionTax;
    // 手续费
    private long surcharge;

    public long getConformPrice() {
        return conformPrice;
    }

    public long getConsumptionTax() {
        return consumptionTax;
    }

    public String getCreateTime() {
        return createTime;
    }

    public long getFreightAmount() {
        return freightAmount;
    }

    public long getGoodsPrice() {
        return goodsPrice;
    }

    public Integer getIsSplit() {
        return isSplit;
    }

    public long getOrdersAmount() {
        return ordersAmount;
    }

    public String getOrdersSn() {
        return ordersSn;
    }

    public long getPayPointsAmount() {
        return payPointsAmount;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    public long getRedPackageAmount() {
        return redPackageAmount;
    }

    public long getSurcharge() {
        return surcharge;
    }

    public long getTariff() {
        return tariff;
    }

    public long getVoucherPrice() {
        return voucherPrice;
    }

    public void setConformPrice(long conformPrice) {
        this.conformPrice = conformPrice;
    }

    public void setConsumptionTax(long consumptionTax) {
        this.consumptionTax = consumptionTax;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFreightAmount(long freightAmount) {
        this.freightAmount = freightAmount;
    }

    public void setGoodsPrice(long goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public void setIsSplit(Integer isSplit) {
        this.isSplit = isSplit;
    }

    public void setOrdersAmount(long ordersAmount) {
        this.ordersAmount = ordersAmount;
    }

    public void setOrdersSn(String ordersSn) {
        this.ordersSn = ordersSn;
    }

    public void setPayPointsAmount(long payPointsAmount) {
        this.payPointsAmount = payPointsAmount;
    }

    public void setPaymentTime(String paymentTime) {
        this.paymentTime = paymentTime;
    }

    public void setRedPackageAmount(long redPackageAmount) {
        this.redPackageAmount = redPackageAmount;
    }

    public void setSurcharge(long surcharge) {
        this.surcharge = surcharge;
    }

    public void setTariff(long tariff) {
        this.tariff = tariff;
    }

    public void setVoucherPrice(long voucherPrice) {
        this.voucherPrice = voucherPrice;
    }
}
