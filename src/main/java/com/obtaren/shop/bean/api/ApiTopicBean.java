/*
 * Topic page payload with an order count, a Special header and a list of TopicItem entries. It is
 * parcelable so it can be passed between Android components.
 */
package com.obtaren.shop.bean.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.obtaren.api.bean.BaseApiDataBean;
import com.obtaren.common.bean.TopicItem;
import com.obtaren.shop.bean.Special;

import java.util.List;

public class ApiTopicBean extends BaseApiDataBean implements Parcelable {
    public static final Parcelable.Creator<ApiTopicBean> CREATOR = new Parcelable.Creator<ApiTopicBean>() {
        @Override
        public ApiTopicBean createFromParcel(Parcel source) {
            return new ApiTopicBean(source);
        }

        @Override
        public ApiTopicBean[] newArray(int size) {
            return new ApiTopicBean[size];
        }
    };
    private int ordersNum;
    private Special special;
    private List<TopicItem> itemList;

    public ApiTopicBean() {
    }

    /**
     * Reads the count, then the special, then the items, matching the order in writeToParcel.
     */
    protected ApiTopicBean(Parcel in) {
        this.ordersNum = in.readInt();
        // Returns null if a null special was written.
        this.special = in.readParcelable(Special.class.getClassLoader());
        // If writeTypedList was given a null list, this returns null, so itemList can be null
        // after unparcelling.
        this.itemList = in.createTypedArrayList(TopicItem.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<TopicItem> getItemList() {
        return itemList;
    }

    public int getOrdersNum() {
        return ordersNum;
    }

    public Special getSpecial() {
        return special;
    }

    public void setItemList(List<TopicItem> itemList) {
        this.itemList = itemList;
    }

    public void setOrdersNum(int ordersNum) {
        this.ordersNum = ordersNum;
    }

    public void setSpecial(Special special) {
        this.special = special;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ordersNum);
        // The flags are passed on to Special's own writeToParcel.
        dest.writeParcelable(this.special, flags);
        dest.writeTypedList(this.itemList);
    }
}
