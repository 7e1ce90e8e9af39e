/*
 * Response bean built on BaseApiDataBean that describes a created order: its ids, order type,
 * amount, payment id and a nested PayInfo with what to show next. Its constants name the payment
 * result status codes (success, jump, password error, tip only, system error) and the two button
 * jump types, webview or native page, for callers to compare against.
 */
package com.obtaren.pay.bean;

import com.obtaren.api.bean.BaseApiDataBean;

public class PayResult extends BaseApiDataBean {

    //支付结果状态：跳转页面
    public static final int STATUS_JUMP_PAGE = 300;

    //支付结果状态：输入密码错误，请重新输入
    public static final int STATUS_PAY_PASSWORD_ERROR = 301;

    //支付结果状态：支付成功
    public static final int STATUS_PAY_SUCCESS = 200;

    //支付结果状态：仅显示提示
    public static final int STATUS_JUST_SHOW_TIP = 400;

    //支付结果状态：系统异常
    public static final int STATUS_SYSTEM_ERROR = 500;

    //按钮类型：webview内跳转
    public static final int JUMP_TYPE_WEBVIEW_PAGE = 1;
    //按钮类型：原生页面跳转
    public static final int JUMP_TYPE_NATIVE_PAGE = 2;

    private String ordersId;
    private String goodsId;
    private int ordersType;
    /**
     * Stored as a double, so amounts such as 0.1 are not held exactly.
     */
    private double paymentAmount; //金额
    private String payId;
    /**
     * Nested details for the next step; stays null unless set, and getPayDatas returns this same
     * instance.
     */
    private PayInfo payDatas;

    public String getGoodsId() {
        return goodsId;
    }

    public String getOrdersId() {
        return ordersId;
    }

    public int getOrdersType() {
        return ordersType;
    }

    public PayInfo getPayDatas() {
        return payDatas;
    }

    public String getPayId() {
        return payId;
    }

    public double getPaymentAmount() {
        return paymentAmount;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setOrdersId(String ordersId) {
        this.ordersId = ordersId;
    }

    public void setOrdersType(int ordersType) {
        this.ordersType = ordersType;
    }

    public void setPayDatas(PayInfo payDatas) {
        this.payDatas = payDatas;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    public void setPaymentAmount(double paymentAmount) {
        this.paymentAmount = paymentAmount;
    }
}
