/*
 * Holds one invitee row of the team list response. The invitee name is converted through
 * LanguageUtils.convert when set, and getItemType returns a constant that marks the row as a team
 * entry in a multi-item adapter.
 */
package com.obtaren.distribution.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import app.util.LanguageUtils;

public class TeamDistributionBean implements MultiItemEntity {
    /**
     * Row type for team entries, distinct from DistributionBalanceBean.TYPE (102).
     */
    public static final int TYPE = 101;
    private String inviteeAccountAvatar;
    private String inviteeAccountId;
    private String inviteeAccountName;
    private String inviteeCreateTime;
    /**
     * Boxed, so it stays null when never set.
     */
    private Long inviteeRebateTotalAmount;

    public String getInviteeAccountAvatar() {
        return inviteeAccountAvatar;
    }

    public String getInviteeAccountId() {
        return inviteeAccountId;
    }

    public String getInviteeAccountName() {
        return inviteeAccountName;
    }

    public String getInviteeCreateTime() {
        return inviteeCreateTime;
    }

    public Long getInviteeRebateTotalAmount() {
        return inviteeRebateTotalAmount;
    }

    @Override
    public int getItemType() {
        return TYPE;
    }

    public void setInviteeAccountAvatar(String inviteeAccountAvatar) {
        this.inviteeAccountAvatar = inviteeAccountAvatar;
    }

    public void setInviteeAccountId(String inviteeAccountId) {
        this.inviteeAccountId = inviteeAccountId;
    }

    public void setInviteeAccountName(String inviteeAccountName) {
        // Only the name is converted; the ID, avatar and creation time are stored as given.
        this.inviteeAccountName = LanguageUtils.convert(inviteeAccountName);
    }

    public void setInviteeCreateTime(String inviteeCreateTime) {
        this.inviteeCreateTime = inviteeCreateTime;
    }

    public void setInviteeRebateTotalAmount(Long inviteeRebateTotalAmount) {
        this.inviteeRebateTotalAmount = inviteeRebateTotalAmount;
    }
}
