/*
 * Store header row of the cart list, built from a CartStoreVo by getStoreHeader, carrying the
 * store id and name, the Conform list and voucher templates. In dealer mode the header takes the
 * storehouse id and name instead of the store's, which lines it up with CartItemVo.getStoreId in
 * that mode. Selection works as in CartItemVo: there are two flags, and isDeleteMode chooses which
 * one isSelected and setSelected use.
 */
package com.obtaren.shoppingcart.bean;

import dealer.DealerMode;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.obtaren.common.bean.Conform;
import com.obtaren.common.bean.VoucherBean;

import java.util.List;

import app.util.HashCache;

public class StoreHeader implements MultiItemEntity {

    public static final String TYPE = "TYPE_SHOPPING_CART_STORE_HEADER_ITEM";

    /**
     * Normal-mode selection starts true and the delete-mode flag starts false, so a new header
     * shows as selected until delete mode is switched on.
     */
    private boolean isSelected = true;
    private boolean isDeleteMode = false;
    private boolean isSelectedDel = false;
    private String storeId = "";
    private String storeName;
    private List<Conform> conformList;
    private List<VoucherBean> voucherTemplateVoList;

    public static StoreHeader getStoreHeader(CartStoreVo vo) {
        if (vo == null) {
            return null;
        }

        StoreHeader h = new StoreHeader();
        // Both lists are taken as CartStoreVo returns them, without any copying in this method.
        h.conformList = vo.getConformList();
        h.voucherTemplateVoList = vo.getVoucherTemplateVoList();

        // Example: with dealer mode on, storeId and storeName come from the storehouse getters, so
        // two stores sharing a storehouse get headers with the same id.
        if (DealerMode.isDealerMode()) {
            h.storeId = vo.getStorehouseId();
            h.storeName = vo.getStorehouseName();
        } else {
            h.storeId = vo.getStoreId();
            h.storeName = vo.getStoreName();
        }
        return h;
    }

    public List<Conform> getConformList() {
        return conformList;
    }

    @Override
    public int getItemType() {
        return HashCache.getHashCode(TYPE);
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public List<VoucherBean> getVoucherTemplateVoList() {
        return voucherTemplateVoList;
    }

    public boolean isDeleteMode() {
        return isDeleteMode;
    }

    public boolean isSelected() {
        if (isDeleteMode) {
            return isSelectedDel;
        }

        return isSelected;
    }

    public void setConformList(List<Conform> conformList) {
        this.conformList = conformList;
    }

    /**
     * Does not clear either flag; it only changes which one isSelected reads and setSelected
     * writes.
     */
    public void setDeleteMode(boolean deleteMode) {
        isDeleteMode = deleteMode;
    }

    public void setSelected(boolean selected) {
        if (isDeleteMode) {
            isSelectedDel = selected;
        } else {
            isSelected = selected;
        }
    }

    /**
     * Writes the delete-mode flag directly in any mode, whereas setSelected writes the flag of the
     * current mode.
     */
    public void setSelectedDel(boolean selectedDel) {
        isSelectedDel = selectedDel;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setVoucherTemplateVoList(List<VoucherBean> voucherTemplateVoList) {
        this.voucherTemplateVoList = voucherTemplateVoList;
    }
}
