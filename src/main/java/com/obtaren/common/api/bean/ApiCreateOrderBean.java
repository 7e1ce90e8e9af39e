/*
 * API data bean holding an order id, a pay id and a cash-on-delivery flag, each with a plain
 * getter and setter.
 */
package com.obtaren.common.api.bean;

import com.obtaren.api.bean.BaseApiDataBean;

public class ApiCreateOrderBean extends BaseApiDataBean {
    private String ordersId;
    private String payId;
    /**
     * Initialised to false, so an instance that is never given a value reports not
     * cash-on-delivery.
     */
    private boolean isCashOnDelivery = false;

    public String getOrdersId() {
        return ordersId;
    }

    public String getPayId() {
        return payId;
    }

    public boolean isCashOnDelivery() {
        return isCashOnDelivery;
    }

    public void setCashOnDelivery(boolean cashOnDelivery) {
        isCashOnDelivery = cashOnDelivery;
    }

    public void setOrdersId(String ordersId) {
        this.ordersId = ordersId;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }
}
