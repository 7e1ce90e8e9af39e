/*
 * Data bean carrying one GoodsVo detail and a list of GoodsSku. It extends BaseApiDataBean and is
 * read and written through plain getters and setters.
 */
package com.obtaren.recharge.api.bean;

import com.obtaren.api.bean.BaseApiDataBean;
import com.obtaren.common.bean.GoodsSku;
import com.obtaren.common.bean.GoodsVo;

import java.util.List;

public class ApiGameGoodsDataBean extends BaseApiDataBean {

    /**
     * Both fields start null, so readers must handle a response that leaves either one unset.
     */
    private GoodsVo goodsDetail = null;
    private List<GoodsSku> goodsList = null;

    public GoodsVo getGoodsDetail() {
        return goodsDetail;
    }

    public List<GoodsSku> getGoodsList() {
        return goodsList;
    }

    public void setGoodsDetail(GoodsVo goodsDetail) {
        this.goodsDetail = goodsDetail;
    }

    public void setGoodsList(List<GoodsSku> goodsList) {
        this.goodsList = goodsList;
    }

}
