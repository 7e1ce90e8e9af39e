/*
 * Response payload that holds a single SKU count, which defaults to zero.
 */
package com.obtaren.shoppingcart.api.bean;

import com.obtaren.api.bean.BaseApiDataBean;

public class ApiSkuCountDataBean extends BaseApiDataBean {
    private int skuCount = 0;

    public int getSkuCount() {
        return skuCount;
    }

    public void setSkuCount(int skuCount) {
        this.skuCount = skuCount;
    }
}
