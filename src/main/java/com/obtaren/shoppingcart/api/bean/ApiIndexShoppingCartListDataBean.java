/*
 * Response payload for the cart list page: per-store CartStoreVo entries plus an int SKU count,
 * each stored as given.
 */
package com.obtaren.shoppingcart.api.bean;

import com.obtaren.api.bean.BaseApiDataBean;
import com.obtaren.shoppingcart.bean.CartStoreVo;

import java.util.List;

public class ApiIndexShoppingCartListDataBean extends BaseApiDataBean {
    /**
     * Has no default and stays null until setCartStoreVoList is called, unlike skuCount, which
     * reads 0.
     */
    private List<CartStoreVo> cartStoreVoList;
    private int skuCount;

    public List<CartStoreVo> getCartStoreVoList() {
        return cartStoreVoList;
    }

    public int getSkuCount() {
        return skuCount;
    }

    public void setCartStoreVoList(List<CartStoreVo> cartStoreVoList) {
        this.cartStoreVoList = cartStoreVoList;
    }

    public void setSkuCount(int skuCount) {
        this.skuCount = skuCount;
    }
}
