/*
 * Wraps one MemberDetailsInfo for a member detail response; the field stays null until
 * setMemberInfo runs, so callers need a null check.
 */
package com.obtaren.user.api.bean;

import com.obtaren.api.bean.BaseApiDataBean;
import com.obtaren.user.bean.MemberDetailsInfo;

/**
 * API接口用于解析会员详情信息
 **/

public class ApiMemberDetailBean extends BaseApiDataBean {

    private MemberDetailsInfo memberInfo = null;

    public MemberDetailsInfo getMemberInfo() {
        return memberInfo;
    }

    public void setMemberInfo(MemberDetailsInfo memberInfo) {
        this.memberInfo = memberInfo;
    }
}
