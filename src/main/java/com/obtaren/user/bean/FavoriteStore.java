/*
 * Describes a favorited store with its store info, a new-goods count and list, and two boolean
 * flags that default to false. Every member is a plain stored value. Nothing ties the count to the
 * size of the list, so the two can disagree.
 */
package com.obtaren.user.bean;

import com.obtaren.common.bean.GoodsVo;
import com.obtaren.common.bean.StoreInfo;

import java.util.List;

public class FavoriteStore {
    /**
     * The favorite record id is an int, while the store id is kept as a String. Any comparison
     * between them needs a conversion.
     */
    private int favoritesId;
    private int newGoodsCount;
    private List<GoodsVo> newGoodsList;
    private StoreInfo store;
    private String storeId;

    private boolean isSelected = false;
    private boolean isShowNewGoods = false;

    public int getFavoritesId() {
        return favoritesId;
    }

    public int getNewGoodsCount() {
        return newGoodsCount;
    }

    /**
     * Returns the stored list itself, so changes made by a caller show up in this object. The list
     * may be null if it was never set.
     */
    public List<GoodsVo> getNewGoodsList() {
        return newGoodsList;
    }

    public StoreInfo getStore() {
        return store;
    }

    public String getStoreId() {
        return storeId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public boolean isShowNewGoods() {
        return isShowNewGoods;
    }

    public void setFavoritesId(int favoritesId) {
        this.favoritesId = favoritesId;
    }

    public void setNewGoodsCount(int newGoodsCount) {
        this.newGoodsCount = newGoodsCount;
    }

    public void setNewGoodsList(List<GoodsVo> newGoodsList) {
        this.newGoodsList = newGoodsList;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setShowNewGoods(boolean showNewGoods) {
        isShowNewGoods = showNewGoods;
    }

    public void setStore(StoreInfo store) {
        this.store = store;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
