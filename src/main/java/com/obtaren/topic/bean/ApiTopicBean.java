/*
 * Carries the topic page data: the item list, the optional Special header and an order count. It
 * can be passed between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must keep the same field order (ordersNum, special, itemList), or the reads shift
 * and return wrong values. Only these three fields are written, not the fields of BaseApiDataBean.
 */
package com.obtaren.topic.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.obtaren.api.bean.BaseApiDataBean;
import com.obtaren.common.bean.TopicItem;

import java.util.List;

public class ApiTopicBean extends BaseApiDataBean implements Parcelable {
    /**
     * ordersNum : 订单数
     */

    private List<TopicItem> itemList;
    private Special special;
    private int ordersNum;

    public ApiTopicBean() {
    }

    /**
     * Reads must follow the order used in writeToParcel: ordersNum first, then special, then
     * itemList.
     */
    protected ApiTopicBean(Parcel in) {
        ordersNum = in.readInt();
        special = in.readParcelable(Special.class.getClassLoader());
        // A null list written by writeTypedList comes back as null here, not as an empty list.
        itemList = in.createTypedArrayList(TopicItem.CREATOR);
    }

    public static final Creator<ApiTopicBean> CREATOR = new Creator<ApiTopicBean>() {
        @Override
        public ApiTopicBean createFromParcel(Parcel in) {
            return new ApiTopicBean(in);
        }

        @Override
        public ApiTopicBean[] newArray(int size) {
            return new ApiTopicBean[size];
        }
    };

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
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordersNum);
        // writeParcelable records the class name before the object and accepts a null special,
        // which readParcelable restores as null.
        dest.writeParcelable(special, flags);
        dest.writeTypedList(itemList);
    }
}
