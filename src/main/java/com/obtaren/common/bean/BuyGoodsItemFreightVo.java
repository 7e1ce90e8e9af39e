package com.obtaren.common.bean;

/**
 * Per-goods result of a freight request: whether the goods can be delivered to the address.
 */
public class BuyGoodsItemFreightVo {

    private String goodsId;

    /** 0 when the goods cannot be delivered there; null when the server did not say. */
    private Integer allowSend;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    /**
     * This may return null, and unboxing null to int throws, so check for null before comparing
     * with 0.
     */
    public Integer getAllowSend() {
        return allowSend;
    }

    public void setAllowSend(Integer allowSend) {
        this.allowSend = allowSend;
    }
}
