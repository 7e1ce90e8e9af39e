/*
 * Parcelable goods model holding identity, store, pricing tiers, batch quantities, images and gift
 * data for one item. Several setters run text through LanguageUtils.normalize, and setGoodsName
 * also derives the transient display name. Three getters choose by fallback: getDisplayImageUrl
 * takes the first non-empty image field, getDisplayPrice the first positive of appPriceMin,
 * appPrice0 and goodsPrice, and getOriginPrice the first positive of goodsPrice0 and appPrice0.
 * Parceling moves every field except displayGoodsName in one fixed order that the Parcel
 * constructor and writeToParcel must share.
 */
package com.obtaren.common.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

import app.util.LanguageUtils;

public class BaseGoodsBean implements Parcelable {

    /**
     * Protected so subclasses can read and toggle selection directly; parceled as a single byte, 1
     * for true and 0 for false.
     */
    protected boolean isSelected = false;
    private int goodsModal;
    private String unitName;
    private String goodsId;
    private String commonId;
    private String goodsName;
    private String jingle;
    /**
     * Starts as an empty string, so a bean from the no-arg constructor returns "" from getStoreId
     * until set; after unparceling it holds whatever was written, which may be null.
     */
    private String storeId = "";
    private String storeName;
    private long goodsPrice0;
    private int limitTotalStorage;
    private double unitPrice;
    private String goodsFullSpecs;
    private int goodsStorage;
    private String imageUrl;
    private String goodsImage;
    /**
     * Price fields default to 0, which the fallback getters treat as absent because they only
     * accept values above 0.
     */
    private long appPriceMin = 0;
    private long appPrice0 = 0;
    private long appPrice1 = 0;
    private long appPrice2 = 0;
    /**
     * Defaults to 1 for a bean from the no-arg constructor; an unparceled bean takes the written
     * value.
     */
    private int buyNum = 1;
    private int batchNum0;
    private int batchNum1;
    private int batchNum2;
    private int batchNum1End;
    private int batchNum2End;
    private long goodsPrice = 0;
    private long batchPrice0 = 0;
    private long batchPrice1 = 0;
    private long batchPrice2 = 0;
    private int isGift;
    private List<GoodsGift> giftVoList;
    private String imageSrc;
    private String imageName;
    private int is3Days;
    private int isReplenishment = 0;

    /**
     * Transient and never parceled; rebuilt from goodsName whenever setGoodsName runs, including
     * inside the Parcel constructor.
     */
    private transient String displayGoodsName;

    /**
     * Leaves every field at its declared default; displayGoodsName stays null until setGoodsName
     * or setDisplayGoodsName is called.
     */
    public BaseGoodsBean() {

    }

    /**
     * Reads in exactly the order writeToParcel writes; a Parcel carries no field names, so a
     * swapped or inserted read shifts every later value into the wrong field. goodsPrice, for
     * instance, sits between batchNum1End and batchNum2End on both sides.
     */
    protected BaseGoodsBean(Parcel in) {
        // Any non-zero byte counts as selected, matching the 1 or 0 that writeToParcel stores.
        isSelected = in.readByte() != 0;
        goodsModal = in.readInt();
        unitName = in.readString();
        goodsId = in.readString();
        commonId = in.readString();
        // Goes through setGoodsName so the transient display name is rebuilt; the other text
        // fields are assigned directly with no further normalize pass.
        this.setGoodsName(in.readString());
        jingle = in.readString();
        storeId = in.readString();
        storeName = in.readString();
        goodsPrice0 = in.readLong();
        limitTotalStorage = in.readInt();
        appPriceMin = in.readLong();
        appPrice0 = in.readLong();
        appPrice1 = in.readLong();
        appPrice2 = in.readLong();
        unitPrice = in.readDouble();
        buyNum = in.readInt();
        batchNum0 = in.readInt();
        batchNum1 = in.readInt();
        batchNum2 = in.readInt();
        batchNum1End = in.readInt();
        goodsPrice = in.readLong();
        batchNum2End = in.readInt();
        batchPrice0 = in.readLong();
        batchPrice1 = in.readLong();
        batchPrice2 = in.readLong();
        goodsFullSpecs = in.readString();
        isGift = in.readInt();
        is3Days = in.readInt();
        goodsStorage = in.readInt();
        imageSrc = in.readString();
        imageUrl = in.readString();
        imageName = in.readString();
        goodsImage = in.readString();
        // Pairs with writeTypedList; each element is rebuilt through GoodsGift.CREATOR, and a list
        // written as null comes back as null.
        giftVoList = in.createTypedArrayList(GoodsGift.CREATOR);
        isReplenishment = in.readInt();
    }

    /**
     * Always builds a plain BaseGoodsBean, so a subclass that must come back as its own type needs
     * its own CREATOR.
     */
    public static final Creator<BaseGoodsBean> CREATOR = new Creator<BaseGoodsBean>() {
        @Override
        public BaseGoodsBean createFromParcel(Parcel in) {
            return new BaseGoodsBean(in);
        }

        @Override
        public BaseGoodsBean[] newArray(int size) {
            return new BaseGoodsBean[size];
        }
    };

    public long getAppPrice0() {
        return appPrice0;
    }

    public long getAppPrice1() {
        return appPrice1;
    }

    public long getAppPrice2() {
        return appPrice2;
    }

    public long getAppPriceMin() {
        return appPriceMin;
    }

    public int getBatchNum0() {
        return batchNum0;
    }

    public int getBatchNum1() {
        return batchNum1;
    }

    public int getBatchNum1End() {
        return batchNum1End;
    }

    public int getBatchNum2() {
        return batchNum2;
    }

    public int getBatchNum2End() {
        return batchNum2End;
    }

    public long getBatchPrice0() {
        return batchPrice0;
    }

    public long getBatchPrice1() {
        return batchPrice1;
    }

    public long getBatchPrice2() {
        return batchPrice2;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public String getCommonId() {
        return commonId;
    }

    public String getDisplayGoodsName() {
        return displayGoodsName;
    }

    /**
     * Returns the first non-empty of imageSrc, imageUrl, imageName and goodsImage, in that order,
     * with null and "" both counting as empty. With imageSrc null and imageUrl "a.jpg" the result
     * is "a.jpg"; if all four are empty it returns "" rather than null.
     */
    public String getDisplayImageUrl() {
        if (!TextUtils.isEmpty(imageSrc)) {
            return imageSrc;
        }

        if (!TextUtils.isEmpty(imageUrl)) {
            return imageUrl;
        }

        if (!TextUtils.isEmpty(imageName)) {
            return imageName;
        }

        if (!TextUtils.isEmpty(goodsImage)) {
            return goodsImage;
        }

        return "";
    }

    /**
     * Returns the first positive of appPriceMin, appPrice0 and goodsPrice, skipping zero or
     * negative values. For appPriceMin 0, appPrice0 1500 and goodsPrice 1800 the result is 1500;
     * if none is positive it returns 0.
     */
    public long getDisplayPrice() {
        if (appPriceMin > 0) {
            return appPriceMin;
        }

        if (appPrice0 > 0) {
            return appPrice0;
        }

        if (goodsPrice > 0) {
            return goodsPrice;
        }

        return 0;
    }

    public List<GoodsGift> getGiftVoList() {
        return giftVoList;
    }

    public String getGoodsFullSpecs() {
        return goodsFullSpecs;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public int getGoodsModal() {
        return goodsModal;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public long getGoodsPrice() {
        return goodsPrice;
    }

    public long getGoodsPrice0() {
        return goodsPrice0;
    }

    public int getGoodsStorage() {
        return goodsStorage;
    }

    public String getImageName() {
        return imageName;
    }

    public String getImageSrc() {
        return imageSrc;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getIs3Days() {
        return is3Days;
    }

    public int getIsGift() {
        return isGift;
    }

    public int getIsReplenishment() {
        return isReplenishment;
    }

    public String getJingle() {
        return jingle;
    }

    public int getLimitTotalStorage() {
        return limitTotalStorage;
    }

    /**
     * Returns goodsPrice0 if positive, else appPrice0 if positive, else 0; goodsPrice0 0 with
     * appPrice0 900 gives 900, so appPrice0 can be returned here and by getDisplayPrice alike.
     */
    public long getOriginPrice() {
        if (goodsPrice0 > 0) {
            return goodsPrice0;
        }

        if (appPrice0 > 0) {
            return appPrice0;
        }

        return 0;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getUnitName() {
        return unitName;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public boolean isSelected() {
        return isSelected;
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    public void setAppPrice0(long appPrice0) {
        this.appPrice0 = appPrice0;
    }

    public void setAppPrice1(long appPrice1) {
        this.appPrice1 = appPrice1;
    }

    public void setAppPrice2(long appPrice2) {
        this.appPrice2 = appPrice2;
    }

    public void setAppPriceMin(long appPriceMin) {
        this.appPriceMin = appPriceMin;
    }

    public void setBatchNum0(int batchNum0) {
        this.batchNum0 = batchNum0;
    }

    public void setBatchNum1(int batchNum1) {
        this.batchNum1 = batchNum1;
    }

    public void setBatchNum1End(int batchNum1End) {
        this.batchNum1End = batchNum1End;
    }

    public void setBatchNum2(int batchNum2) {
        this.batchNum2 = batchNum2;
    }

    public void setBatchNum2End(int batchNum2End) {
        this.batchNum2End = batchNum2End;
    }

    public void setBatchPrice0(long batchPrice0) {
        this.batchPrice0 = batchPrice0;
    }

    public void setBatchPrice1(long batchPrice1) {
        this.batchPrice1 = batchPrice1;
    }

    public void setBatchPrice2(long batchPrice2) {
        this.batchPrice2 = batchPrice2;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public void setCommonId(String commonId) {
        this.commonId = commonId;
    }

    /**
     * Stores the normalized form; calling it after setGoodsName replaces the derived display name
     * until setGoodsName runs again.
     */
    public void setDisplayGoodsName(String displayGoodsName) {
        this.displayGoodsName = LanguageUtils.normalize(displayGoodsName);
    }

    public void setGiftVoList(List<GoodsGift> giftVoList) {
        this.giftVoList = giftVoList;
    }

    public void setGoodsFullSpecs(String goodsFullSpecs) {
        // Normalized on the way in, as are jingle, storeName and unitName, so their getters return
        // the LanguageUtils form, not the raw input.
        this.goodsFullSpecs = LanguageUtils.normalize(goodsFullSpecs);
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public void setGoodsModal(int goodsModal) {
        this.goodsModal = goodsModal;
    }

    /**
     * Keeps the raw name in goodsName and the normalized copy in displayGoodsName, so the two
     * getters can return different strings.
     */
    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
        this.setDisplayGoodsName(goodsName);
    }

    public void setGoodsPrice(long goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public void setGoodsPrice0(long goodsPrice0) {
        this.goodsPrice0 = goodsPrice0;
    }

    public void setGoodsStorage(int goodsStorage) {
        this.goodsStorage = goodsStorage;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public void setImageSrc(String imageSrc) {
        this.imageSrc = imageSrc;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIs3Days(int is3Days) {
        this.is3Days = is3Days;
    }

    public void setIsGift(int isGift) {
        this.isGift = isGift;
    }

    public void setIsReplenishment(int isReplenishment) {
        this.isReplenishment = isReplenishment;
    }

    public void setJingle(String jingle) {
        this.jingle = LanguageUtils.normalize(jingle);
    }

    public void setLimitTotalStorage(int limitTotalStorage) {
        this.limitTotalStorage = limitTotalStorage;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = LanguageUtils.normalize(storeName);
    }

    public void setUnitName(String unitName) {
        this.unitName = LanguageUtils.normalize(unitName);
    }

    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order defines the parcel layout and must match the Parcel constructor read for
        // read; a new field has to go at the same position on both sides.
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeInt(goodsModal);
        dest.writeString(unitName);
        dest.writeString(goodsId);
        dest.writeString(commonId);
        dest.writeString(goodsName);
        dest.writeString(jingle);
        dest.writeString(storeId);
        dest.writeString(storeName);
        dest.writeLong(goodsPrice0);
        dest.writeInt(limitTotalStorage);
        dest.writeLong(appPriceMin);
        dest.writeLong(appPrice0);
        dest.writeLong(appPrice1);
        dest.writeLong(appPrice2);
        dest.writeDouble(unitPrice);
        dest.writeInt(buyNum);
        dest.writeInt(batchNum0);
        dest.writeInt(batchNum1);
        dest.writeInt(batchNum2);
        dest.writeInt(batchNum1End);
        dest.writeLong(goodsPrice);
        dest.writeInt(batchNum2End);
        dest.writeLong(batchPrice0);
        dest.writeLong(batchPrice1);
        dest.writeLong(batchPrice2);
        dest.writeString(goodsFullSpecs);
        dest.writeInt(isGift);
        dest.writeInt(is3Days);
        dest.writeInt(goodsStorage);
        dest.writeString(imageSrc);
        dest.writeString(imageUrl);
        dest.writeString(imageName);
        dest.writeString(goodsImage);
        // Writes each GoodsGift through its own writeToParcel; read back with
        // createTypedArrayList(GoodsGift.CREATOR).
        dest.writeTypedList(giftVoList);
        dest.writeInt(isReplenishment);
    }
}
