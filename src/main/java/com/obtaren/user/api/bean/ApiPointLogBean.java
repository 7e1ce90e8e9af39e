/*
 * Wraps a points log as MemberPoints entries, starting as an empty ArrayList so the getter returns
 * a list until the setter replaces it.
 */
package com.obtaren.user.api.bean;

import com.obtaren.api.bean.BaseApiDataBean;
import com.obtaren.user.bean.MemberPoints;

import java.util.ArrayList;
import java.util.List;

public class ApiPointLogBean extends BaseApiDataBean {

    private List<MemberPoints> logList = new ArrayList<>();

    public List<MemberPoints> getLogList() {
        return logList;
    }

    public void setLogList(List<MemberPoints> logList) {
        this.logList = logList;
    }
}
