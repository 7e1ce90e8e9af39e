/*
 * Holds a follow status result: a fan count and an int existence flag, both starting at 0.
 */
package com.obtaren.user.api.bean;

import com.obtaren.api.bean.BaseApiDataBean;

public class ApiFavStatusBean extends BaseApiDataBean {

    /**
     * 粉丝数
     */
    private int fansNumber = 0;

    /**
     * An int rather than a boolean, so callers compare it as a number.
     */
    private int isExist = 0;

    public int getFansNumber() {
        return fansNumber;
    }

    public int getIsExist() {
        return isExist;
    }

    public void setFansNumber(int fansNumber) {
        this.fansNumber = fansNumber;
    }

    public void setIsExist(int isExist) {
        this.isExist = isExist;
    }
}
