/*
 * Holds a response body that may carry the same value under different names: code or respCode, msg
 * or message, and result, data or datas. The combined getters pick whichever field is set, and the
 * message setters pass their text through LanguageUtils.formatMessage before storing it.
 */
package com.obtaren.api.base;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.support.spring.PropertyPreFilters;

import app.util.LanguageUtils;

public class ApiResult<T>{

    // 未设置时的默认值，用于判断 code / respCode 是否有效
    private static final int DEFAULT_CODE=-999;
    private int code = DEFAULT_CODE;
    private String msg; // msg message对应相同的 01
    private String message; // msg message对应相同的 02
    private T result; // datas result data对应相同的 01
    private T data; // datas result data对应相同的 02
    private T datas; // datas result data对应相同的 03
    private int respCode = DEFAULT_CODE;

    /**
     * code wins when set, then respCode, otherwise -999. A code explicitly set to -999 counts as
     * unset.
     */
    public int getCode() {
        if (this.code!=DEFAULT_CODE) {
            return code;
        }
        if (this.respCode!=DEFAULT_CODE){
            return this.respCode;
        }
        return this.code;
    }

    public T getData() {
        return data;
    }

    public T getDatas() {
        return datas;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Prefers msg over message and never returns null.
     */
    public String getMsg() {
        if (!TextUtils.isEmpty(msg)){
            return msg;
        }
        if (!TextUtils.isEmpty(message)){
            return message;
        }
        return "";
    }

    /**
     * Checks datas, then data, then result, and returns null if none is set.
     */
    public T getResponse() {
        if (null !=datas){
            return datas;
        }
        if (null != data){
            return data;
        }
        if (null != result){
            return result;
        }
        return null;
    }

    public T getResult() {
        return result;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setDatas(T datas) {
        this.datas = datas;
    }

    public void setMessage(String message) {
        this.message = LanguageUtils.formatMessage(message);
    }

    public void setMsg(String msg) {
        this.msg = LanguageUtils.formatMessage(msg);
    }

    public void setRespCode(int respCode) {
        this.respCode = respCode;
    }

    public void setResult(T result) {
        this.result = result;
    }

    /**
     * fastjson serializes getter properties, so getResponse would otherwise add a "response" copy
     * of the payload.
     */
    public String toJSONString() {
        // 排除 response 属性的序列化
        PropertyPreFilters.MySimplePropertyPreFilter addFilter = new PropertyPreFilters().addFilter();
        addFilter.addExcludes("response");
        String jsonString = JSON.toJSONString(this, addFilter);
        return TextUtils.isEmpty(jsonString) ? "" : jsonString;
    }
}
