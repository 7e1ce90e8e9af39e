/*
 * Holds one search filter attribute: its name, its value list and the names picked so far. It
 * crosses activities as a Parcelable, where the parcel constructor reads the fields back in the
 * order writeToParcel writes them.
 */
package com.obtaren.search.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import app.util.LanguageUtils;

/**
 * A goods attribute offered by the search filter, with its values; selectedAttrNames holds the
 * picked value names joined by commas, as SearchGoodsAttrListActivity writes them.
 */
public class Attribute implements Parcelable {
    private String attributeName;
    private List<AttributeValue> attributeValueList = new ArrayList<>();
    /**
     * Starts empty, not null, so a new attribute shows no picked values; a parcel round trip keeps
     * whatever was written, null included.
     */
    private String selectedAttrNames = "";

    public Attribute() {
    }

    /**
     * Must read in the same order as writeToParcel writes; changing one side alone shifts every
     * later field.
     */
    protected Attribute(Parcel in) {
        attributeName = in.readString();
        // createTypedArrayList builds a new list, so the received attribute does not share its
        // list object with the sender's.
        attributeValueList = in.createTypedArrayList(AttributeValue.CREATOR);
        selectedAttrNames = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(attributeName);
        dest.writeTypedList(attributeValueList);
        dest.writeString(selectedAttrNames);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Attribute> CREATOR = new Creator<Attribute>() {
        @Override
        public Attribute createFromParcel(Parcel in) {
            return new Attribute(in);
        }

        @Override
        public Attribute[] newArray(int size) {
            return new Attribute[size];
        }
    };

    public String getAttributeName() {
        return attributeName;
    }

    /**
     * Names set here pass through LanguageUtils.convert, while the parcel constructor assigns the
     * name directly, so a parcelled name is not converted a second time.
     */
    public void setAttributeName(String attributeName) {
        this.attributeName = LanguageUtils.convert(attributeName);
    }

    public List<AttributeValue> getAttributeValueList() {
        return attributeValueList;
    }

    public void setAttributeValueList(List<AttributeValue> attributeValueList) {
        this.attributeValueList = attributeValueList;
    }

    public String getSelectedAttrNames() {
        return selectedAttrNames;
    }

    public void setSelectedAttrNames(String selectedAttrNames) {
        this.selectedAttrNames = selectedAttrNames;
    }
}
