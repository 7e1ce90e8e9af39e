/*
 * Holds the data returned by the confirm-order step (getConfirmOrderInfo) and adds derived answers
 * on top of the raw fields. Setting the voucher or conform list also recomputes the matching
 * default selection through ConfirmOrderFooter, so a default set by hand before its list is set
 * gets replaced. The out-of-stock show and split flags are kept twice, one pair for dealer mode
 * and one for personal mode, and DealerMode.isActive() picks the pair at call time.
 * Cash-on-delivery eligibility is checked against the stored lowest and highest amounts.
 */
package com.obtaren.order.api.bean;

import dealer.DealerMode;

import com.obtaren.api.bean.BaseApiDataBean;
import com.obtaren.common.bean.Address;
import com.obtaren.common.bean.BuyStoreVo;
import com.obtaren.common.bean.Conform;
import com.obtaren.common.bean.VoucherVo;
import com.obtaren.order.confirm.adapter.bean.ConfirmOrderFooter;

import java.util.ArrayList;
import java.util.List;

public class ApiConfirmOrderBean extends BaseApiDataBean {
    private Address address;
    /**
     * These are the inclusive bounds used by isSupportCOD. Both start at 0, so every price fails
     * the check until they are set.
     */
    private long codHighestAmount;
    private long codLowestAmount;
    private long cashDeliveryTotalBonus;
    private int isCart;
    /**
     * The show and split flags count as on only when they equal 1. Any other value, including the
     * default 0, is off.
     */
    private int personalOutStockIsShow;
    private int personalOutStockIsSplit;
    private int dealerOutStockIsShow;
    private int dealerOutStockIsSplit;
    /**
     * The lists start empty rather than null, but the setters store whatever they are given,
     * including null.
     */
    private List<BuyStoreVo> buyStoreVoList = new ArrayList<>();
    private List<VoucherVo> voucherVoList = new ArrayList<>();
    private List<Conform> conformList = new ArrayList<>();
    /**
     * The setters derive these from the lists, so they stay null until setConformList or
     * setVoucherVoList runs.
     */
    private VoucherVo defaultSelectedVoucherVo = null;
    private Conform defaultSelectedConform = null;
    private String uuid;
    private long payPoints = 0;
    /**
     * This is kept as a string, and isOpenOfflineVerificationCode() turns it into a boolean.
     */
    private String isOpenOfflineVerificationCode = "1";//1:开启 0：关闭
    private boolean cashOnDelivery = false;

    public Address getAddress() {
        return address;
    }

    public List<BuyStoreVo> getBuyStoreVoList() {
        return buyStoreVoList;
    }

    public long getCashDeliveryTotalBonus() {
        return cashDeliveryTotalBonus;
    }

    public long getCodHighestAmount() {
        return codHighestAmount;
    }

    public long getCodLowestAmount() {
        return codLowestAmount;
    }

    public List<Conform> getConformList() {
        return conformList;
    }

    public int getDealerOutStockIsShow() {
        return dealerOutStockIsShow;
    }

    public int getDealerOutStockIsSplit() {
        return dealerOutStockIsSplit;
    }

    public Conform getDefaultSelectedConform() {
        return defaultSelectedConform;
    }

    public VoucherVo getDefaultSelectedVoucherVo() {
        return defaultSelectedVoucherVo;
    }

    public int getIsCart() {
        return isCart;
    }

    public long getPayPoints() {
        return payPoints;
    }

    public int getPersonalOutStockIsShow() {
        return personalOutStockIsShow;
    }

    public int getPersonalOutStockIsSplit() {
        return personalOutStockIsSplit;
    }

    public String getUuid() {
        return uuid;
    }

    public List<VoucherVo> getVoucherVoList() {
        return voucherVoList;
    }

    public boolean isCashOnDelivery() {
        return cashOnDelivery;
    }

    public boolean isOpenOfflineVerificationCode() {
        // A null value counts as open, the same as the default "1". Any other string, such as "0"
        // or "true", gives false.
        if (isOpenOfflineVerificationCode == null) {
            return true;
        }
        return "1".equals(isOpenOfflineVerificationCode);
    }

    public boolean isShowOutStock() {
        // The mode is read on each call, so the answer changes if dealer mode is switched after
        // this bean was filled.
        if (DealerMode.isActive()) {
            return dealerOutStockIsShow == 1;
        }
        return personalOutStockIsShow == 1;
    }

    public boolean isSplitOutStock() {
        if (DealerMode.isActive()) {
            return dealerOutStockIsSplit == 1;
        }
        return personalOutStockIsSplit == 1;
    }

    public boolean isSupportCOD(long price) {
        // Both bounds are inclusive and the price must be positive. With bounds 100 and 50000, a
        // price of 100 passes and 50001 fails, and 0 fails even when the lowest amount is 0.
        return price >= codLowestAmount && price <= codHighestAmount && price > 0;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public void setBuyStoreVoList(List<BuyStoreVo> buyStoreVoList) {
        this.buyStoreVoList = buyStoreVoList;
    }

    public void setCashDeliveryTotalBonus(long cashDeliveryTotalBonus) {
        this.cashDeliveryTotalBonus = cashDeliveryTotalBonus;
    }

    public void setCashOnDelivery(boolean cashOnDelivery) {
        this.cashOnDelivery = cashOnDelivery;
    }

    public void setCodHighestAmount(long codHighestAmount) {
        this.codHighestAmount = codHighestAmount;
    }

    public void setCodLowestAmount(long codLowestAmount) {
        this.codLowestAmount = codLowestAmount;
    }

    public void setConformList(List<Conform> conformList) {
        this.conformList = conformList;
        // This overwrites any default set earlier through setDefaultSelectedConform, so a custom
        // default has to be set after the list.
        defaultSelectedConform = ConfirmOrderFooter.getDefaultSelectedConform(conformList);
    }

    public void setDealerOutStockIsShow(int dealerOutStockIsShow) {
        this.dealerOutStockIsShow = dealerOutStockIsShow;
    }

    public void setDealerOutStockIsSplit(int dealerOutStockIsSplit) {
        this.dealerOutStockIsSplit = dealerOutStockIsSplit;
    }

    public void setDefaultSelectedConform(Conform defaultSelectedConform) {
        this.defaultSelectedConform = defaultSelectedConform;
    }

    public void setDefaultSelectedVoucherVo(VoucherVo defaultSelectedVoucherVo) {
        this.defaultSelectedVoucherVo = defaultSelectedVoucherVo;
    }

    public void setIsCart(int isCart) {
        this.isCart = isCart;
    }

    public void setIsOpenOfflineVerificationCode(String isOpenOfflineVerificationCode) {
        this.isOpenOfflineVerificationCode = isOpenOfflineVerificationCode;
    }

    public void setPayPoints(long payPoints) {
        this.payPoints = payPoints;
    }

    public void setPersonalOutStockIsShow(int personalOutStockIsShow) {
        this.personalOutStockIsShow = personalOutStockIsShow;
    }

    public void setPersonalOutStockIsSplit(int personalOutStockIsSplit) {
        this.personalOutStockIsSplit = personalOutStockIsSplit;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setVoucherVoList(List<VoucherVo> voucherVoList) {
        this.voucherVoList = voucherVoList;
        // Like setConformList, this replaces the current default voucher with the one
        // ConfirmOrderFooter picks from the new list.
        defaultSelectedVoucherVo = ConfirmOrderFooter.getDefaultSelectedVoucher(voucherVoList);
    }
}
