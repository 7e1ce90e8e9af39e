/*
 * Holds one store's checkout view: store and storehouse ids and names, goods groups, item amount,
 * freight, tariff, delivery time, vouchers and Conform entries. The store and storehouse names go
 * through LanguageUtils.localize in their setters, so the getters return localized text and the
 * raw names are not kept. The voucher and Conform lists start empty rather than null, while
 * buyGoodsSpuVoList has no default.
 */
package com.obtaren.common.bean;

import java.util.ArrayList;
import java.util.List;

import app.util.LanguageUtils;

/**
 * 店铺信息
 */
public class BuyStoreVo {

    /**
     * Null until set, unlike the voucher and Conform lists below.
     */
    private List<BuyGoodsSpuVo> buyGoodsSpuVoList;

    /**
     * Amounts are boxed Long and stay null until set, so unboxing one that was never set throws
     * NullPointerException.
     */
    private Long buyItemAmount;

    private String deliveryTime;

    private Long freightAmount;

    private String storeId;

    private String storeName;

    private String storehouseId;

    private String storehouseName;

    private Long tariff;

    /**
     * Empty by default, so callers can iterate without a null check unless a setter later passes
     * null.
     */
    private List<VoucherVo> voucherVoList = new ArrayList<>();

    private List<Conform> conformList = new ArrayList<>();

    public List<BuyGoodsSpuVo> getBuyGoodsSpuVoList() {
        return this.buyGoodsSpuVoList;
    }

    public Long getBuyItemAmount() {
        return this.buyItemAmount;
    }

    public List<Conform> getConformList() {
        return this.conformList;
    }

    public String getDeliveryTime() {
        return this.deliveryTime;
    }

    public Long getFreightAmount() {
        return this.freightAmount;
    }

    public String getStoreId() {
        return this.storeId;
    }

    public String getStoreName() {
        return this.storeName;
    }

    public String getStorehouseId() {
        return this.storehouseId;
    }

    public String getStorehouseName() {
        return this.storehouseName;
    }

    public Long getTariff() {
        return this.tariff;
    }

    public List<VoucherVo> getVoucherVoList() {
        return this.voucherVoList;
    }

    public void setBuyGoodsSpuVoList(List<BuyGoodsSpuVo> buyGoodsSpuVoList) {
        this.buyGoodsSpuVoList = buyGoodsSpuVoList;
    }

    public void setBuyItemAmount(Long buyItemAmount) {
        this.buyItemAmount = buyItemAmount;
    }

    public void setConformList(List<Conform> conformList) {
        this.conformList = conformList;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public void setFreightAmount(Long freightAmount) {
        this.freightAmount = freightAmount;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setStoreName(String storeName) {
        // Stores only the localized result; the argument as received is discarded.
        this.storeName = LanguageUtils.localize(storeName);
    }

    public void setStorehouseId(String storehouseId) {
        this.storehouseId = storehouseId;
    }

    public void setStorehouseName(String storehouseName) {
        this.storehouseName = LanguageUtils.localize(storehouseName);
    }

    public void setTariff(Long tariff) {
        this.tariff = tariff;
    }

    public void setVoucherVoList(List<VoucherVo> voucherVoList) {
        this.voucherVoList = voucherVoList;
    }
}
