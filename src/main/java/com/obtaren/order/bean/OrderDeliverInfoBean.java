package com.obtaren.order.bean;

import java.util.List;

/**
 * Tracking of one waybill: its number (nu), the carrier's name (com) and the tracking entries,
 * newest first (data).
 */
public class OrderDeliverInfoBean {
    private String nu;
    private String com;
    /**
     * Each entry is one tracking step. The list is null until set.
     */
    private List<OrderDeliverInfoItemBean> data;

    public String getNu() {
        return nu;
    }

    public void setNu(String nu) {
        this.nu = nu;
    }

    public String getCom() {
        return com;
    }

    public void setCom(String com) {
        this.com = com;
    }

    /**
     * Returns the stored list itself, or null if it was never set.
     */
    public List<OrderDeliverInfoItemBean> getData() {
        return data;
    }

    public void setData(List<OrderDeliverInfoItemBean> data) {
        this.data = data;
    }
}
