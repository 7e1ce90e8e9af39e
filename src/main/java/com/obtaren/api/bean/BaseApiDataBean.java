/*
 * Common base for API response payloads, carrying optional identifiers, paging data and error and
 * success messages. Both message setters pass their text through LanguageUtils.normalize before
 * storing it. ApiUtils.getRequestMsg reads the error first, then the success text, to build a
 * message for the user.
 */
package com.obtaren.api.bean;

import com.obtaren.bean.PageEntity;

import app.util.LanguageUtils;

public class BaseApiDataBean {

    private String captchaKey;
    public PageEntity pageEntity;

    //默认为空字符串，避免响应中不存在 error 和 success 字段时为 null
    private String error = "";
    private String success = "";
    private String commonId;
    private String addressId;

    public String getAddressId() {
        return addressId;
    }

    public String getCaptchaKey() {
        return captchaKey;
    }

    public String getCommonId() {
        return commonId;
    }

    public String getError() {
        return error;
    }

    public PageEntity getPageEntity() {
        return pageEntity;
    }

    public String getSuccess() {
        return success;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setCaptchaKey(String captchaKey) {
        this.captchaKey = captchaKey;
    }

    public void setCommonId(String commonId) {
        this.commonId = commonId;
    }

    public void setError(String error) {
        // Only values that arrive through this setter are normalized; the empty-string defaults
        // stay exactly as declared.
        this.error = LanguageUtils.normalize(error);
    }

    public void setPageEntity(PageEntity pageEntity) {
        this.pageEntity = pageEntity;
    }

    public void setSuccess(String success) {
        this.success = LanguageUtils.normalize(success);
    }
}
