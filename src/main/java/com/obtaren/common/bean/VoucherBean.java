/*
 * Describes a voucher template offered by a store: the template id and two description texts, an
 * end-of-use time, two amounts held as boxed Longs, the store id and name, the time it was added,
 * and two integer fields, appUsable and memberIsReceive. It passes between Android components as a
 * Parcelable, and both directions handle its eleven fields in one shared order. The setters for
 * the store name and the two description texts store LanguageUtils.localize output, while values
 * restored from a parcel are assigned exactly as they were written.
 */
package com.obtaren.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.LanguageUtils;

public class VoucherBean implements Parcelable {

    private int templateId;

    private String templateDescribe;

    private String voucherDescribe;

    private String useEndTime;

    /**
     * As a boxed Long this amount can be null, as can limitAmount below, and the parcel code
     * carries that null through unchanged.
     */
    private Long templatePrice;

    private Long limitAmount;

    private int storeId;

    private String storeName;

    private String addTime;

    private int appUsable;

    private int memberIsReceive;

    public VoucherBean() {
    }

    /**
     * Reads fields in the order writeToParcel writes them. Each Long cast relies on that slot
     * holding either a Long or a null written by writeValue, and the class loader argument lets
     * readValue resolve the Long type.
     */
    protected VoucherBean(Parcel in) {
        templateId = in.readInt();
        templateDescribe = in.readString();
        voucherDescribe = in.readString();
        useEndTime = in.readString();
        templatePrice = (Long) in.readValue(Long.class.getClassLoader());
        limitAmount = (Long) in.readValue(Long.class.getClassLoader());
        storeId = in.readInt();
        storeName = in.readString();
        addTime = in.readString();
        appUsable = in.readInt();
        memberIsReceive = in.readInt();
    }

    /**
     * writeValue tags each amount with its type before the value. That tag is what lets readValue
     * restore a null, which writeLong could not represent.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(templateId);
        dest.writeString(templateDescribe);
        dest.writeString(voucherDescribe);
        dest.writeString(useEndTime);
        dest.writeValue(templatePrice);
        dest.writeValue(limitAmount);
        dest.writeInt(storeId);
        dest.writeString(storeName);
        dest.writeString(addTime);
        dest.writeInt(appUsable);
        dest.writeInt(memberIsReceive);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VoucherBean> CREATOR = new Creator<VoucherBean>() {
        @Override
        public VoucherBean createFromParcel(Parcel in) {
            return new VoucherBean(in);
        }

        @Override
        public VoucherBean[] newArray(int size) {
            return new VoucherBean[size];
        }
    };

    public String getAddTime() {
        return addTime;
    }

    public int getAppUsable() {
        return appUsable;
    }

    public Long getLimitAmount() {
        return limitAmount;
    }

    public int getMemberIsReceive() {
        return memberIsReceive;
    }

    public int getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getTemplateDescribe() {
        return templateDescribe;
    }

    public int getTemplateId() {
        return templateId;
    }

    public Long getTemplatePrice() {
        return templatePrice;
    }

    public String getUseEndTime() {
        return useEndTime;
    }

    public String getVoucherDescribe() {
        return voucherDescribe;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setAppUsable(int appUsable) {
        this.appUsable = appUsable;
    }

    public void setLimitAmount(Long limitAmount) {
        this.limitAmount = limitAmount;
    }

    public void setMemberIsReceive(int memberIsReceive) {
        this.memberIsReceive = memberIsReceive;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    /**
     * Passes the name through LanguageUtils.localize before storing it; setTemplateDescribe and
     * setVoucherDescribe do the same, and every other setter stores its argument unchanged.
     */
    public void setStoreName(String storeName) {
        this.storeName =LanguageUtils.localize(storeName);
    }

    public void setTemplateDescribe(String templateDescribe) {
        this.templateDescribe = LanguageUtils.localize(templateDescribe);
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    public void setTemplatePrice(Long templatePrice) {
        this.templatePrice = templatePrice;
    }

    public void setUseEndTime(String useEndTime) {
        this.useEndTime = useEndTime;
    }

    public void setVoucherDescribe(String voucherDescribe) {
        this.voucherDescribe = LanguageUtils.localize(voucherDescribe);
    }
}
