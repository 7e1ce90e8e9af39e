/*
 * Response payload for a cart quantity change: an SKU count and a limit count, both defaulting to
 * zero, plus a list of GoodsGift entries.
 */
package com.obtaren.shoppingcart.api.bean;

import com.obtaren.api.bean.BaseApiDataBean;
import com.obtaren.common.bean.GoodsGift;

import java.util.List;

public class ApiUpdateShoppingCartCountBean extends BaseApiDataBean {
    private int skuCount = 0;
    private int limitCount = 0;
    /**
     * Unlike the two counts, this has no default and stays null until setGiftVoList is called.
     */
    private List<GoodsGift> giftVoList;

    public List<GoodsGift> getGiftVoList() {
        return giftVoList;
    }

    public int getLimitCount() {
        return limitCount;
    }

    public int getSkuCount() {
        return skuCount;
    }

    public void setGiftVoList(List<GoodsGift> giftVoList) {
        this.giftVoList = giftVoList;
    }

    public void setLimitCount(int limitCount) {
        this.limitCount = limitCount;
    }

    public void setSkuCount(int skuCount) {
        this.skuCount = skuCount;
    }
}
