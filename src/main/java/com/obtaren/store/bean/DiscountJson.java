/*
 * Parcelable holder for one store discount. Every setter stores its value unchanged except
 * setDiscountName, which passes the name through LanguageUtils.convert. The Parcel constructor and
 * writeToParcel must handle the same eight fields in the same order and types, and CREATOR uses
 * that constructor to rebuild instances on the receiving side.
 */
package com.obtaren.store.bean;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.LanguageUtils;

public class DiscountJson implements Parcelable {

    private String discountExplain;
    private String discountName;
    private String discountTitleFinal;
    private String endTime;
    private double limitAmount;
    private String startTime;
    private int storeId;
    private String storeName;

    /**
     * Leaves every field at its default: null for the strings, 0.0 for limitAmount and 0 for
     * storeId.
     */
    public DiscountJson() {}

    public String getDiscountExplain() {
        return discountExplain;
    }

    public String getDiscountName() {
        return discountName;
    }

    public String getDiscountTitleFinal() {
        return discountTitleFinal;
    }

    public String getEndTime() {
        return endTime;
    }

    public double getLimitAmount() {
        return limitAmount;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setDiscountExplain(String discountExplain) {
        this.discountExplain = discountExplain;
    }

    public void setDiscountName(String discountName) {
        // This is the only setter that transforms its input. A name restored from a Parcel skips
        // the conversion, because the Parcel constructor assigns the field directly.
        this.discountName = LanguageUtils.convert(discountName);
    }

    public void setDiscountTitleFinal(String discountTitleFinal) {
        this.discountTitleFinal = discountTitleFinal;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setLimitAmount(double limitAmount) {
        this.limitAmount = limitAmount;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }


    /**
     * Reads four strings, a double, a string, an int and a string, in exactly the order
     * writeToParcel writes them. Moving one read would shift every later field, for example making
     * storeName pick up storeId's bytes.
     */
    protected DiscountJson(Parcel in) {
        discountExplain = in.readString();
        discountName = in.readString();
        discountTitleFinal = in.readString();
        endTime = in.readString();
        limitAmount = in.readDouble();
        startTime = in.readString();
        storeId = in.readInt();
        storeName = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field to unparcel DiscountJson instances.
     */
    public static final Creator<DiscountJson> CREATOR = new Creator<DiscountJson>() {
        @Override
        public DiscountJson createFromParcel(Parcel in) {
            return new DiscountJson(in);
        }

        @Override
        public DiscountJson[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new DiscountJson[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must stay in step with the reads in the Parcel constructor.
        dest.writeString(discountExplain);
        dest.writeString(discountName);
        dest.writeString(discountTitleFinal);
        dest.writeString(endTime);
        dest.writeDouble(limitAmount);
        dest.writeString(startTime);
        dest.writeInt(storeId);
        dest.writeString(storeName);
    }
}
