/*
 * Carries the data of a goods evaluation query: one list of GoodsEvaluate entries, which is read
 * and replaced as a whole through its getter and setter.
 */
package com.obtaren.goods.api.bean;

import com.obtaren.api.bean.BaseApiDataBean;
import com.obtaren.goods.bean.GoodsEvaluate;

import java.util.List;

public class ApiEvaluateGoodsVoListBean extends BaseApiDataBean {
    private List<GoodsEvaluate> evaluateGoodsVoList;

    public List<GoodsEvaluate> getEvaluateGoodsVoList() {
        return evaluateGoodsVoList;
    }

    public void setEvaluateGoodsVoList(List<GoodsEvaluate> evaluateGoodsVoList) {
        this.evaluateGoodsVoList = evaluateGoodsVoList;
    }
}
