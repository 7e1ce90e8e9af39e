/*
 * Holds a discount promotion (rate, id, store, start and end times, limit amount, countdown value
 * and two texts) and makes it Parcelable, so it can travel in an Android Parcel. writeToParcel and
 * the Parcel constructor must handle the same fields in the same order and with the same types.
 * CREATOR rebuilds instances through that constructor.
 */
package com.obtaren.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Discount implements Parcelable {

    private double discountRate;

    private int discountId;

    private String discountStateText;

    private long endTime;

    private long startTime;

    private int limitAmount;

    private int storeId;

    private long promotionCountDownTime;

    private String promotionCountDownTimeText;

    public Discount() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: two ints, a double, two longs, an int, a
     * long, then two strings. Adding or reordering a field on one side without the other shifts
     * every later read.
     */
    protected Discount(Parcel in) {
        discountId = in.readInt();
        storeId = in.readInt();
        discountRate = in.readDouble();
        startTime = in.readLong();
        endTime = in.readLong();
        limitAmount = in.readInt();
        promotionCountDownTime = in.readLong();
        promotionCountDownTimeText = in.readString();
        discountStateText = in.readString();
    }

    /**
     * Static field that the Parcelable contract requires; Android uses it to recreate a Discount,
     * or an array of them, from a Parcel.
     */
    public static final Creator<Discount> CREATOR = new Creator<Discount>() {
        @Override
        public Discount createFromParcel(Parcel in) {
            return new Discount(in);
        }

        @Override
        public Discount[] newArray(int size) {
            return new Discount[size];
        }
    };

    @Override
    public int describeContents() {
        // Returning 0 declares that no file descriptors are among the parcelled contents.
        return 0;
    }

    public double getDiscountRate() {
        return this.discountRate;
    }

    public String getDiscountStateText() {
        return discountStateText;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public int getLimitAmount() {
        return this.limitAmount;
    }

    public long getPromotionCountDownTime() {
        return this.promotionCountDownTime;
    }

    public String getPromotionCountDownTimeText() {
        return this.promotionCountDownTimeText;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public int getStoreId() {
        return this.storeId;
    }

    public void setDiscountRate(double discountRate) {
        this.discountRate = discountRate;
    }

    public void setDiscountStateText(String discountStateText) {
        this.discountStateText = discountStateText;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setLimitAmount(int limitAmount) {
        this.limitAmount = limitAmount;
    }

    public void setPromotionCountDownTime(long promotionCountDownTime) {
        this.promotionCountDownTime = promotionCountDownTime;
    }

    public void setPromotionCountDownTimeText(String promotionCountDownTimeText) {
        this.promotionCountDownTimeText = promotionCountDownTimeText;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the Parcel layout; keep it in step with the Parcel constructor,
        // including discountId first.
        dest.writeInt(discountId);
        dest.writeInt(storeId);
        dest.writeDouble(discountRate);
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        dest.writeInt(limitAmount);
        dest.writeLong(promotionCountDownTime);
        dest.writeString(promotionCountDownTimeText);
        dest.writeString(discountStateText);
    }
}
