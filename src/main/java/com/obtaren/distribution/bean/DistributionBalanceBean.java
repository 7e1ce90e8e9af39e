/*
 * Holds one rebate balance entry from the account-detail list response. Its description and status
 * text are converted for display as they are set, and it reports a fixed item type so a multi-item
 * list adapter can render it apart from team rows.
 */
package com.obtaren.distribution.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import app.util.LanguageUtils;

public class DistributionBalanceBean implements MultiItemEntity {
    /**
     * Fixed row type for every balance entry; it differs from TeamDistributionBean.TYPE (101) so
     * both kinds can share one adapter.
     */
    public static final int TYPE = 102;
    private String createTime;
    /**
     * Boxed Long, so it is null when never set and callers must check it before unboxing.
     */
    private Long rebateAmount;
    private String rebateInviterAccountDetailId;
    private String rebateInviteeAccountDetailDescription;
    private int status;
    private String statusText;

    public String getCreateTime() {
        return createTime;
    }

    @Override
    public int getItemType() {
        return TYPE;
    }

    public Long getRebateAmount() {
        return rebateAmount;
    }

    public String getRebateInviteeAccountDetailDescription() {
        return rebateInviteeAccountDetailDescription;
    }

    public String getRebateInviterAccountDetailId() {
        return rebateInviterAccountDetailId;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setRebateAmount(Long rebateAmount) {
        this.rebateAmount = rebateAmount;
    }

    public void setRebateInviteeAccountDetailDescription(String rebateInviteeAccountDetailDescription) {
        // Text is passed through LanguageUtils.convert on set, so the getter returns converted
        // text and deserializers must go through this setter to get it.
        this.rebateInviteeAccountDetailDescription = LanguageUtils.convert(rebateInviteeAccountDetailDescription);
    }

    public void setRebateInviterAccountDetailId(String rebateInviterAccountDetailId) {
        this.rebateInviterAccountDetailId = rebateInviterAccountDetailId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Status text is converted just like the description, while status stays as the raw int.
     */
    public void setStatusText(String statusText) {
        this.statusText = LanguageUtils.convert(statusText);
    }
}
