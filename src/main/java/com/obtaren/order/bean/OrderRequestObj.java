/*
 * Request body for submitting an order. The top level holds the address, red package, order type,
 * flag strings, payment type and points, followed by lists of Store entries, each with its own
 * Goods entries. The flags are strings such as "0" rather than booleans, so code that sets them
 * must use the string form the receiver expects. There are two store lists, storeList and
 * storehouseList; both start null and neither is filled here, so the caller decides which to set.
 * Store and Goods are static nested classes, so they can be created without an enclosing request.
 */
package com.obtaren.order.bean;

import java.util.ArrayList;
import java.util.List;

public class OrderRequestObj {

    /**
     * addressId and redPackageId have no default and stay null until they are set.
     */
    private String addressId;
    // 红包
    private String redPackageId;
    /**
     * These initializers run before the constructor body, so a new request already has type 0,
     * each string flag at "0", online payment and 0 points.
     */
    private int ordersType = 0;
    // 是否购物车购买
    private String isCart = "0";
    private String isExistBundling = "0";
    // 是否游戏订单
    private String isGame = "0";
    // 付款类型，默认在线支付 online
    private String paymentTypeCode = "online";
    // 积分
    private int payPoints = 0;

    private List<Store> storeList;
    private List<Store> storehouseList;

    /**
     * Both lists are left null rather than empty, so code that reads them before a setter call
     * must check for null.
     */
    public OrderRequestObj(){
        storeList = null;
        storehouseList = null;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getIsCart() {
        return isCart;
    }

    public void setIsCart(String isCart) {
        this.isCart = isCart;
    }

    public String getIsExistBundling() {
        return isExistBundling;
    }

    public void setIsExistBundling(String isExistBundling) {
        this.isExistBundling = isExistBundling;
    }

    public String getIsGame() {
        return isGame;
    }

    public void setIsGame(String isGame) {
        this.isGame = isGame;
    }

    public int getOrdersType() {
        return ordersType;
    }

    public void setOrdersType(int ordersType) {
        this.ordersType = ordersType;
    }

    public int getPayPoints() {
        return payPoints;
    }

    public void setPayPoints(int payPoints) {
        this.payPoints = payPoints;
    }

    public String getPaymentTypeCode() {
        return paymentTypeCode;
    }

    public void setPaymentTypeCode(String paymentTypeCode) {
        this.paymentTypeCode = paymentTypeCode;
    }

    public String getRedPackageId() {
        return redPackageId;
    }

    public void setRedPackageId(String redPackageId) {
        this.redPackageId = redPackageId;
    }

    public List<Store> getStoreList() {
        return storeList;
    }

    public void setStoreList(List<Store> storeList) {
        this.storeList = storeList;
    }

    public List<Store> getStorehouseList() {
        return storehouseList;
    }

    public void setStorehouseList(List<Store> storehouseList) {
        this.storehouseList = storehouseList;
    }

    public static class Store{
        /**
         * Every Store id is a string with no default and stays null until it is set.
         */
        private String conformId;
        private String storeId;
        private String storehouseId;
        private String voucherId;

        private List<Goods> goodsList;

        /**
         * Unlike the request's own lists, goodsList starts as an empty ArrayList, so goods can be
         * added without calling the setter first. The setter replaces the reference and can make
         * it null.
         */
        public Store(){
            goodsList = new ArrayList<>();
        }

        public String getConformId() {
            return conformId;
        }

        public void setConformId(String conformId) {
            this.conformId = conformId;
        }

        public List<Goods> getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(List<Goods> goodsList) {
            this.goodsList = goodsList;
        }

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public String getStorehouseId() {
            return storehouseId;
        }

        public void setStorehouseId(String storehouseId) {
            this.storehouseId = storehouseId;
        }

        public String getVoucherId() {
            return voucherId;
        }

        public void setVoucherId(String voucherId) {
            this.voucherId = voucherId;
        }
    }

    public static class Goods{
        private String cartId;
        private String goodsId;
        private String goodsItemId;
        /**
         * Boxed, so it stays null unless set; of the Goods fields, only buyNum gets an explicit
         * default, 0.
         */
        private Integer mealType;
        private String riceBoxTime;

        private int buyNum;

        public Goods(){
            buyNum = 0;
        }

        public int getBuyNum() {
            return buyNum;
        }
        public void setBuyNum(int buyNum) {
            this.buyNum = buyNum;
        }

        public String getCartId() {
            return cartId;
        }

        public void setCartId(String cartId) {
            this.cartId = cartId;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsItemId() {
            return goodsItemId;
        }

        public void setGoodsItemId(String goodsItemId) {
            this.goodsItemId = goodsItemId;
        }

        public Integer getMealType() {
            return mealType;
        }

        public void setMealType(Integer mealType) {
            this.mealType = mealType;
        }

        public String getRiceBoxTime() {
            return riceBoxTime;
        }

        public void setRiceBoxTime(String riceBoxTime) {
            this.riceBoxTime = riceBoxTime;
        }
    }
}
