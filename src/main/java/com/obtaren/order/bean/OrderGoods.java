/*
 * List item for one regular goods line of an order. It extends Order with display and purchase
 * fields such as image, name, price, quantity, specs, promotion title and links. The constructor
 * runs Order's constructor and then sets each of its own fields to an empty or zero value, except
 * commonId, which stays null. getItemType hashes the TYPE string through HashCache, so a
 * multi-type adapter can pick the goods layout.
 */
package com.obtaren.order.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

import app.util.HashCache;

/**
 * 订单里的正常商品
 */

public class OrderGoods extends Order implements MultiItemEntity{

    /**
     * The reported item type is derived from this string, so changing it changes the view type
     * that every goods item reports.
     */
    public static final String TYPE = "TYPE_ORDER_NORMAL_GOODS_ITEM";

    private int goodsModal;
    /**
     * An int rather than a boolean, stored unchecked; nothing here limits it to particular values.
     */
    private int is3Days;

    private String goodsImage;
    private String goodsName;
    private String rechargeMobile;
    private String shipUrl;

    private String commonId;
    /**
     * Boxed Long: the constructor sets 0L, but setGoodsPrice accepts null, so callers that unbox
     * the price must check for null first.
     */
    private Long goodsPrice;
    private int buyNum;
    private String goodsFullSpecs;
    // 商品的活动标题
    private String promotionTitle;
    private String orderInfoUrl;
    /**
     * Starts as an empty ArrayList so the getter never returns null on a fresh object; passing
     * null to the setter ends that.
     */
    private List<TakeOutSpec> takeOutSpecs;


    public OrderGoods(){
        super();
        goodsModal = 0;
        is3Days = 0;
        goodsImage = "";
        goodsName = "";
        rechargeMobile = "";
        shipUrl = "";
        goodsPrice = 0L;
        buyNum = 0;
        goodsFullSpecs = "";
        promotionTitle = "";
        orderInfoUrl = "";
        takeOutSpecs = new ArrayList<>();
    }

    @Override
    public int getItemType() {
        return HashCache.getHashCode(TYPE);
    }


    public int getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public String getCommonId() {
        return commonId;
    }

    public void setCommonId(String commonId) {
        this.commonId = commonId;
    }

    public String getGoodsFullSpecs() {
        return goodsFullSpecs;
    }

    public void setGoodsFullSpecs(String goodsFullSpecs) {
        this.goodsFullSpecs = goodsFullSpecs;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }


    public int getGoodsModal(){
        return goodsModal;
    }

    public void setGoodsModal(int goodsModal) {
        this.goodsModal = goodsModal;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public Long getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(Long goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public int getIs3Days() {
        return is3Days;
    }

    public void setIs3Days(int is3Days) {
        this.is3Days = is3Days;
    }

    public String getOrderInfoUrl() {
        return orderInfoUrl;
    }

    public void setOrderInfoUrl(String orderInfoUrl) {
        this.orderInfoUrl = orderInfoUrl;
    }

    public String getPromotionTitle() {
        return promotionTitle;
    }

    public void setPromotionTitle(String promotionTitle) {
        this.promotionTitle = promotionTitle;
    }

    public String getRechargeMobile() {
        return rechargeMobile;
    }

    public void setRechargeMobile(String rechargeMobile) {
        this.rechargeMobile = rechargeMobile;
    }

    public String getShipUrl() {
        return shipUrl;
    }

    public void setShipUrl(String shipUrl) {
        this.shipUrl = shipUrl;
    }

    /**
     * Returns the field's own list, so a caller that adds or removes specs changes this item's
     * state directly.
     */
    public List<TakeOutSpec> getTakeOutSpecs() {
        return takeOutSpecs;
    }

    public void setTakeOutSpecs(List<TakeOutSpec> takeOutSpecs) {
        this.takeOutSpecs = takeOutSpecs;
    }
}
