package com.obtaren.im.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A message from the service: row type 2 of the chat list. A goods card (msgType 3) names its
 * goods by commonId and is loading until its name, image and price are filled; an FAQ (msgType 4)
 * holds its answer and questions.
 */
public class ReceiverMsg extends IMMsg implements MultiItemEntity {
    private String commonId;
    /**
     * False by default. Whoever starts filling a goods card sets it.
     */
    private boolean loading;
    private String goodsName;
    private String goodsImageUrl;
    /**
     * A boxed Long, so it stays null until the card is filled; unboxing it before then throws.
     */
    private Long price;
    private IMFaq faq;

    public String getCommonId() {
        return commonId;
    }

    public void setCommonId(String commonId) {
        this.commonId = commonId;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsImageUrl() {
        return goodsImageUrl;
    }

    public void setGoodsImageUrl(String goodsImageUrl) {
        this.goodsImageUrl = goodsImageUrl;
    }

    public Long getPrice() {
        return price;
    }

    public void setPrice(Long price) {
        this.price = price;
    }

    public IMFaq getFaq() {
        return faq;
    }

    public void setFaq(IMFaq faq) {
        this.faq = faq;
    }

    @Override
    public int getItemType() {
        // Always 2 whatever msgType is, so text, image, card and FAQ messages all use the
        // received-row provider.
        return 2;
    }
}
