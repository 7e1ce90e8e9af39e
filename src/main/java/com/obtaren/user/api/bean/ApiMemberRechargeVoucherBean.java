package com.obtaren.user.api.bean;

import com.obtaren.api.bean.BaseApiDataBean;
import com.obtaren.common.bean.Voucher;

import java.util.ArrayList;
import java.util.List;

/** Reply of member/voucher/available/list: the member's vouchers usable in a store. */
public class ApiMemberRechargeVoucherBean extends BaseApiDataBean {

    private List<Voucher> voucherList = new ArrayList<>();

    public List<Voucher> getVoucherList() {
        return voucherList;
    }

    public void setVoucherList(List<Voucher> voucherList) {
        this.voucherList = voucherList;
    }
}
