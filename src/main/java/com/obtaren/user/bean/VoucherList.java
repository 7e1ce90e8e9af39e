/*
 * Wraps a list of VoucherBean items from the API data. The list is stored and returned by
 * reference and may be null.
 */
package com.obtaren.user.bean;

import com.obtaren.api.bean.BaseApiDataBean;
import com.obtaren.common.bean.VoucherBean;

import java.util.List;

public class VoucherList extends BaseApiDataBean {
    private List<VoucherBean> voucherTemplateList;

    public List<VoucherBean> getVoucherTemplateList() {
        return voucherTemplateList;
    }

    public void setVoucherTemplateList(List<VoucherBean> voucherTemplateList) {
        this.voucherTemplateList = voucherTemplateList;
    }
}
