/*
 * Builds the header row above an order in the list, carrying the store name, parent id, order id,
 * type and state, the state's display name, the status tip code, the recharge mobile and the goods
 * list. getOrderHeader fills one instance from an OrdersVo, and getItemType keys the row to its
 * layout through TYPE. The constructor gives the three local fields non-null defaults, but the
 * factory then replaces them with the OrdersVo values.
 */
package com.obtaren.order.list.bean;

import dealer.DealerMode;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.obtaren.order.bean.Order;
import com.obtaren.order.bean.OrdersGoodsVo;
import com.obtaren.order.bean.OrdersVo;

import java.util.ArrayList;
import java.util.List;

import app.util.HashCache;

public class ListOrderHeader extends Order implements MultiItemEntity {
    public static final String TYPE = "TYPE_LIST_ORDER_HEADER_ITEM";
    private String rechargeMobile;
    private String orderStateName;
    private List<OrdersGoodsVo> ordersGoodsVoList;

    public ListOrderHeader() {
        this.rechargeMobile = "";
        this.orderStateName = "";
        this.ordersGoodsVoList = new ArrayList<>();
    }

    public static ListOrderHeader getOrderHeader(OrdersVo ordersVo) {
        ListOrderHeader listOrderHeader = new ListOrderHeader();
        listOrderHeader.setStoreId(ordersVo.getStoreId());
        listOrderHeader.setParentId(ordersVo.getParentId());
        // In dealer mode the storehouse name takes the place of the store name, so the header's
        // store name can come from either field depending on DealerMode.
        listOrderHeader.setStoreName(DealerMode.isDealerMode() ? ordersVo.getStorehouseName(): ordersVo.getStoreName());
        listOrderHeader.setCashOnDeliveryOrder(ordersVo.isCashOnDeliveryOrder());
        listOrderHeader.setOrderType(ordersVo.getOrdersType());
        listOrderHeader.setOrderId(String.valueOf(ordersVo.getOrdersId()));
        listOrderHeader.setRechargeMobile(ordersVo.getRechargeMobile());
        listOrderHeader.setOrdersGoodsVoList(ordersVo.getOrdersGoodsVoList());
        listOrderHeader.setOrderStateName(ordersVo.getOrdersStateName());
        // OrdersVo's orders code is stored as the status tip code rather than under a code field
        // of its own.
        listOrderHeader.setOrderStatusTipCode(ordersVo.getOrdersCode());
        listOrderHeader.setOrderState(ordersVo.getOrdersState());
        listOrderHeader.setCashOnDeliveryOrder(ordersVo.isCashOnDeliveryOrder());
        // The delivery status is copied along with the order state, so the header holds both
        // values.
        listOrderHeader.setOrdersDeliveryStatus(ordersVo.getOrdersDeliveryStatus());
        return listOrderHeader;
    }

    @Override
    public int getItemType() {
        // The view type is derived from TYPE through HashCache, so it differs from the other rows
        // only as far as their TYPE keys differ.
        return HashCache.getHashCode(TYPE);
    }

    public String getOrderStateName() {
        return orderStateName;
    }

    public List<OrdersGoodsVo> getOrdersGoodsVoList() {
        return ordersGoodsVoList;
    }

    public String getRechargeMobile() {
        return rechargeMobile;
    }

    public void setOrderStateName(String orderStateName) {
        this.orderStateName = orderStateName;
    }

    public void setOrdersGoodsVoList(List<OrdersGoodsVo> ordersGoodsVoList) {
        this.ordersGoodsVoList = ordersGoodsVoList;
    }

    public void setRechargeMobile(String rechargeMobile) {
        this.rechargeMobile = rechargeMobile;
    }
}
