/*
 * Cart list row model for a store's free-shipping entry: a freight id, a store id and two long
 * amounts stored as given, with the adapter view type taken from TYPE.
 */
package com.obtaren.shoppingcart.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import app.util.HashCache;

public class FreeShipping implements MultiItemEntity {
    /**
     * Unlike the TYPE constants of the other cart row classes, this static is not final.
     * getItemType reads it on every call, so reassigning it changes the view type of every
     * FreeShipping instance.
     */
    public static String TYPE = "TYPE_FREE_SHIPPING_ITEM";

    private String freightId;
    private long fullReduction;
    private long money;
    private String storeId;

    public String getFreightId() {
        return freightId;
    }

    public long getFullReduction() {
        return fullReduction;
    }

    @Override
    public int getItemType() {
        return HashCache.getHashCode(TYPE);
    }

    public long getMoney() {
        return money;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setFreightId(String freightId) {
        this.freightId = freightId;
    }

    public void setFullReduction(long fullReduction) {
        this.fullReduction = fullReduction;
    }

    public void setMoney(long money) {
        this.money = money;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
