/*
 * Holds the result of getFreight: the recalculated freight for each store, together with the
 * address, vouchers, conforms and the cash-on-delivery flag. The lists start empty and
 * cashOnDelivery starts false.
 */
package com.obtaren.order.api.bean;

import com.obtaren.api.bean.BaseApiDataBean;
import com.obtaren.common.bean.Address;
import com.obtaren.common.bean.BuyStoreFreightVo;
import com.obtaren.common.bean.Conform;
import com.obtaren.common.bean.VoucherVo;

import java.util.ArrayList;
import java.util.List;

public class ApiOrderFreightBean extends BaseApiDataBean {
    private Address address;
    private List<BuyStoreFreightVo> storeList = new ArrayList<>();
    private List<VoucherVo> voucherVoList = new ArrayList<>();
    private List<Conform> conformList = new ArrayList<>();
    /**
     * Stays false unless the response sets it.
     */
    private boolean cashOnDelivery = false;

    public Address getAddress() {
        return address;
    }

    public List<Conform> getConformList() {
        return conformList;
    }

    public List<BuyStoreFreightVo> getStoreList() {
        return storeList;
    }

    public List<VoucherVo> getVoucherVoList() {
        return voucherVoList;
    }

    public boolean isCashOnDelivery() {
        return cashOnDelivery;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public void setCashOnDelivery(boolean cashOnDelivery) {
        this.cashOnDelivery = cashOnDelivery;
    }

    /**
     * Unlike the setters in ApiConfirmOrderBean, these setters only store the list. No default
     * voucher or conform is derived or kept in this bean.
     */
    public void setConformList(List<Conform> conformList) {
        this.conformList = conformList;
    }

    public void setStoreList(List<BuyStoreFreightVo> storeList) {
        this.storeList = storeList;
    }

    public void setVoucherVoList(List<VoucherVo> voucherVoList) {
        this.voucherVoList = voucherVoList;
    }
}
