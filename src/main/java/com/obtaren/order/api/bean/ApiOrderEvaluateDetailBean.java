/*
 * Holds the goods list returned by getEvaluateDetail for the append-evaluation page. The list has
 * no initial value, so it is null when the response leaves it out.
 */
package com.obtaren.order.api.bean;

import com.obtaren.api.bean.BaseApiDataBean;
import com.obtaren.order.bean.OrdersGoodsEvaluateVo;

import java.util.List;

public class ApiOrderEvaluateDetailBean extends BaseApiDataBean {
    private List<OrdersGoodsEvaluateVo> evaluateGoodsOrderVoList;

    public List<OrdersGoodsEvaluateVo> getEvaluateGoodsOrderVoList() {
        return evaluateGoodsOrderVoList;
    }

    public void setEvaluateGoodsOrderVoList(List<OrdersGoodsEvaluateVo> evaluateGoodsOrderVoList) {
        this.evaluateGoodsOrderVoList = evaluateGoodsOrderVoList;
    }

}
