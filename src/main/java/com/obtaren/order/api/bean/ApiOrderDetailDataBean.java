/*
 * Holds the order detail returned by both getOrderDetail and getDealerOrderDetail. The orders
 * arrive under the JSON key ordersVo and the first one serves as the main order. pwd and
 * pwdDeadline fall back to that first order when the top-level value is empty.
 */
package com.obtaren.order.api.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.obtaren.api.bean.BaseApiDataBean;
import com.obtaren.order.bean.OrdersVo;

import java.util.List;

public class ApiOrderDetailDataBean extends BaseApiDataBean {
    @JSONField(name = "ordersVo")
    private List<OrdersVo> ordersVoList;
    private String pwd;
    private String pwdDeadline;

    /**
     * Returns null for a null or empty list, so callers must check the result.
     */
    public OrdersVo getMainOrder() {
        if (ordersVoList != null && ordersVoList.size() > 0) {
            return ordersVoList.get(0);
        }
        return null;
    }

    public List<OrdersVo> getOrdersVoList() {
        return ordersVoList;
    }

    public String getPwd() {
        // For example, if pwd is null or "" and the first order's pwd is "abc", this returns
        // "abc". With no orders, the empty value itself is returned.
        if (TextUtils.isEmpty(pwd) && ordersVoList != null && ordersVoList.size() != 0) {
            return ordersVoList.get(0).getPwd();
        }
        return pwd;
    }

    public String getPwdDeadline() {
        if (TextUtils.isEmpty(pwdDeadline) && ordersVoList != null && ordersVoList.size() != 0) {
            return ordersVoList.get(0).getPwdDeadline();
        }
        return pwdDeadline;
    }

    public void setOrdersVoList(List<OrdersVo> ordersVoList) {
        this.ordersVoList = ordersVoList;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setPwdDeadline(String pwdDeadline) {
        this.pwdDeadline = pwdDeadline;
    }
}
