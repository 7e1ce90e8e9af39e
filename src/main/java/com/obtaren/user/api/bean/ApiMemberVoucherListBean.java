/*
 * Wraps a member voucher list as MemberVoucher entries, starting as an empty ArrayList so the
 * getter returns a list until the setter replaces it.
 */
package com.obtaren.user.api.bean;

import com.obtaren.api.bean.BaseApiDataBean;
import com.obtaren.user.bean.MemberVoucher;

import java.util.ArrayList;
import java.util.List;

public class ApiMemberVoucherListBean extends BaseApiDataBean {

    private List<MemberVoucher> voucherList = new ArrayList<>();

    public List<MemberVoucher> getVoucherList() {
        return voucherList;
    }

    public void setVoucherList(List<MemberVoucher> voucherList) {
        this.voucherList = voucherList;
    }
}
