/*
 * Base fields shared by the order list items (headers, goods lines and gifts): int codes for
 * state, tip, type and delivery, string ids for order, store and storehouse, an int parent id, a
 * split count and a cash-on-delivery flag. The constructor gives every field a neutral default
 * (zero, false or an empty string) except paymentTime, which stays null until it is set.
 * Subclasses inherit these accessors and add their own fields.
 */
package com.obtaren.order.bean;

public class Order {

    /**
     * These int codes are stored unchecked; no range or set of allowed values is enforced here.
     */
    private int orderState;
    private int orderStatusTipCode;
    private int orderType;

    private String orderId;
    private String paymentTime;
    private String storeName;
    private String storeId;
    private String storehouseId;
    /**
     * Unlike the other ids, parentId is an int, so a parent that was never set reads as 0.
     */
    private int parentId;

    private int ordersDeliveryStatus;

    private boolean isCashOnDeliveryOrder;

    private int splitNum;

    /**
     * Empty strings instead of null let callers use the id and name getters on a fresh object
     * without null checks.
     */
    public Order(){
        orderState = 0;
        orderType = 0;
        storeId = "";
        storehouseId = "";
        orderId = "";
        storeName = "";
        isCashOnDeliveryOrder = false;
        ordersDeliveryStatus = 0;
        splitNum = 0;
        orderStatusTipCode = 0;
        parentId = 0;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setOrderStatusTipCode(int orderStatusTipCode) {
        this.orderStatusTipCode = orderStatusTipCode;
    }

    public int getOrderStatusTipCode() {
        return orderStatusTipCode;
    }

    public int getSplitNum() {
        return splitNum;
    }

    public void setSplitNum(int splitNum) {
        this.splitNum = splitNum;
    }

    public int getOrdersDeliveryStatus() {
        return ordersDeliveryStatus;
    }

    public void setOrdersDeliveryStatus(int ordersDeliveryStatus) {
        this.ordersDeliveryStatus = ordersDeliveryStatus;
    }

    public boolean isCashOnDeliveryOrder() {
        return isCashOnDeliveryOrder;
    }

    /**
     * The field keeps its is-prefix, so the getter is isCashOnDeliveryOrder() and the setter is
     * setCashOnDeliveryOrder. The bare assignment below works because the parameter name differs
     * from the field name.
     */
    public void setCashOnDeliveryOrder(boolean cashOnDeliveryOrder) {
        isCashOnDeliveryOrder = cashOnDeliveryOrder;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    public void setPaymentTime(String paymentTime) {
        this.paymentTime = paymentTime;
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
}
