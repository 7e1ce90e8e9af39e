/*
 * Cart list row that holds a store's Conform list. Its static factory builds it from a CartStoreVo
 * by copying over the store id and the list reference.
 */
package com.obtaren.shoppingcart.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.obtaren.common.bean.Conform;

import java.util.List;

import app.util.HashCache;

public class StoreConform implements MultiItemEntity {
    public static final String TYPE = "TYPE_SHOPPING_CART_STORE_CONFORM_ITEM";

    private List<Conform> conformList;
    /**
     * The empty default applies only to rows built with new; the factory overwrites it with
     * whatever CartStoreVo returns.
     */
    private String storeId = "";

    /**
     * Returns null for a null input, so callers adding the row to a list must check the result.
     * Unlike StoreHeader, it takes getStoreId without looking at dealer mode.
     */
    public static StoreConform getStoreConform(CartStoreVo vo) {
        if (vo == null) {
            return null;
        }

        StoreConform s = new StoreConform();
        s.storeId = vo.getStoreId();
        s.conformList = vo.getConformList();

        return s;
    }

    public List<Conform> getConformList() {
        return conformList;
    }

    @Override
    public int getItemType() {
        return HashCache.getHashCode(TYPE);
    }

    public String getStoreId() {
        return storeId;
    }

    public void setConformList(List<Conform> conformList) {
        this.conformList = conformList;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
