/*
 * Carries both a TeamDistributionBean list and a DistributionBalanceBean list, so this one type
 * serves every list call in DistributionService. Any field that is never set stays null.
 */
package com.obtaren.distribution.bean.api;

import com.obtaren.api.bean.BaseApiDataBean;
import com.obtaren.distribution.bean.DistributionBalanceBean;
import com.obtaren.distribution.bean.TeamDistributionBean;

import java.util.List;

public class ApiDistributionListBean extends BaseApiDataBean {
    private List<TeamDistributionBean> inviteeMemberList;
    private List<DistributionBalanceBean> inviterAccountDetailList;
    /**
     * Boxed, so null means no total was set.
     */
    private Long totalPrice;

    public List<TeamDistributionBean> getInviteeMemberList() {
        return inviteeMemberList;
    }

    public List<DistributionBalanceBean> getInviterAccountDetailList() {
        return inviterAccountDetailList;
    }

    public Long getTotalPrice() {
        return totalPrice;
    }

    public void setInviteeMemberList(List<TeamDistributionBean> inviteeMemberList) {
        this.inviteeMemberList = inviteeMemberList;
    }

    public void setInviterAccountDetailList(List<DistributionBalanceBean> inviterAccountDetailList) {
        this.inviterAccountDetailList = inviterAccountDetailList;
    }

    public void setTotalPrice(Long totalPrice) {
        this.totalPrice = totalPrice;
    }
}
