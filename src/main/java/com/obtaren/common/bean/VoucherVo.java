/*
 * Describes one voucher: its id, start time, two description texts, price and limit amounts held
 * as nullable Longs, and a store id that defaults to 0. It passes between Android components as a
 * Parcelable, writing and reading its seven fields in one shared order. getDisplayDescribe chooses
 * which of the two descriptions to show.
 */
package com.obtaren.common.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.util.LanguageUtils;

/**
 * 代金券
 */
public class VoucherVo implements Parcelable {

    private int voucherId;

    private String startTime;

    private String voucherDescribe;

    /*
     * 代金券模版描述
     */
    private String templateDescribe;


    private Long price;

    private Long limitAmount;

    private int storeId=0;

    public VoucherVo() {
    }

    /**
     * Assigns fields in the order writeToParcel writes them and bypasses the localizing setters.
     * The two amounts use readValue, so a null written by writeValue comes back as null.
     */
    protected VoucherVo(Parcel in) {
        voucherId = in.readInt();
        startTime = in.readString();
        voucherDescribe = in.readString();
        templateDescribe = in.readString();
        price = (Long) in.readValue(Long.class.getClassLoader());
        limitAmount = (Long) in.readValue(Long.class.getClassLoader());
        storeId = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(voucherId);
        dest.writeString(startTime);
        dest.writeString(voucherDescribe);
        dest.writeString(templateDescribe);
        dest.writeValue(price);
        dest.writeValue(limitAmount);
        dest.writeInt(storeId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VoucherVo> CREATOR = new Creator<VoucherVo>() {
        @Override
        public VoucherVo createFromParcel(Parcel in) {
            return new VoucherVo(in);
        }

        @Override
        public VoucherVo[] newArray(int size) {
            return new VoucherVo[size];
        }
    };

    /**
     * Prefers voucherDescribe and falls back to templateDescribe when it is null or empty, since
     * TextUtils.isEmpty treats both alike. For example, voucherDescribe "" with templateDescribe
     * "X" returns "X". The fallback is returned as is, so the result can still be null.
     */
    public String getDisplayDescribe() {
        if (TextUtils.isEmpty(voucherDescribe)) {
            return templateDescribe;
        }
        return voucherDescribe;
    }

    public Long getLimitAmount() {
        return limitAmount;
    }

    public Long getPrice() {
        return price;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getStoreId() {
        return storeId;
    }

    public String getTemplateDescribe() {
        return templateDescribe;
    }

    public String getVoucherDescribe() {
        return voucherDescribe;
    }

    public int getVoucherId() {
        return voucherId;
    }

    public void setLimitAmount(Long limitAmount) {
        this.limitAmount = limitAmount;
    }

    public void setPrice(Long price) {
        this.price = price;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    /**
     * Both description setters store LanguageUtils.localize output, so getDisplayDescribe picks
     * between localized texts on a setter-built object but between texts as written on a
     * parcel-built one.
     */
    public void setTemplateDescribe(String templateDescribe) {
        this.templateDescribe = LanguageUtils.localize(templateDescribe);
    }

    public void setVoucherDescribe(String voucherDescribe) {
        this.voucherDescribe = LanguageUtils.localize(voucherDescribe);
    }

    public void setVoucherId(int voucherId) {
        this.voucherId = voucherId;
    }

}
