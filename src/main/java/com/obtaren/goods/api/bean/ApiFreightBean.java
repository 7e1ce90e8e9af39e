/*
 * Holds a freight quote: whether delivery is allowed, the expected delivery time, the freight
 * amount, a show-freight flag, a virtual-goods flag and the valid storehouses. Plain getters and
 * setters expose each value.
 */
package com.obtaren.goods.api.bean;

import com.obtaren.api.bean.BaseApiDataBean;

public class ApiFreightBean extends BaseApiDataBean {

    private int allowSend;// 是否可以配送到该地区
    private String deliveryTime;// 预计送达时间
    /**
     * This is a boxed Long, so it stays null until it is set, while the int fields start at 0.
     */
    private Long freightAmount;// 运费
    /**
     * Starts at 1, so isShowFreight() returns true until another value is set. Every value other
     * than 1, such as 0 or 2, makes it return false.
     */
    private int isShowFreight = 1;
    private int isVirtual = 0;// 是否虚拟商品
    /**
     * Null until it is set. The getter hands back this same array, not a copy.
     */
    private String[] validStorehouse;

    public int getAllowSend() {
        return allowSend;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public Long getFreightAmount() {
        return freightAmount;
    }

    public int getIsVirtual() {
        return isVirtual;
    }

    public String[] getValidStorehouse() {
        return validStorehouse;
    }

    public boolean isShowFreight() {
        return isShowFreight == 1;
    }

    public void setAllowSend(int allowSend) {
        this.allowSend = allowSend;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public void setFreightAmount(Long freightAmount) {
        this.freightAmount = freightAmount;
    }

    public void setIsShowFreight(int isShowFreight) {
        this.isShowFreight = isShowFreight;
    }

    public void setIsVirtual(int isVirtual) {
        this.isVirtual = isVirtual;
    }

    public void setValidStorehouse(String[] validStorehouse) {
        this.validStorehouse = validStorehouse;
    }
}
