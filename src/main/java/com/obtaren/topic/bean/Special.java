/*
 * Holds a topic id and its description as a Parcelable. The Parcel constructor and writeToParcel
 * both use the order specialId, then specialDesc.
 */
package com.obtaren.topic.bean;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.LanguageUtils;

public class Special implements Parcelable {

    private String specialDesc;
    private int specialId;

    public Special() {
    }

    /**
     * The read order must match writeToParcel. The description is assigned directly here, so
     * LanguageUtils.normalize is not applied again on unparcel.
     */
    protected Special(Parcel in) {
        specialId = in.readInt();
        specialDesc = in.readString();
    }

    public static final Creator<Special> CREATOR = new Creator<Special>() {
        @Override
        public Special createFromParcel(Parcel in) {
            return new Special(in);
        }

        @Override
        public Special[] newArray(int size) {
            return new Special[size];
        }
    };

    public String getSpecialDesc() {
        return specialDesc;
    }

    public int getSpecialId() {
        return specialId;
    }

    public void setSpecialDesc(String specialDesc) {
        // Only this setter normalizes the description. A value restored from a Parcel keeps
        // whatever was written.
        this.specialDesc = LanguageUtils.normalize(specialDesc);
    }

    public void setSpecialId(int specialId) {
        this.specialId = specialId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(specialId);
        dest.writeString(specialDesc);
    }
}
