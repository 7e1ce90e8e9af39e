/*
 * Builds the list row that shows an order's goods as a set of images, for an adapter that picks a
 * layout per item through MultiItemEntity. getMergeOrder chooses where the images come from, tags
 * each one with the order's type and id, then copies the order's id, state, type, store and info
 * URL onto a new row. getItemType links the row to its layout through the TYPE key.
 */
package com.obtaren.order.list.bean;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.obtaren.order.bean.Order;
import com.obtaren.order.bean.OrderGoodsImage;
import com.obtaren.order.bean.OrdersGoodsVo;
import com.obtaren.order.bean.OrdersVo;

import java.util.ArrayList;
import java.util.List;

import app.util.HashCache;

public class ListMergeOrder extends Order implements MultiItemEntity {
    public static final String TYPE = "TYPE_LIST_ORDER_MERGE_GOODS_ITEM";

    private String orderInfoUrl = "";
    private List<OrderGoodsImage> goodsList=new ArrayList<>();

    public static ListMergeOrder getMergeOrder(OrdersVo bean) {
        List<OrderGoodsImage> list = new ArrayList<>();
        // TextUtils.isEmpty is true for both null and "", so only a non-empty images string
        // replaces the per-goods images; for example, "a.jpg,b.jpg" gives two entries however many
        // goods the order has.
        if(TextUtils.isEmpty(bean.getImages())) {
            for(OrdersGoodsVo vo : bean.getOrdersGoodsVoList()){
                list.add(new OrderGoodsImage(vo.getImageSrc(), bean.getOrdersType(), String.valueOf(bean.getOrdersId())));
            }
        }else {
            // split(",") drops trailing empty pieces, so "a,b," yields two images, but "a,,b"
            // keeps an empty middle entry.
            String[] imgs=bean.getImages().split(",");
            for(String str : imgs){
                list.add(new OrderGoodsImage(str, bean.getOrdersType(), String.valueOf(bean.getOrdersId())));
            }
        }

        ListMergeOrder header=new ListMergeOrder();
        header.setOrderInfoUrl(bean.getOrdersInfoUrl());
        header.setOrderState(bean.getOrdersState());
        header.setOrderId(String.valueOf(bean.getOrdersId()));
        header.setOrderType(bean.getOrdersType());
        header.setStoreId(bean.getStoreId());
        header.setGoodsList(list);
        return header;
    }

    public List<OrderGoodsImage> getGoodsList() {
        return goodsList;
    }

    @Override
    public int getItemType() {
        // The view type comes from the TYPE string via HashCache, not from a fixed integer, so the
        // adapter must register this layout under the same key.
        return HashCache.getHashCode(TYPE);
    }

    public String getOrderInfoUrl() {
        return orderInfoUrl;
    }

    public void setGoodsList(List<OrderGoodsImage> goodsList) {
        this.goodsList = goodsList;
    }

    public void setOrderInfoUrl(String orderInfoUrl) {
        this.orderInfoUrl = orderInfoUrl;
    }
}
