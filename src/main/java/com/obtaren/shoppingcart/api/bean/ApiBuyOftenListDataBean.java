/*
 * Response payload that carries a list of BuyOftenSku entries on top of BaseApiDataBean.
 */
package com.obtaren.shoppingcart.api.bean;

import com.obtaren.api.bean.BaseApiDataBean;
import com.obtaren.shoppingcart.bean.BuyOftenSku;

import java.util.ArrayList;
import java.util.List;

public class ApiBuyOftenListDataBean extends BaseApiDataBean {
    /**
     * Starts as an empty list, so a payload whose list is never set reads as empty; setLogList can
     * still store null.
     */
    private List<BuyOftenSku> logList = new ArrayList<>();

    public List<BuyOftenSku> getLogList() {
        return logList;
    }

    public void setLogList(List<BuyOftenSku> logList) {
        this.logList = logList;
    }
}
