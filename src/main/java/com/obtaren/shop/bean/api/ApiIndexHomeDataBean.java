/*
 * Home index payload holding an order count and a list of special items. It is parcelable so it
 * can be passed between Android components. The parcel constructor and writeToParcel both handle
 * the count first and the list second.
 */
package com.obtaren.shop.bean.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.obtaren.api.bean.BaseApiDataBean;

import java.util.ArrayList;
import java.util.List;

public class ApiIndexHomeDataBean extends BaseApiDataBean implements Parcelable {
    public static final Parcelable.Creator<ApiIndexHomeDataBean> CREATOR = new Parcelable.Creator<ApiIndexHomeDataBean>() {
        @Override
        public ApiIndexHomeDataBean createFromParcel(Parcel source) {
            return new ApiIndexHomeDataBean(source);
        }

        @Override
        public ApiIndexHomeDataBean[] newArray(int size) {
            return new ApiIndexHomeDataBean[size];
        }
    };
    private int ordersNum;
    private List<ApiSpecialItem> itemList;

    public ApiIndexHomeDataBean() {
    }

    protected ApiIndexHomeDataBean(Parcel in) {
        this.ordersNum = in.readInt();
        // A fresh list is needed because readList appends into an existing list. A null list
        // written by writeList comes back here as an empty list.
        this.itemList = new ArrayList<>();
        in.readList(this.itemList, ApiSpecialItem.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<ApiSpecialItem> getItemList() {
        return itemList;
    }

    public int getOrdersNum() {
        return ordersNum;
    }

    public void setItemList(List<ApiSpecialItem> itemList) {
        this.itemList = itemList;
    }

    public void setOrdersNum(int ordersNum) {
        this.ordersNum = ordersNum;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ordersNum);
        // writeList writes each element by its runtime type, so every ApiSpecialItem must be a
        // type Parcel can write, or writing throws.
        dest.writeList(this.itemList);
    }
}
