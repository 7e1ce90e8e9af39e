/*
 * Carries the member's voucher list from the reply. voucherList starts empty, so callers see an
 * empty list rather than null until setVoucherList or the parser puts another list in its place.
 */
package com.obtaren.user.api.bean;

import com.obtaren.api.bean.BaseApiDataBean;
import com.obtaren.user.bean.MemberVoucher;

import java.util.ArrayList;
import java.util.List;

/** Reply of member/voucher/available/list: the member's vouchers usable in a store. */
public class ApiMemberRechargeVoucherBean extends BaseApiDataBean {

    private List<MemberVoucher> voucherList = new ArrayList<>();

    public List<MemberVoucher> getVoucherList() {
        return voucherList;
    }

    public void setVoucherList(List<MemberVoucher> voucherList) {
        this.voucherList = voucherList;
    }
}
