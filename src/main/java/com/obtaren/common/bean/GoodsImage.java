/*
 * Holds one image record of a goods item (imageId, commonId, colorId, colord, name, sort order,
 * default flag and source path) and flattens it to and from an Android Parcel so it can be passed
 * between components. writeToParcel and the Parcel constructor handle the eight fields in one
 * fixed order, and CREATOR connects that constructor to the Parcelable machinery.
 */
package com.obtaren.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GoodsImage implements Parcelable {

    private int imageId;
    private int commonId;
    /**
     * Both colorId and colord start at -1 for a newly constructed object. The Parcel constructor
     * overwrites them with whatever was written, so -1 survives a round trip only if it was still
     * set when parcelled.
     */
    private int colorId = -1;
    private int colord = -1;
    private String imageName;
    private int imageSort;
    private int isDefault;
    private String imageSrc;

    public int getColorId() {
        return colorId;
    }

    public void setColorId(int colorId) {
        this.colorId = colorId;
    }

    public int getColord() {
        return colord;
    }

    public void setColord(int colord) {
        this.colord = colord;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public int getCommonId() {
        return commonId;
    }

    public void setCommonId(int commonId) {
        this.commonId = commonId;
    }

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public int getImageSort() {
        return imageSort;
    }

    public void setImageSort(int imageSort) {
        this.imageSort = imageSort;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public String getImageSrc() {
        return imageSrc;
    }

    public void setImageSrc(String imageSrc) {
        this.imageSrc = imageSrc;
    }

    public GoodsImage() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: four ints, a string, two ints,
     * a string. Adding, removing or reordering a field on one side without the other shifts every
     * later read.
     */
    protected GoodsImage(Parcel in) {
        this.imageId = in.readInt();
        this.commonId = in.readInt();
        this.colorId = in.readInt();
        this.colord = in.readInt();
        this.imageName = in.readString();
        this.imageSort = in.readInt();
        this.isDefault = in.readInt();
        this.imageSrc = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.imageId);
        dest.writeInt(this.commonId);
        dest.writeInt(this.colorId);
        dest.writeInt(this.colord);
        dest.writeString(this.imageName);
        dest.writeInt(this.imageSort);
        dest.writeInt(this.isDefault);
        dest.writeString(this.imageSrc);
    }

    /**
     * CREATOR rebuilds instances through the protected Parcel constructor, and newArray only
     * allocates an array of nulls.
     */
    public static final Parcelable.Creator<GoodsImage> CREATOR = new Parcelable.Creator<GoodsImage>() {
        @Override
        public GoodsImage createFromParcel(Parcel source) {
            return new GoodsImage(source);
        }

        @Override
        public GoodsImage[] newArray(int size) {
            return new GoodsImage[size];
        }
    };
}
