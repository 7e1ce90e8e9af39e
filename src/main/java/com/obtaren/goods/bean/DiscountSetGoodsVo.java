package com.obtaren.goods.bean;

import com.obtaren.common.bean.GoodsVo;

import goodsspec.GoodsSpecDialog;

/** One goods of a discount set, with the spec dialog its row opened, kept for reuse. */
public class DiscountSetGoodsVo {
    private GoodsVo goodsVo;
    /**
     * transient, so serializers leave it out; the dialog is tied to the Context it was built with.
     */
    private transient GoodsSpecDialog selectGoodsSpecDialog;

    public GoodsVo getGoodsVo() {
        return goodsVo;
    }

    public void setGoodsVo(GoodsVo goodsVo) {
        this.goodsVo = goodsVo;
    }

    public GoodsSpecDialog getSelectGoodsSpecDialog() {
        return selectGoodsSpecDialog;
    }

    public void setSelectGoodsSpecDialog(GoodsSpecDialog selectGoodsSpecDialog) {
        this.selectGoodsSpecDialog = selectGoodsSpecDialog;
    }
}
