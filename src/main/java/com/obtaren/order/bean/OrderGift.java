/*
 * List item for a free gift attached to an order or to a store, built from GoodsGift beans.
 * convertGift copies the gift id, count, name and goods id, turning the ids into strings with
 * String.valueOf. getOrderGift then stamps the order id inherited from Order, and getStoreGift
 * stamps the store id. getStoreGiftList maps a whole gift list this way and marks only its first
 * item to draw a top line. getItemType reports a view type hashed from the TYPE string through
 * HashCache, so an adapter can tell gifts apart from the other order items.
 */
package com.obtaren.order.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.obtaren.common.bean.GoodsGift;

import java.util.ArrayList;
import java.util.List;

import app.util.HashCache;

public class OrderGift extends Order implements MultiItemEntity{

    public static final String TYPE = "TYPE_ORDER_GIFT_ITEM";
    private String giftName;
    private String giftId;
    // 商品ID
    private String commonId;
    private int count;
    // 是否显示在列表的第一个，决定是否绘制 TopLine
    private boolean isShowTopLine;

    public OrderGift(){
        giftName = "";
        giftId = "";
        commonId = "";
        count = 0;
        isShowTopLine = false;
    }

    @Override
    public int getItemType() {
        return HashCache.getHashCode(TYPE);
    }

    /**
     * Fills only the gift's own fields. The caller sets the order id or store id, and every other
     * inherited field keeps the default from Order.
     */
    private static OrderGift convertGift(GoodsGift giftBean){
        OrderGift orderGift = new OrderGift();
        orderGift.setGiftId(String.valueOf(giftBean.getGiftId()));
        orderGift.setCount(giftBean.getGiftNum());
        orderGift.setGiftName(giftBean.getDisplayGoodsName());
        orderGift.setCommonId(String.valueOf(giftBean.getCommonId()));
        return orderGift;
    }

    public static List<OrderGift> getStoreGiftList(String storeId, List<GoodsGift> goodsGiftList){
        List<OrderGift> orderGiftList = new ArrayList<>();
        // A null input gives back an empty, mutable list rather than null, so callers can loop
        // over the result directly.
        if ( null == goodsGiftList ){
            return orderGiftList;
        }

        for (GoodsGift giftBean : goodsGiftList) {
            OrderGift orderGift = getStoreGift(storeId, giftBean);
            // The list is empty only before the first add, so only the first gift gets the top
            // line; for example, three gifts come out as true, false, false.
            if ( orderGiftList.isEmpty() ){
                orderGift.setShowTopLine(true);
            }
            orderGiftList.add(orderGift);
        }
        return orderGiftList;
    }


    public static OrderGift getOrderGift(String orderId, GoodsGift giftBean){
        OrderGift orderGift = convertGift(giftBean);
        orderGift.setOrderId(orderId);
        return orderGift;
    }

    public static OrderGift getStoreGift(String storeId, GoodsGift giftBean){
        OrderGift orderGift = convertGift(giftBean);
        orderGift.setStoreId(storeId);
        return orderGift;
    }

    public String getCommonId() {
        return commonId;
    }

    public void setCommonId(String commonId) {
        this.commonId = commonId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public boolean isShowTopLine() {
        return isShowTopLine;
    }

    public void setShowTopLine(boolean showTopLine) {
        isShowTopLine = showTopLine;
    }
}
