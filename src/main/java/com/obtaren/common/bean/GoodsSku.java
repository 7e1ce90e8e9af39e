/*
 * Describes one purchasable spec variant of a goods item, on top of the fields kept by
 * BaseGoodsBean: its spec text, spec value ids, serial, color, purchase limit and the promotion
 * attached to it. Several setters pass text through LanguageUtils.localize before storing it,
 * while the Parcel constructor assigns the parcelled values directly. Parcelling first delegates
 * to the base class and then appends this class's fields. getGoodsId switches to the spec item id
 * when dealer mode is on.
 */
package com.obtaren.common.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.util.LanguageUtils;

import dealer.DealerMode;

public class GoodsSku extends BaseGoodsBean {

    private String goodsItemId;                 // 规格商品ID
    private String goodsSpecs;                  // 规格信息
    private String goodsSerial;                 // 规格商品货号
    private String specValueIds; // 规格值编号字符串
    private int colorId;                         // 选中的颜色规格对应颜色属性值id
    /**
     * promotionId, promotionState and promotionType start at 0, and for promotionType 0 is
     * GoodsPromotionType.GENERAL.
     */
    private int promotionId = 0;                 // 活动ID
    private String promotionStartTime;          // 活动开始时间
    private String promotionEndTime;            // 活动结束时间
    private int promotionState = 0;             // 活动状态
    private int promotionType = 0;             // 活动类型 0:普通商品，1:限时折扣
    private String promotionTypeText;           // 活动类型
    private String promotionTitle;              // 活动标题
    private int limitAmount;                    // 购买上限

    public GoodsSku() {
    }

    /**
     * super(in) must run first because the base class wrote its fields first. The rest then reads
     * in the exact order of writeToParcel, which differs from the field declaration order, with
     * goodsItemId last. Any new field needs the same position in both methods.
     */
    protected GoodsSku(Parcel in) {
        super(in);
        this.goodsSpecs = in.readString();
        this.specValueIds = in.readString();
        this.promotionId = in.readInt();
        this.promotionStartTime = in.readString();
        this.promotionEndTime = in.readString();
        this.promotionState = in.readInt();
        this.promotionType = in.readInt();
        this.promotionTypeText = in.readString();
        this.promotionTitle = in.readString();
        this.goodsSerial = in.readString();
        this.colorId = in.readInt();
        this.limitAmount = in.readInt();
        this.goodsItemId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first so the Parcel constructor can hand the same parcel to super(in)
        // before reading these.
        super.writeToParcel(dest, flags);
        dest.writeString(this.goodsSpecs);
        dest.writeString(this.specValueIds);
        dest.writeInt(this.promotionId);
        dest.writeString(this.promotionStartTime);
        dest.writeString(this.promotionEndTime);
        dest.writeInt(this.promotionState);
        dest.writeInt(this.promotionType);
        dest.writeString(this.promotionTypeText);
        dest.writeString(this.promotionTitle);
        dest.writeString(this.goodsSerial);
        dest.writeInt(this.colorId);
        dest.writeInt(this.limitAmount);
        dest.writeString(this.goodsItemId);
    }

    public void setPromotionType(int promotionType) {
        this.promotionType = promotionType;
    }

    public String getGoodsItemId() {
        return goodsItemId;
    }

    public void setGoodsItemId(String goodsItemId) {
        this.goodsItemId = goodsItemId;
    }

    public int getLimitAmount() {
        return limitAmount;
    }

    public void setLimitAmount(int limitAmount) {
        this.limitAmount = limitAmount;
    }

    public String getPromotionTitle() {
        return promotionTitle;
    }

    public void setPromotionTitle(String promotionTitle) {
        // The stored value is the output of LanguageUtils.localize, not the raw argument.
        // setPromotionTypeText, the two promotion time setters and setGoodsSpecs do the same.
        this.promotionTitle = LanguageUtils.localize(promotionTitle);
    }

    public String getPromotionTypeText() {
        return promotionTypeText;
    }

    public void setPromotionTypeText(String promotionTypeText) {
        this.promotionTypeText = LanguageUtils.localize(promotionTypeText);
    }

    public int getPromotionType() {
        return promotionType;
    }

    public int getPromotionState() {
        return promotionState;
    }

    public void setPromotionState(int promotionState) {
        this.promotionState = promotionState;
    }

    public int getPromotionId() {

        return promotionId;
    }

    public void setPromotionId(int promotionId) {
        this.promotionId = promotionId;
    }

    public String getPromotionStartTime() {
        return promotionStartTime;
    }

    public void setPromotionStartTime(String promotionStartTime) {
        this.promotionStartTime = LanguageUtils.localize(promotionStartTime);
    }

    public String getPromotionEndTime() {
        return promotionEndTime;
    }

    public void setPromotionEndTime(String promotionEndTime) {
        this.promotionEndTime = LanguageUtils.localize(promotionEndTime);
    }

    public int getColorId() {
        return colorId;
    }

    public void setColorId(int colorId) {
        this.colorId = colorId;
    }

    public String getSpecValueIds() {
        return specValueIds;
    }

    public void setSpecValueIds(String specValueIds) {
        this.specValueIds = specValueIds;
    }

    public String getGoodsSpecs() {
        return goodsSpecs;
    }

    public void setGoodsSpecs(String goodsSpecs) {
        this.goodsSpecs = LanguageUtils.localize(goodsSpecs);
    }

    public String getGoodsSerial() {
        return goodsSerial;
    }

    public void setGoodsSerial(String goodsSerial) {
        this.goodsSerial = goodsSerial;
    }

    /**
     * In dealer mode a non-empty goodsItemId replaces the base id. With goodsItemId "123" and
     * dealer mode on, the result is "123". With dealer mode off, or goodsItemId null or empty, the
     * base class id is returned.
     */
    @Override
    public String getGoodsId() {
        if (!TextUtils.isEmpty(goodsItemId) && DealerMode.isDealerMode()) {
            return getGoodsItemId();
        }
        return super.getGoodsId();
    }

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * CREATOR rebuilds instances through the protected Parcel constructor, which also restores the
     * BaseGoodsBean part.
     */
    public static final Parcelable.Creator<GoodsSku> CREATOR = new Parcelable.Creator<GoodsSku>() {
        @Override
        public GoodsSku createFromParcel(Parcel source) {
            return new GoodsSku(source);
        }

        @Override
        public GoodsSku[] newArray(int size) {
            return new GoodsSku[size];
        }
    };
}
