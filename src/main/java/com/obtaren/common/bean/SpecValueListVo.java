/*
 * Holds one spec value of a goods item (the index of its spec group, its id, display name and
 * image address) and passes it between Android components as a Parcelable. The parcel constructor
 * reads the four fields in the same order that writeToParcel writes them, so both must change
 * together.
 */
package com.obtaren.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.LanguageUtils;

/**
 * 商品规格vo
 */
public class SpecValueListVo implements Parcelable {

    /**
     * Stays 0 when the object is built with the no-arg constructor and the index is never set.
     */
    private int specGroupIndex=0;

    private String specValueId;

    private String specValueName;

    private String imageSrc;

    public SpecValueListVo() {
    }

    /**
     * Assigns fields directly, so a name restored from a parcel is not passed through
     * LanguageUtils.localize a second time.
     */
    protected SpecValueListVo(Parcel in) {
        specGroupIndex = in.readInt();
        specValueId = in.readString();
        specValueName = in.readString();
        imageSrc = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(specGroupIndex);
        dest.writeString(specValueId);
        dest.writeString(specValueName);
        dest.writeString(imageSrc);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SpecValueListVo> CREATOR = new Creator<SpecValueListVo>() {
        @Override
        public SpecValueListVo createFromParcel(Parcel in) {
            return new SpecValueListVo(in);
        }

        @Override
        public SpecValueListVo[] newArray(int size) {
            return new SpecValueListVo[size];
        }
    };

    public String getImageSrc() {
        return imageSrc;
    }

    public int getSpecGroupIndex() {
        return specGroupIndex;
    }

    public String getSpecValueId() {
        return specValueId;
    }

    public String getSpecValueName() {
        return specValueName;
    }

    public void setImageSrc(String imageSrc) {
        this.imageSrc = imageSrc;
    }

    public void setSpecGroupIndex(int specGroupIndex) {
        this.specGroupIndex = specGroupIndex;
    }

    public void setSpecValueId(String specValueId) {
        this.specValueId = specValueId;
    }

    /**
     * Stores the result of LanguageUtils.localize rather than the raw argument, so
     * getSpecValueName returns that result and not the original input.
     */
    public void setSpecValueName(String specValueName) {
        this.specValueName = LanguageUtils.localize(specValueName);
    }
}
