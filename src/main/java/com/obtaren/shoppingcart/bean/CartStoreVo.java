package com.obtaren.shoppingcart.bean;

import com.obtaren.common.bean.Conform;
import com.obtaren.common.bean.VoucherBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One store's block of the cart list (member/cart/list/v2): the store, or for dealers the
 * storehouse, with its promotions, voucher templates, bundles, free-shipping template and cart
 * lines. The list screen turns it into header, conform, free-shipping, line and total rows.
 */
public class CartStoreVo {
    /**
     * Both ids start empty rather than null. The names have no default.
     */
    private String storeId = "";
    private String storeName;
    private String storehouseId = "";
    private String storehouseName;
    /**
     * conformList and voucherTemplateVoList may be null. The bundle and line lists never are,
     * because their setters turn null into an empty list.
     */
    private List<Conform> conformList;
    private List<VoucherBean> voucherTemplateVoList;
    private List<CartBundlingVo> cartBundlingVoList = new ArrayList<>();
    private List<CartItemVo> cartItemVoList = new ArrayList<>();
    /** Freight template the store ships under; stores that share it share one threshold. */
    private String freightId;
    /** Goods total at which the template ships free; 0 when it has no such threshold. */
    private long fullReduction;

    public List<CartBundlingVo> getCartBundlingVoList() {
        return cartBundlingVoList;
    }

    public List<CartItemVo> getCartItemVoList() {
        return cartItemVoList;
    }

    public List<Conform> getConformList() {
        return conformList;
    }

    public String getFreightId() {
        return freightId;
    }

    /**
     * ShoppingCartFragment adds a free-shipping row only when this value is above 0.
     */
    public long getFullReduction() {
        return fullReduction;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStorehouseId() {
        return storehouseId;
    }

    public String getStorehouseName() {
        return storehouseName;
    }

    public List<VoucherBean> getVoucherTemplateVoList() {
        return voucherTemplateVoList;
    }

    public void setCartBundlingVoList(List<CartBundlingVo> cartBundlingVoList) {
        // A null list becomes an empty one, so callers can always iterate the getter's result.
        this.cartBundlingVoList = cartBundlingVoList == null ? new ArrayList<>() : cartBundlingVoList;
    }

    public void setCartItemVoList(List<CartItemVo> cartItemVoList) {
        this.cartItemVoList = cartItemVoList == null ? new ArrayList<>() : cartItemVoList;
    }

    public void setConformList(List<Conform> conformList) {
        this.conformList = conformList;
    }

    public void setFreightId(String freightId) {
        this.freightId = freightId;
    }

    public void setFullReduction(long fullReduction) {
        this.fullReduction = fullReduction;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setStorehouseId(String storehouseId) {
        this.storehouseId = storehouseId;
    }

    public void setStorehouseName(String storehouseName) {
        this.storehouseName = storehouseName;
    }

    public void setVoucherTemplateVoList(List<VoucherBean> voucherTemplateVoList) {
        this.voucherTemplateVoList = voucherTemplateVoList;
    }
}
