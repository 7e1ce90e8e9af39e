/*
 * Holds a member's points as a long, 0 until set.
 */
package com.obtaren.user.api.bean;

import com.obtaren.api.bean.BaseApiDataBean;

/**
 * API接口用于解析会员资产信息
 **/

public class ApiMemberAssetsBean extends BaseApiDataBean {

    private long points = 0;

    public long getPoints() {
        return points;
    }

    public void setPoints(long points) {
        this.points = points;
    }
}
