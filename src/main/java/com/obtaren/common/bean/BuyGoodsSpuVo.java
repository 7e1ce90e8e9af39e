/*
 * Groups the buyable items of one goods, under its common id, name and image, in
 * buyGoodsItemVoList. The name passes through LanguageUtils.localize when set, so getGoodsName
 * returns the localized text rather than the raw input.
 */
package com.obtaren.common.bean;

import java.util.List;

import app.util.LanguageUtils;

public class BuyGoodsSpuVo {

    private Integer commonId;

    private String goodsName;

    private String imageSrc;

    /**
     * Has no default and stays null until setBuyGoodsItemVoList is called.
     */
    private List<BuyGoodsItemVo> buyGoodsItemVoList;

    public List<BuyGoodsItemVo> getBuyGoodsItemVoList() {
        return this.buyGoodsItemVoList;
    }

    public Integer getCommonId() {
        return this.commonId;
    }

    public String getGoodsName() {
        return this.goodsName;
    }

    public String getImageSrc() {
        return this.imageSrc;
    }

    public void setBuyGoodsItemVoList(List<BuyGoodsItemVo> buyGoodsItemVoList) {
        this.buyGoodsItemVoList = buyGoodsItemVoList;
    }

    public void setCommonId(Integer commonId) {
        this.commonId = commonId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = LanguageUtils.localize(goodsName);
    }

    public void setImageSrc(String imageSrc) {
        this.imageSrc = imageSrc;
    }
}
