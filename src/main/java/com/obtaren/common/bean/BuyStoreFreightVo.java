/*
 * Carries one store's freight figures for checkout: store and storehouse ids, goods and freight
 * amounts, surcharge, cash delivery bonus and delivery time. It also holds lists of freight item
 * rows, Conform entries and vouchers. The amounts are boxed Long and none of the lists is
 * initialised, so each getter returns null until its setter runs. No value is computed or checked
 * here; each setter stores its argument as given.
 */
package com.obtaren.common.bean;

import java.util.List;

public class BuyStoreFreightVo {

    /**
     * Boxed like every amount here, so unboxing one that was never set throws
     * NullPointerException.
     */
    private Long cashDeliveryBonus;

    private List<Conform> conformList;

    private String deliveryTime;

    /**
     * Element type is BuyGoodsItemFreightVo, not the BuyGoodsItemVo grouped by BuyGoodsSpuVo.
     */
    private List<BuyGoodsItemFreightVo> goodsList;

    private Long storeFreightAmount;

    private Long storeGoodsAmount;

    private String storeId;

    private String storehouseId;

    private Long surcharge;

    private List<VoucherVo> voucherVoList;

    public Long getCashDeliveryBonus() {
        return this.cashDeliveryBonus;
    }

    public List<Conform> getConformList() {
        return this.conformList;
    }

    public String getDeliveryTime() {
        return this.deliveryTime;
    }

    public List<BuyGoodsItemFreightVo> getGoodsList() {
        return this.goodsList;
    }

    public Long getStoreFreightAmount() {
        return this.storeFreightAmount;
    }

    public Long getStoreGoodsAmount() {
        return this.storeGoodsAmount;
    }

    public String getStoreId() {
        return this.storeId;
    }

    public String getStorehouseId() {
        return this.storehouseId;
    }

    public Long getSurcharge() {
        return this.surcharge;
    }

    public List<VoucherVo> getVoucherVoList() {
        return this.voucherVoList;
    }

    public void setCashDeliveryBonus(Long cashDeliveryBonus) {
        this.cashDeliveryBonus = cashDeliveryBonus;
    }

    public void setConformList(List<Conform> conformList) {
        this.conformList = conformList;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public void setGoodsList(List<BuyGoodsItemFreightVo> goodsList) {
        this.goodsList = goodsList;
    }

    public void setStoreFreightAmount(Long storeFreightAmount) {
        this.storeFreightAmount = storeFreightAmount;
    }

    public void setStoreGoodsAmount(Long storeGoodsAmount) {
        this.storeGoodsAmount = storeGoodsAmount;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setStorehouseId(String storehouseId) {
        this.storehouseId = storehouseId;
    }

    public void setSurcharge(Long surcharge) {
        this.surcharge = surcharge;
    }

    public void setVoucherVoList(List<VoucherVo> voucherVoList) {
        this.voucherVoList = voucherVoList;
    }
}
