/*
 * Response payload for the store-info calls in StoreService. It holds the store info, a conform
 * list, a discount list and a favourite flag behind plain getters and setters with no validation.
 * Any field that is never set stays null, or 0 for the flag.
 */
package com.obtaren.store.api.bean;

import com.obtaren.api.bean.BaseApiDataBean;
import com.obtaren.common.bean.Conform;
import com.obtaren.common.bean.StoreInfo;
import com.obtaren.store.bean.DiscountJson;

import java.util.List;

public class ApiStoreInfoBean extends BaseApiDataBean {

    private StoreInfo storeInfo;

    private List<Conform> conformList;

    private List<DiscountJson> discountList;

    /**
     * Stored as an int flag rather than a boolean, and it stays 0 unless it is set.
     */
    private int isFavorite;

    public List<Conform> getConformList() {
        return conformList;
    }

    public List<DiscountJson> getDiscountList() {
        return discountList;
    }

    public int getIsFavorite() {
        return isFavorite;
    }

    public StoreInfo getStoreInfo() {
        return storeInfo;
    }

    public void setConformList(List<Conform> conformList) {
        this.conformList = conformList;
    }

    public void setDiscountList(List<DiscountJson> discountList) {
        this.discountList = discountList;
    }

    public void setIsFavorite(int isFavorite) {
        this.isFavorite = isFavorite;
    }

    public void setStoreInfo(StoreInfo storeInfo) {
        this.storeInfo = storeInfo;
    }
}
