/*
 * Wraps the goods consultation list as FAQGoodsBean entries, starting as an empty ArrayList so the
 * getter returns a list, not null, until null is passed to the setter.
 */
package com.obtaren.user.api.bean;

import com.obtaren.api.bean.BaseApiDataBean;
import com.obtaren.user.bean.FAQGoodsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * API接口用于解析商品咨询列表数据
 **/

public class ApiFAQGoodsListBean extends BaseApiDataBean {

    private List<FAQGoodsBean> consultList = new ArrayList<>();

    public List<FAQGoodsBean> getConsultList() {
        return consultList;
    }

    public void setConsultList(List<FAQGoodsBean> consultList) {
        this.consultList = consultList;
    }
}
