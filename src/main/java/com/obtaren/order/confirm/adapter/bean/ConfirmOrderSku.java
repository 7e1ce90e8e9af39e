/*
 * Represents one goods row on the order confirmation list: name, image, spec, quantity, unit
 * price, promotion info and ids. getConfirmOrderSku copies these from a BuyGoodsItemVo. Dealer
 * mode picks which source id becomes goodsId, and goodsModal picks where the price comes from.
 * allowSend starts at 1, and the factory does not change it.
 */
package com.obtaren.order.confirm.adapter.bean;

import dealer.DealerMode;

import com.obtaren.common.bean.BuyGoodsItemVo;
import com.obtaren.order.bean.Order;

import app.order.list.GoodsPriceCalculator;
import app.util.HashCache;

/**
 * 订单确认页里每一项的订单信息
 *
 */

public class ConfirmOrderSku extends Order implements com.chad.library.adapter.base.entity.MultiItemEntity {

  public static final String TYPE = "TYPE_CONFIRM_ORDER_SKU_ITEM";

  private int goodsModal = 0;
  private String goodsName = "";
  private String imageUrl = "";
  private int count = 0;
  private Long goodsPrice = 0L;
  private String commonId = "";
  private int is3Days = 0;
  private String spec = "";
  private String goodsId = "";
  private int allowSend = 1;//是否允许发货
  private String promotionTypeText = "";
  private int promotionType = 0;//促销类型

  /**
   * index is read only when the item's goodsModal is 2, where it is passed to
   * GoodsPriceCalculator.
   */
  public static ConfirmOrderSku getConfirmOrderSku(BuyGoodsItemVo buyGoodsItemVo, int index) {
    ConfirmOrderSku confirmOrderSku = new ConfirmOrderSku();

    // Set first because the price choice below reads this instance's goodsModal.
    confirmOrderSku.setGoodsModal(buyGoodsItemVo.getGoodsModal());
    // Store and common ids arrive as numbers and are kept as decimal strings.
    confirmOrderSku.setStoreId(String.valueOf(buyGoodsItemVo.getStoreId()));
    confirmOrderSku.setCount(buyGoodsItemVo.getBuyNum());
    confirmOrderSku.setGoodsName(buyGoodsItemVo.getDisplayGoodsName());
    confirmOrderSku.setImageUrl(buyGoodsItemVo.getImageSrc());
    confirmOrderSku.setIs3Days(buyGoodsItemVo.getIs3Days());
    confirmOrderSku.setSpec(buyGoodsItemVo.getGoodsFullSpecs());
    confirmOrderSku.setCommonId(String.valueOf(buyGoodsItemVo.getCommonId()));
    // Dealer mode stores the goods item id in goodsId; otherwise it stores the goods id.
    confirmOrderSku.setGoodsId(DealerMode.isDealerMode() ? buyGoodsItemVo.getGoodsItemId() : buyGoodsItemVo.getGoodsId());
    confirmOrderSku.setPromotionTypeText(buyGoodsItemVo.getPromotionTypeText());
    confirmOrderSku.setPromotionType(buyGoodsItemVo.getPromotionType());
    // With goodsModal 2 the price comes from GoodsPriceCalculator for the given index; any other
    // value takes the item's display price unchanged.
    confirmOrderSku.setGoodsPrice(
        confirmOrderSku.goodsModal == 2 ? GoodsPriceCalculator.calculateGoodsPrice(buyGoodsItemVo, index) : buyGoodsItemVo.getDisplayPrice());

    return confirmOrderSku;
  }

  public int getAllowSend() {
    return allowSend;
  }

  public String getCommonId() {
    return commonId;
  }

  /**
   * 选了的数量
   */
  public int getCount() {
    return count;
  }

  public String getGoodsId() {
    return goodsId;
  }

  public int getGoodsModal() {
    return goodsModal;
  }

  public String getGoodsName() {
    return goodsName;
  }

  public Long getGoodsPrice() {
    return goodsPrice;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  public int getIs3Days() {
    return is3Days;
  }

  @Override
  public int getItemType() {
    // The multi-item adapter tells this row kind apart by the value HashCache derives from TYPE.
    return HashCache.getHashCode(TYPE);
  }

  public int getPromotionType() {
    return promotionType;
  }

  public String getPromotionTypeText() {
    return promotionTypeText;
  }

  public String getSpec() {
    return spec;
  }

  public void setAllowSend(int allowSend) {
    this.allowSend = allowSend;
  }

  public void setCommonId(String commonId) {
    this.commonId = commonId;
  }

  public void setCount(int count) {
    this.count = count;
  }

  public void setGoodsId(String goodsId) {
    this.goodsId = goodsId;
  }

  public void setGoodsModal(int goodsModal) {
    this.goodsModal = goodsModal;
  }

  public void setGoodsName(String goodsName) {
    this.goodsName = goodsName;
  }

  public void setGoodsPrice(Long goodsPrice) {
    this.goodsPrice = goodsPrice;
  }

  public void setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
  }

  public void setIs3Days(int is3Days) {
    this.is3Days = is3Days;
  }

  public void setPromotionType(int promotionType) {
    this.promotionType = promotionType;
  }

  public void setPromotionTypeText(String promotionTypeText) {
    this.promotionTypeText = promotionTypeText;
  }

  public void setSpec(String spec) {
    this.spec = spec;
  }
}
