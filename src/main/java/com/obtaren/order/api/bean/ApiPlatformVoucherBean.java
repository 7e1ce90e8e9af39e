/*
 * Holds the red package list returned by both getPlatformVoucher and getObtaRenPlatformVoucher.
 * The list starts empty, so a new bean gives no null before a setter runs.
 */
package com.obtaren.order.api.bean;

import com.obtaren.api.bean.BaseApiDataBean;
import com.obtaren.order.bean.RedPackageVo;

import java.util.ArrayList;
import java.util.List;

public class ApiPlatformVoucherBean extends BaseApiDataBean {
    private List<RedPackageVo> redPackageVoList = new ArrayList<>();

    public List<RedPackageVo> getRedPackageVoList() {
        return redPackageVoList;
    }

    public void setRedPackageVoList(List<RedPackageVo> redPackageVoList) {
        this.redPackageVoList = redPackageVoList;
    }
}
