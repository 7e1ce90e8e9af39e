/*
 * Groups several orders under one payment id and passes them between Android components as a
 * Parcelable, writing the order list before payId and reading them back in that same order.
 */
package com.obtaren.order.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 用于多个订单支付实体类
 */
public class OrdersPayVo implements Parcelable {

    private List<OrdersVo> ordersVoList;

    private int payId;

    public List<OrdersVo> getOrdersVoList() {
        return ordersVoList;
    }

    public void setOrdersVoList(List<OrdersVo> ordersVoList) {
        this.ordersVoList = ordersVoList;
    }

    public int getPayId() {
        return payId;
    }

    public void setPayId(int payId) {
        this.payId = payId;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.ordersVoList);
        dest.writeInt(this.payId);
    }

    public OrdersPayVo() {
    }

    /**
     * createTypedArrayList rebuilds each order through OrdersVo.CREATOR and yields null when a
     * null list was written, so ordersVoList can be null after unparceling as well as after the
     * no-arg constructor.
     */
    protected OrdersPayVo(Parcel in) {
        this.ordersVoList = in.createTypedArrayList(OrdersVo.CREATOR);
        this.payId = in.readInt();
    }

    public static final Parcelable.Creator<OrdersPayVo> CREATOR = new Parcelable.Creator<OrdersPayVo>() {
        @Override
        public OrdersPayVo createFromParcel(Parcel source) {
            return new OrdersPayVo(source);
        }

        @Override
        public OrdersPayVo[] newArray(int size) {
            return new OrdersPayVo[size];
        }
    };
}
