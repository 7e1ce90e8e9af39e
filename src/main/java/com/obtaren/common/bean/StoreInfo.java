/*
 * Describes a store: its identity, contact and address text, three credit scores, counts of
 * collects, sales and goods, and nested lists of GoodsVo and Conform entries. It passes between
 * Android components as a Parcelable. writeToParcel and the parcel constructor walk the same
 * seventeen fields in one fixed order, with className in fourth place rather than beside its
 * declaration, and the two nested lists last. The setters for name, address and class name run
 * their input through LanguageUtils.localize; the parcel constructor assigns fields directly and
 * skips that step.
 */
package com.obtaren.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import app.util.LanguageUtils;

public class StoreInfo implements Parcelable {

    private int storeMarking=0;

    private String storeId;

    private String storeName;

    private int state;

    private String storeCreateTime;

    /**
     * Starts as an empty string rather than null, so getStorePhone returns a non-null value until
     * setStorePhone or a parcel assigns something else.
     */
    private String storePhone="";

    /**
     * Each of the three credit scores starts at 5, and that is what the getters return when no
     * value has been set.
     */
    private double storeDesccredit=5;

    private double storeServicecredit=5;

    private double storeDeliverycredit=5;

    private int storeCollect=0;

    private int storeSales=0;

    private String storeAvatarUrl;

    /**
     * Set separately from goodsCommonList; nothing in this class keeps it equal to that list's
     * size.
     */
    private int goodsCommonCount;

    private List<GoodsVo> goodsCommonList;

    private List<Conform> conformList;

    private String storeAddress;

    private String className;

    public StoreInfo() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or moving a
     * field on one side only would shift every later read onto the wrong data.
     */
    protected StoreInfo(Parcel in) {
        storeMarking = in.readInt();
        storeId = in.readString();
        storeName = in.readString();
        className = in.readString();
        state = in.readInt();
        storeCreateTime = in.readString();
        storePhone = in.readString();
        storeDesccredit = in.readDouble();
        storeServicecredit = in.readDouble();
        storeDeliverycredit = in.readDouble();
        storeCollect = in.readInt();
        storeSales = in.readInt();
        storeAvatarUrl = in.readString();
        goodsCommonCount = in.readInt();
        storeAddress = in.readString();
        // createTypedArrayList rebuilds each element through GoodsVo.CREATOR, so GoodsVo must stay
        // Parcelable. A null list written by writeTypedList comes back as null, not as an empty
        // list.
        goodsCommonList = in.createTypedArrayList(GoodsVo.CREATOR);
        conformList = in.createTypedArrayList(Conform.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(storeMarking);
        dest.writeString(storeId);
        dest.writeString(storeName);
        dest.writeString(className);
        dest.writeInt(state);
        dest.writeString(storeCreateTime);
        dest.writeString(storePhone);
        dest.writeDouble(storeDesccredit);
        dest.writeDouble(storeServicecredit);
        dest.writeDouble(storeDeliverycredit);
        dest.writeInt(storeCollect);
        dest.writeInt(storeSales);
        dest.writeString(storeAvatarUrl);
        dest.writeInt(goodsCommonCount);
        dest.writeString(storeAddress);
        // The two typed lists go last and in this order, matching the two createTypedArrayList
        // calls at the end of the constructor.
        dest.writeTypedList(goodsCommonList);
        dest.writeTypedList(conformList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static final field by name to rebuild single instances and
     * arrays from a parcel.
     */
    public static final Creator<StoreInfo> CREATOR = new Creator<StoreInfo>() {
        @Override
        public StoreInfo createFromParcel(Parcel in) {
            return new StoreInfo(in);
        }

        @Override
        public StoreInfo[] newArray(int size) {
            return new StoreInfo[size];
        }
    };

    public String getClassName() {
        return className;
    }

    public List<Conform> getConformList() {
        return conformList;
    }

    public int getGoodsCommonCount() {
        return goodsCommonCount;
    }

    public List<GoodsVo> getGoodsCommonList() {
        return goodsCommonList;
    }

    public int getState() {
        return state;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public String getStoreAvatarUrl() {
        return storeAvatarUrl;
    }

    public int getStoreCollect() {
        return storeCollect;
    }

    public String getStoreCreateTime() {
        return storeCreateTime;
    }

    public double getStoreDeliverycredit() {
        return storeDeliverycredit;
    }

    public double getStoreDesccredit() {
        return storeDesccredit;
    }

    public String getStoreId() {
        return storeId;
    }

    public int getStoreMarking() {
        return storeMarking;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStorePhone() {
        return storePhone;
    }

    public int getStoreSales() {
        return storeSales;
    }

    public double getStoreServicecredit() {
        return storeServicecredit;
    }

    /**
     * Stores the localized form of the argument; setStoreAddress and setStoreName below do the
     * same, while the other setters store their argument unchanged.
     */
    public void setClassName(String className) {
        this.className = LanguageUtils.localize(className);
    }

    public void setConformList(List<Conform> conformList) {
        this.conformList = conformList;
    }

    public void setGoodsCommonCount(int goodsCommonCount) {
        this.goodsCommonCount = goodsCommonCount;
    }

    public void setGoodsCommonList(List<GoodsVo> goodsCommonList) {
        this.goodsCommonList = goodsCommonList;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = LanguageUtils.localize(storeAddress);
    }

    public void setStoreAvatarUrl(String storeAvatarUrl) {
        this.storeAvatarUrl = storeAvatarUrl;
    }

    public void setStoreCollect(int storeCollect) {
        this.storeCollect = storeCollect;
    }

    public void setStoreCreateTime(String storeCreateTime) {
        this.storeCreateTime = storeCreateTime;
    }

    public void setStoreDeliverycredit(double storeDeliverycredit) {
        this.storeDeliverycredit = storeDeliverycredit;
    }

    public void setStoreDesccredit(double storeDesccredit) {
        this.storeDesccredit = storeDesccredit;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setStoreMarking(int storeMarking) {
        this.storeMarking = storeMarking;
    }

    public void setStoreName(String storeName) {
        this.storeName = LanguageUtils.localize(storeName);
    }

    public void setStorePhone(String storePhone) {
        this.storePhone = storePhone;
    }

    public void setStoreSales(int storeSales) {
        this.storeSales = storeSales;
    }

    public void setStoreServicecredit(double storeServicecredit) {
        this.storeServicecredit = storeServicecredit;
    }
}
