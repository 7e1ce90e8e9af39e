/*
 * Carries the timing values of an auth code response: two int durations and one long time value,
 * each zero until its setter runs and returned unchanged by its getter.
 */
package com.obtaren.user.api.bean;

import com.obtaren.api.bean.BaseApiDataBean;

public class ApiAuthCode extends BaseApiDataBean {

    /**
     * 验证码间隔时间
     */
    private int authCodeResendTime;

    /**
     * 验证码有效时间
     */
    private int authCodeValidTime;

    /**
     * The long type lets this value go beyond the int range of the two fields above; no unit is
     * fixed here.
     */
    private long time;

    public int getAuthCodeResendTime() {
        return authCodeResendTime;
    }

    public int getAuthCodeValidTime() {
        return authCodeValidTime;
    }

    public long getTime() {
        return time;
    }

    public void setAuthCodeResendTime(int authCodeResendTime) {
        this.authCodeResendTime = authCodeResendTime;
    }

    public void setAuthCodeValidTime(int authCodeValidTime) {
        this.authCodeValidTime = authCodeValidTime;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
