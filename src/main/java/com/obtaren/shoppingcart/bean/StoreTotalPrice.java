/*
 * Holds one store's total price as a multi-type list item. The factory copies an id from a
 * CartStoreVo and leaves the total at zero for a later setTotalPrice call. Every instance reports
 * the same item type, derived from TYPE.
 */
package com.obtaren.shoppingcart.bean;

import dealer.DealerMode;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import app.util.HashCache;

public class StoreTotalPrice implements MultiItemEntity {

    public static final String TYPE = "TYPE_SHOPPING_CART_STORE_TOTAL_PRICE_ITEM";

    private long totalPrice = 0L;

    private String storeId = "";

    /**
     * Returns null for null input. In dealer mode the storehouse id is stored as the store id.
     */
    public static StoreTotalPrice getStoreTotalPrice(CartStoreVo cartStoreVo) {

        if (cartStoreVo == null) {
            return null;
        }

        StoreTotalPrice storeTotalPrice = new StoreTotalPrice();
        storeTotalPrice.storeId = DealerMode.isEnabled() ? cartStoreVo.getStorehouseId() : cartStoreVo.getStoreId();

        return storeTotalPrice;
    }

    @Override
    public int getItemType() {
        return HashCache.getHashCode(TYPE);
    }

    public String getStoreId() {
        return storeId;
    }

    public Long getTotalPrice() {
        return totalPrice;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    /**
     * totalPrice is a primitive long, so passing null here throws NullPointerException on
     * unboxing.
     */
    public void setTotalPrice(Long totalPrice) {
        this.totalPrice = totalPrice;
    }
}
