/*
 * Builds an optional shipping row for one order, holding ship code, ship serial, lading code and
 * child order id along with the order's store, type, id, state, split count and cash-on-delivery
 * flag. getOrderDeliveryInfo gives null when the order qualifies for no such row, so callers must
 * check before adding it to the list. The string fields start empty, but the factory replaces them
 * with whatever OrdersVo returns.
 */
package com.obtaren.order.list.bean;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.obtaren.order.bean.Order;
import com.obtaren.order.bean.OrdersVo;

import app.util.HashCache;

public class ListOrderDeliveryInfo extends Order implements MultiItemEntity {
    public static final String TYPE = "TYPE_LIST_ORDER_DELIVERY_ITEM";

    private String shipCode = "";
    private String shipSn = "";
    private String ladingCode="";
    private String childOrdersId = "";

    @Nullable
    public static ListOrderDeliveryInfo getOrderDeliveryInfo(OrdersVo ordersVo) {
        // Null is returned only when both tests fail: delivery status 0 with state 35 still builds
        // a row, as does status 1 with state 20, while status 0 with state 20 returns null.
        if(ordersVo.getOrdersDeliveryStatus() != 1 && ordersVo.getOrdersState() != 35){
            return null;
        }else{
            ListOrderDeliveryInfo info=new ListOrderDeliveryInfo();
            info.setStoreId(ordersVo.getStoreId());
            info.setCashOnDeliveryOrder(ordersVo.isCashOnDeliveryOrder());
            info.setOrderType(ordersVo.getOrdersType());
            info.setOrderId(String.valueOf(ordersVo.getOrdersId()));
            info.setLadingCode(ordersVo.getLadingCode());
            info.setShipSn(ordersVo.getShipSn());
            info.setShipCode(ordersVo.getShipCode());
            info.setOrderState(ordersVo.getOrdersState());
            info.setCashOnDeliveryOrder(ordersVo.isCashOnDeliveryOrder());
            info.setOrdersDeliveryStatus(ordersVo.getOrdersDeliveryStatus());
            // The split count and child order id are copied so the row can refer to the sub-order
            // that this shipment belongs to.
            info.setSplitNum(ordersVo.getSplitNum());
            info.setChildOrdersId(ordersVo.getChildOrdersId());
            return info;
        }
    }

    public String getChildOrdersId() {
        return childOrdersId;
    }

    @Override
    public int getItemType() {
        return HashCache.getHashCode(TYPE);
    }

    public String getLadingCode() {
        return ladingCode;
    }

    public String getShipCode() {
        return shipCode;
    }

    public String getShipSn() {
        return shipSn;
    }

    public void setChildOrdersId(String childOrdersId) {
        this.childOrdersId = childOrdersId;
    }

    public void setLadingCode(String ladingCode) {
        this.ladingCode = ladingCode;
    }

    public void setShipCode(String shipCode) {
        this.shipCode = shipCode;
    }

    public void setShipSn(String shipSn) {
        this.shipSn = shipSn;
    }
}
