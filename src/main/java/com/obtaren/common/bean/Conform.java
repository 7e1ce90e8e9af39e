/*
 * Holds one promotion and can be passed as a Parcelable. writeToParcel and the Parcel constructor
 * share one field order: id, name, rule, price, free-freight flag, then gift list. conformPrice is
 * a boxed Long that goes through writeValue and readValue, so a null survives the trip. The gifts
 * go through GoodsGift.CREATOR.
 */
package com.obtaren.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A store promotion (满减/满赠) that an order can apply: the amount it takes off, whether it
 * makes delivery free, and the gifts it adds.
 */
public class Conform implements Parcelable {

    private int conformId;

    private String conformName;
    private String contentRule;

    /**
     * Starts at 0, so a new Conform takes nothing off. setConformPrice or a parcel that carried
     * null can still make it null, and unboxing it then throws.
     */
    private Long conformPrice = 0L;

    /** 1 when the promotion makes delivery free. */
    private int isFreeFreight;

    /**
     * Starts empty, but setGiftVoList or a parcel written from a null list can leave it null.
     */
    private List<GoodsGift> giftVoList = new ArrayList<>();

    public Conform() {
    }

    protected Conform(Parcel in) {
        conformId = in.readInt();
        conformName = in.readString();
        contentRule = in.readString();
        // readValue gives back null when null was written, and the cast keeps that null.
        conformPrice = (Long) in.readValue(Long.class.getClassLoader());
        isFreeFreight = in.readInt();
        // createTypedArrayList returns null for a list that was written as null.
        giftVoList = in.createTypedArrayList(GoodsGift.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(conformId);
        dest.writeString(conformName);
        dest.writeString(contentRule);
        // writeValue tags the value with its type, which lets readValue return a Long or null on
        // the other side.
        dest.writeValue(conformPrice);
        dest.writeInt(isFreeFreight);
        // Each gift is written by its own writeToParcel; this stays last to match the read order.
        dest.writeTypedList(giftVoList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Conform> CREATOR = new Creator<Conform>() {
        @Override
        public Conform createFromParcel(Parcel in) {
            return new Conform(in);
        }

        @Override
        public Conform[] newArray(int size) {
            return new Conform[size];
        }
    };

    public int getConformId() {
        return conformId;
    }

    public void setConformId(int conformId) {
        this.conformId = conformId;
    }

    public String getContentRule() {
        return contentRule;
    }

    public void setContentRule(String contentRule) {
        this.contentRule = contentRule;
    }

    public String getConformName() {
        return conformName;
    }

    public void setConformName(String conformName) {
        this.conformName = conformName;
    }

    public Long getConformPrice() {
        return conformPrice;
    }

    public void setConformPrice(Long conformPrice) {
        this.conformPrice = conformPrice;
    }

    public int getIsFreeFreight() {
        return isFreeFreight;
    }

    public void setIsFreeFreight(int isFreeFreight) {
        this.isFreeFreight = isFreeFreight;
    }

    public List<GoodsGift> getGiftVoList() {
        return giftVoList;
    }

    public void setGiftVoList(List<GoodsGift> giftVoList) {
        this.giftVoList = giftVoList;
    }
}
