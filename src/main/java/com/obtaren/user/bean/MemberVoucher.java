/*
 * Plain holder of one voucher's fields as the reply gives them, each behind a getter and a setter.
 * The states are int flags whose meanings are given in the class comment, and the amounts are
 * boxed Longs.
 */
package com.obtaren.user.bean;

import com.obtaren.common.bean.StoreInfo;

/**
 * One voucher of member/voucher/list. voucherState 1 = used, voucherExpiredState 1 = expired,
 * appUsable 1 = usable in the app; store is null for a platform voucher.
 */
public class MemberVoucher {

    private String voucherId;
    /**
     * Because this is an int, an absent value reads as 0 and not as the 1 that marks a used
     * voucher; voucherExpiredState works the same way.
     */
    private int voucherState;
    private int voucherExpiredState;
    /**
     * price and limitAmount are boxed, so unlike the int flags they stay null when absent, and
     * unboxing them without a check throws.
     */
    private Long price;
    private Long limitAmount;
    private String storeName;
    /**
     * This is null for a platform voucher. storeName is a separate field and is not derived from
     * it.
     */
    private StoreInfo store;
    /**
     * This is also an int flag: 1 marks a voucher usable in the app, and an absent value reads as
     * 0.
     */
    private int appUsable;
    /**
     * The setter is named setIsRechargeVoucher, after the field, while the getter is
     * isRechargeVoucher.
     */
    private boolean isRechargeVoucher;
    private String rechargeUrl;
    private String endTimeText;
    private String voucherDescribe;
    private String voucherTitle;

    public String getVoucherId() {
        return voucherId;
    }

    public void setVoucherId(String voucherId) {
        this.voucherId = voucherId;
    }

    public int getVoucherState() {
        return voucherState;
    }

    public void setVoucherState(int voucherState) {
        this.voucherState = voucherState;
    }

    public int getVoucherExpiredState() {
        return voucherExpiredState;
    }

    public void setVoucherExpiredState(int voucherExpiredState) {
        this.voucherExpiredState = voucherExpiredState;
    }

    public Long getPrice() {
        return price;
    }

    public void setPrice(Long price) {
        this.price = price;
    }

    public Long getLimitAmount() {
        return limitAmount;
    }

    public void setLimitAmount(Long limitAmount) {
        this.limitAmount = limitAmount;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public StoreInfo getStore() {
        return store;
    }

    public void setStore(StoreInfo store) {
        this.store = store;
    }

    public int getAppUsable() {
        return appUsable;
    }

    public void setAppUsable(int appUsable) {
        this.appUsable = appUsable;
    }

    public boolean isRechargeVoucher() {
        return isRechargeVoucher;
    }

    public void setIsRechargeVoucher(boolean isRechargeVoucher) {
        this.isRechargeVoucher = isRechargeVoucher;
    }

    public String getRechargeUrl() {
        return rechargeUrl;
    }

    public void setRechargeUrl(String rechargeUrl) {
        this.rechargeUrl = rechargeUrl;
    }

    public String getEndTimeText() {
        return endTimeText;
    }

    public void setEndTimeText(String endTimeText) {
        this.endTimeText = endTimeText;
    }

    public String getVoucherDescribe() {
        return voucherDescribe;
    }

    public void setVoucherDescribe(String voucherDescribe) {
        this.voucherDescribe = voucherDescribe;
    }

    public String getVoucherTitle() {
        return voucherTitle;
    }

    public void setVoucherTitle(String voucherTitle) {
        this.voucherTitle = voucherTitle;
    }
}
