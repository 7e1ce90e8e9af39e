/*
 * Holds everything the footer row under an order needs: total and freight amounts, evaluation
 * states, shipping and lading codes, pay id, delete state, goods list and a flag that suppresses
 * the delete button. getOrderFooter copies these from an OrdersVo; the one-argument overload
 * passes false for the flag. The constructor sets non-null defaults (zero amounts, empty strings,
 * empty list), but the factory overwrites them with the OrdersVo values, so only getShipCode maps
 * a null to "". splitNum is kept in this class's own field through overridden accessors, so a
 * footer reads and writes that field rather than the inherited one.
 */
package com.obtaren.order.list.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.obtaren.order.bean.Order;
import com.obtaren.order.bean.OrdersGoodsVo;
import com.obtaren.order.bean.OrdersVo;

import java.util.ArrayList;
import java.util.List;

import app.util.HashCache;

public class ListOrderFooter extends Order implements MultiItemEntity {
    public static final String TYPE = "TYPE_LIST_ORDER_FOOTER_ITEM";

    private Long orderTotalPrice;
    private Long freightAmount;
    private String rechargeMobile;
    private List<OrdersGoodsVo> ordersGoodsVoList;
    private int orderDeleteState;
    private int splitNum;
    private int evaluationState;
    private int evaluationAppendState;
    private String shipSn;
    private String shipCode;
    private String ladingCode;
    private String payId;

    /**
     * Taken from the factory's second argument; it stays false unless a caller passes true.
     */
    private boolean isNeverShowDelBtn;

    public ListOrderFooter() {
        this.freightAmount = 0L;
        this.orderTotalPrice = 0L;
        this.rechargeMobile = "";
        this.evaluationState = 0;
        this.evaluationAppendState = 0;
        this.shipSn = "";
        this.shipCode = "";
        this.ladingCode = "";
        this.payId = "";
        this.isNeverShowDelBtn = false;
        this.ordersGoodsVoList = new ArrayList<>();
    }

    public static ListOrderFooter getOrderFooter(OrdersVo ordersVo) {
        // Boolean.FALSE is unboxed when passed on to setNeverShowDelBtn, so a caller of the
        // two-argument form must not pass a null Boolean.
        return getOrderFooter(ordersVo, Boolean.FALSE);
    }

    public static ListOrderFooter getOrderFooter(OrdersVo ordersVo, Boolean isNeverShowDelBtn) {
        ListOrderFooter listOrderFooter = new ListOrderFooter();
        listOrderFooter.setOrderType(ordersVo.getOrdersType());
        listOrderFooter.setOrderState(ordersVo.getOrdersState());
        listOrderFooter.setEvaluationAppendState(ordersVo.getEvaluationAppendState());
        listOrderFooter.setEvaluationState(ordersVo.getEvaluationState());
        listOrderFooter.setShipSn(ordersVo.getShipSn());
        listOrderFooter.setShipCode(ordersVo.getShipCode());
        listOrderFooter.setLadingCode(ordersVo.getLadingCode());
        listOrderFooter.setOrderType(ordersVo.getOrdersType());
        listOrderFooter.setStoreId(ordersVo.getStoreId());
        listOrderFooter.setOrderId(String.valueOf(ordersVo.getOrdersId()));
        // The pay id is turned into text with String.valueOf, so the row keeps a string whatever
        // type OrdersVo returns.
        listOrderFooter.setPayId(String.valueOf(ordersVo.getPayId()));
        listOrderFooter.setPaymentTime(ordersVo.getPaymentTime());
        listOrderFooter.setRechargeMobile(ordersVo.getRechargeMobile());
        listOrderFooter.setCashOnDeliveryOrder(ordersVo.isCashOnDeliveryOrder());
        listOrderFooter.setOrdersGoodsVoList(ordersVo.getOrdersGoodsVoList());
        // The merged amount is shown only when parentId is 1 and state is 10; for example,
        // parentId 1 with state 20, or parentId 0 with state 10, both show getOrdersAmount
        // instead.
        listOrderFooter.setOrderTotalPrice((ordersVo.getParentId() == 1) && (ordersVo.getOrdersState() == 10) ? ordersVo.getMergeOrdersAmount() : ordersVo.getOrdersAmount());
        listOrderFooter.setFreightAmount(ordersVo.getFreightAmount());
        listOrderFooter.setSplitNum(ordersVo.getSplitNum());
        listOrderFooter.setOrderDeleteState(ordersVo.getDeleteState());
        listOrderFooter.setNeverShowDelBtn(isNeverShowDelBtn);
        return listOrderFooter;
    }

    public int getEvaluationAppendState() {
        return evaluationAppendState;
    }

    public int getEvaluationState() {
        return evaluationState;
    }

    public Long getFreightAmount() {
        return freightAmount;
    }

    @Override
    public int getItemType() {
        return HashCache.getHashCode(TYPE);
    }

    public String getLadingCode() {
        return ladingCode;
    }

    public int getOrderDeleteState() {
        return orderDeleteState;
    }

    public Long getOrderTotalPrice() {
        return orderTotalPrice;
    }

    public List<OrdersGoodsVo> getOrdersGoodsVoList() {
        return ordersGoodsVoList;
    }

    public String getPayId() {
        return payId;
    }

    public String getRechargeMobile() {
        return rechargeMobile;
    }

    public String getShipCode() {
        // This is the only getter here that maps null to "", because setShipCode can store a null
        // copied from OrdersVo.
        return shipCode == null ? "" : shipCode;
    }

    public String getShipSn() {
        return shipSn;
    }

    /**
     * This and setSplitNum override Order's accessors with this class's own field, so both the
     * factory and any code holding the footer as an Order use this field.
     */
    @Override
    public int getSplitNum() {
        return splitNum;
    }


    public boolean isNeverShowDelBtn() {
        return isNeverShowDelBtn;
    }

    public void setEvaluationAppendState(int evaluationAppendState) {
        this.evaluationAppendState = evaluationAppendState;
    }

    public void setEvaluationState(int evaluationState) {
        this.evaluationState = evaluationState;
    }

    public void setFreightAmount(Long freightAmount) {
        this.freightAmount = freightAmount;
    }

    public void setLadingCode(String ladingCode) {
        this.ladingCode = ladingCode;
    }

    public void setNeverShowDelBtn(boolean neverShowDelBtn) {
        isNeverShowDelBtn = neverShowDelBtn;
    }

    public void setOrderDeleteState(int orderDeleteState) {
        this.orderDeleteState = orderDeleteState;
    }

    public void setOrderTotalPrice(Long orderTotalPrice) {
        this.orderTotalPrice = orderTotalPrice;
    }

    public void setOrdersGoodsVoList(List<OrdersGoodsVo> ordersGoodsVoList) {
        this.ordersGoodsVoList = ordersGoodsVoList;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    public void setRechargeMobile(String rechargeMobile) {
        this.rechargeMobile = rechargeMobile;
    }

    public void setShipCode(String shipCode) {
        this.shipCode = shipCode;
    }

    public void setShipSn(String shipSn) {
        this.shipSn = shipSn;
    }

    @Override
    public void setSplitNum(int splitNum) {
        this.splitNum = splitNum;
    }
}
