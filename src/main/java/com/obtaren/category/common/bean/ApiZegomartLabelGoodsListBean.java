/*
 * Carries a flat list of LabelGoods and a version, on top of BaseApiDataBean's fields, with no
 * paging data.
 */
package com.obtaren.category.common.bean;

import com.obtaren.api.bean.BaseApiDataBean;

import java.util.ArrayList;
import java.util.List;

public class ApiZegomartLabelGoodsListBean extends BaseApiDataBean {
    /**
     * Empty by default so callers can iterate before a response fills it.
     */
    private List<LabelGoods> goodsList = new ArrayList<>();
    private int version;

    public List<LabelGoods> getGoodsList() {
        return goodsList;
    }

    public int getVersion() {
        return version;
    }

    public void setGoodsList(List<LabelGoods> goodsList) {
        this.goodsList = goodsList;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
