/*
 * Parcelable holder for a special's id and description. setSpecialDesc runs the text through
 * LanguageUtils.convert, but the parcel constructor stores the description exactly as read. Fields
 * are written and read in the same order: id, then description.
 */
package com.obtaren.shop.bean;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.LanguageUtils;

public class Special implements Parcelable {
    public static final Parcelable.Creator<Special> CREATOR = new Parcelable.Creator<Special>() {
        @Override
        public Special createFromParcel(Parcel source) {
            return new Special(source);
        }

        @Override
        public Special[] newArray(int size) {
            return new Special[size];
        }
    };
    private int specialId;
    private String specialDesc;

    public Special() {
    }

    /**
     * Must read in the same order writeToParcel writes. Swapping either side would mix up the id
     * and the description.
     */
    protected Special(Parcel in) {
        this.specialId = in.readInt();
        this.specialDesc = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getSpecialDesc() {
        return specialDesc;
    }

    public int getSpecialId() {
        return specialId;
    }

    public void setSpecialDesc(String specialDesc) {
        // The stored value is the converted text, not the argument itself.
        this.specialDesc = LanguageUtils.convert(specialDesc);
    }

    public void setSpecialId(int specialId) {
        this.specialId = specialId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.specialId);
        dest.writeString(this.specialDesc);
    }
}
