/*
 * A selectable attribute value, an ID plus a display name, that can pass between Android
 * components as a Parcelable. The parcel constructor reads fields in the same order that
 * writeToParcel writes them, so the two must change together. The selection flag is carried along,
 * so a chosen state survives the trip.
 */
package com.obtaren.search.bean;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.LanguageUtils;

public class AttributeValue implements Parcelable {
    private int attributeValueId;
    private String attributeValueName;
    private boolean isSelected = false;

    public AttributeValue() {
    }

    protected AttributeValue(Parcel in) {
        attributeValueId = in.readInt();
        attributeValueName = in.readString();
        // The flag is stored as one byte: 1 for true, 0 for false. Any nonzero byte reads back as
        // selected.
        isSelected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(attributeValueId);
        dest.writeString(attributeValueName);
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AttributeValue> CREATOR = new Creator<AttributeValue>() {
        @Override
        public AttributeValue createFromParcel(Parcel in) {
            return new AttributeValue(in);
        }

        @Override
        public AttributeValue[] newArray(int size) {
            return new AttributeValue[size];
        }
    };

    public int getAttributeValueId() {
        return attributeValueId;
    }

    public void setAttributeValueId(int attributeValueId) {
        this.attributeValueId = attributeValueId;
    }

    public String getAttributeValueName() {
        return attributeValueName;
    }

    public void setAttributeValueName(String attributeValueName) {
        // The setter passes the name through LanguageUtils.convert, but the parcel constructor
        // assigns it directly, so a name restored from a parcel is not converted a second time.
        this.attributeValueName = LanguageUtils.convert(attributeValueName);
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
