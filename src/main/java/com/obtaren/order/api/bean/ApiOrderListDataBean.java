/*
 * Holds one page of getOrderList results: the order count, a pay id string and the list of
 * OrdersPayVo entries. The list has no initial value, so it is null when the response leaves it
 * out.
 */
package com.obtaren.order.api.bean;

import com.obtaren.api.bean.BaseApiDataBean;
import com.obtaren.order.bean.OrdersPayVo;

import java.util.List;

public class ApiOrderListDataBean extends BaseApiDataBean {
    private int countOrders;//订单数量
    private String payIdStr;//支付单Id
    private List<OrdersPayVo> ordersPayVoList;

    public int getCountOrders() {
        return countOrders;
    }

    public List<OrdersPayVo> getOrdersPayVoList() {
        return ordersPayVoList;
    }

    public String getPayIdStr() {
        return payIdStr;
    }

    public void setCountOrders(int countOrders) {
        this.countOrders = countOrders;
    }

    public void setOrdersPayVoList(List<OrdersPayVo> ordersPayVoList) {
        this.ordersPayVoList = ordersPayVoList;
    }

    public void setPayIdStr(String payIdStr) {
        this.payIdStr = payIdStr;
    }
}
