/*
 * List header for one store's block of orders or cart items, built by two factories. The
 * BuyStoreVo factory fills only the store id and name. The OrdersVo factory also copies the tip
 * code, order type, order id, recharge mobile and goods list. Both factories check DealerMode
 * first: when it is enabled they use the storehouse id and name in place of the store ones. The
 * class keeps its own storeName field and overrides the accessors to use it.
 */
package com.obtaren.order.bean;

import dealer.DealerMode;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.obtaren.common.bean.BuyStoreVo;

import java.util.ArrayList;
import java.util.List;

import app.util.HashCache;

public class OrderHeader extends Order implements MultiItemEntity {

    public static final String TYPE = "TYPE_ORDER_HEADER_ITEM";

    /**
     * This field hides Order's private storeName. The overridden accessors below read and write
     * only this field, so Order's copy keeps its empty default.
     */
    private String storeName;
    private String rechargeMobile;
    private List<OrdersGoodsVo> ordersGoodsVoList;

    public OrderHeader(){
        storeName = "";
        rechargeMobile = "";
        ordersGoodsVoList = new ArrayList<>();
    }

    @Override
    public int getItemType() {
        return HashCache.getHashCode(TYPE);
    }

    /**
     * Fills only the store id and name; all order-level fields keep their defaults.
     */
    public static OrderHeader getOrderHeader(BuyStoreVo buyStoreVo){
        OrderHeader orderHeader = new OrderHeader();
        // In dealer mode the storehouse id is put into storeId, not storehouseId. getStoreId then
        // returns whichever id fits the mode, and storehouseId stays empty.
        if (DealerMode.isEnabled()) {
            orderHeader.setStoreId(buyStoreVo.getStorehouseId());
            orderHeader.setStoreName(buyStoreVo.getStorehouseName());
        } else {
            orderHeader.setStoreId(buyStoreVo.getStoreId());
            orderHeader.setStoreName(buyStoreVo.getStoreName());
        }
        return orderHeader;
    }

    public static OrderHeader getOrderHeader(OrdersVo ordersVo){
        OrderHeader orderHeader = new OrderHeader();
        if (DealerMode.isEnabled()) {
            orderHeader.setStoreId(ordersVo.getStorehouseId());
            orderHeader.setStoreName(ordersVo.getStorehouseName());
        } else {
            orderHeader.setStoreId(ordersVo.getStoreId());
            orderHeader.setStoreName(ordersVo.getStoreName());
        }
        orderHeader.setOrderStatusTipCode(ordersVo.getOrdersCode());
        orderHeader.setOrderType(ordersVo.getOrdersType());
        // String.valueOf converts the order id to text for Order's string orderId field.
        orderHeader.setOrderId(String.valueOf(ordersVo.getOrdersId()));
        orderHeader.setRechargeMobile(ordersVo.getRechargeMobile());
        orderHeader.setOrdersGoodsVoList(ordersVo.getOrdersGoodsVoList());
        return orderHeader;
    }

    public List<OrdersGoodsVo> getOrdersGoodsVoList() {
        return ordersGoodsVoList;
    }

    public void setOrdersGoodsVoList(List<OrdersGoodsVo> ordersGoodsVoList) {
        this.ordersGoodsVoList = ordersGoodsVoList;
    }

    public String getRechargeMobile() {
        return rechargeMobile;
    }

    public void setRechargeMobile(String rechargeMobile) {
        this.rechargeMobile = rechargeMobile;
    }

    @Override
    public String getStoreName() {
        return storeName;
    }

    @Override
    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}
