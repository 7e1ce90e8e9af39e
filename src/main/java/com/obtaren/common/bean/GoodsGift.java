/*
 * Describes a gift tied to goods: gift id, number, total and type, plus item and item common ids,
 * on top of BaseGoodsBean. It writes these six ints in writeToParcel and reads them back in the
 * protected Parcel constructor, taking itemId before itemCommonId in both places. CREATOR builds
 * instances through that constructor.
 */
package com.obtaren.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GoodsGift extends BaseGoodsBean {

    private int giftId;

    private int giftNum;

    private int giftTotal;

    private int giftType;

    private int itemCommonId;

    private int itemId;

    public GoodsGift() {
    }

    /**
     * Reads only this class's six ints; the implicit no-arg super constructor runs, so no
     * BaseGoodsBean state is read from the Parcel.
     */
    protected GoodsGift(Parcel in) {
        giftId = in.readInt();
        giftNum = in.readInt();
        giftTotal = in.readInt();
        giftType = in.readInt();
        itemId = in.readInt();
        itemCommonId = in.readInt();
    }

    /**
     * Factory Android uses to recreate a GoodsGift, or an array of them, from a Parcel, through
     * the protected constructor.
     */
    public static final Parcelable.Creator<GoodsGift> CREATOR = new Parcelable.Creator<GoodsGift>() {
        @Override
        public GoodsGift createFromParcel(Parcel in) {
            return new GoodsGift(in);
        }

        @Override
        public GoodsGift[] newArray(int size) {
            return new GoodsGift[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public int getGiftId() {
        return this.giftId;
    }

    public int getGiftNum() {
        return this.giftNum;
    }

    public int getGiftTotal() {
        return this.giftTotal;
    }

    public int getGiftType() {
        return this.giftType;
    }

    public int getItemCommonId() {
        return this.itemCommonId;
    }

    public int getItemId() {
        return this.itemId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    public void setGiftTotal(int giftTotal) {
        this.giftTotal = giftTotal;
    }

    public void setGiftType(int giftType) {
        this.giftType = giftType;
    }

    public void setItemCommonId(int itemCommonId) {
        this.itemCommonId = itemCommonId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the six ints in the order the Parcel constructor reads them; BaseGoodsBean fields
        // are not written.
        dest.writeInt(giftId);
        dest.writeInt(giftNum);
        dest.writeInt(giftTotal);
        dest.writeInt(giftType);
        dest.writeInt(itemId);
        dest.writeInt(itemCommonId);
    }
}
