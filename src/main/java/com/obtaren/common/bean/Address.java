/*
 * Keeps one address as plain fields with getters and setters, and can cross screens either as
 * Serializable or as Parcelable. The Parcel constructor and writeToParcel share one field order:
 * five strings, then isDefault and availableAreaId as ints. CREATOR rebuilds an Address from that
 * parcel. The getDisplay* methods give localized text for the name, area and street, and give an
 * empty string where the field is null or empty.
 */
package com.obtaren.common.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.Serializable;

import app.util.LanguageUtils;

/**
 * One delivery address of the member (member/address/list): receiver, phone, area and street,
 * isDefault 1 for the default address; availableAreaId is the area freight is worked out for.
 */
public class Address implements Serializable, Parcelable {
    private String addressId;
    private String realName;
    private String mobPhone;
    private String areaInfo;
    private String address;
    /**
     * An int, so an address that never had it set reads 0 here.
     */
    private int isDefault;
    private int availableAreaId;

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getMobPhone() {
        return mobPhone;
    }

    public void setMobPhone(String mobPhone) {
        this.mobPhone = mobPhone;
    }

    public String getAreaInfo() {
        return areaInfo;
    }

    public void setAreaInfo(String areaInfo) {
        this.areaInfo = areaInfo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public int getAvailableAreaId() {
        return availableAreaId;
    }

    public void setAvailableAreaId(int availableAreaId) {
        this.availableAreaId = availableAreaId;
    }

    /**
     * Unlike getRealName, this passes through display, so null turns into "" instead of reaching
     * the caller.
     */
    public String getDisplayRealName() {
        return display(realName);
    }

    public String getDisplayAreaInfo() {
        return display(areaInfo);
    }

    public String getDisplayAddress() {
        return display(address);
    }

    /** The text in the language the app shows. */
    private static String display(String text) {
        // TextUtils.isEmpty treats null and "" alike, so LanguageUtils.localize only ever receives
        // non-empty text.
        return TextUtils.isEmpty(text) ? "" : LanguageUtils.localize(text);
    }

    public Address() {
    }

    /** Passed between the confirm-order screen and the address screens as the "address" extra. */
    protected Address(Parcel in) {
        // Must read the same types in the same order as writeToParcel writes them. A field added
        // at different places in the two methods shifts every value read after it.
        addressId = in.readString();
        realName = in.readString();
        mobPhone = in.readString();
        areaInfo = in.readString();
        address = in.readString();
        isDefault = in.readInt();
        availableAreaId = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(addressId);
        dest.writeString(realName);
        dest.writeString(mobPhone);
        dest.writeString(areaInfo);
        dest.writeString(address);
        dest.writeInt(isDefault);
        dest.writeInt(availableAreaId);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    /**
     * getParcelableExtra and similar calls use this to rebuild an Address from its parcel;
     * newArray serves typed arrays.
     */
    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel in) {
            return new Address(in);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };
}
