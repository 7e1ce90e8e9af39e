/*
 * Mutable set of fifteen String payment-request values that Android can pass between components as
 * a Parcel. Setters fill the fields, writeToParcel flattens them, and CREATOR rebuilds a new
 * instance through the protected Parcel constructor, which must read them back in exactly the
 * write order. Amounts and timestamps stay as text, with no parsing or checks.
 */
package com.zego.pay.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PayReqEntity implements Parcelable {
    private String accessToken;
    private String agentMchId;
    private String appId;
    private String callBackUrl;
    private String cashOnDelivery;
    private String mchOid;
    private String mchid;
    private String opId;
    private String product;
    private String sign;
    private String srcIp;
    private String ticket;
    private String timestamp;
    private String totalAmount;
    private String oId;

    /**
     * Android looks up this public static CREATOR by name when unparceling; createFromParcel
     * delegates to the Parcel constructor and newArray only allocates a null-filled array of the
     * given size.
     */
    public static final Creator<PayReqEntity> CREATOR = new Creator<PayReqEntity>() {
        public PayReqEntity createFromParcel(Parcel source) {
            return new PayReqEntity(source);
        }

        public PayReqEntity[] newArray(int size) {
            return new PayReqEntity[size];
        }
    };

    /**
     * No-argument constructor for building a request by hand; every field starts null until its
     * setter runs.
     */
    public PayReqEntity() {
    }

    /**
     * Reads the fifteen strings by position, in the same sequence writeToParcel writes them
     * (product first, cashOnDelivery last), which differs from the field declaration order. A
     * swapped or missing read shifts every later value into the wrong field; for example, reading
     * oId before sign would put the signature into oId.
     */
    protected PayReqEntity(Parcel in) {
        this.product = in.readString();
        this.srcIp = in.readString();
        this.callBackUrl = in.readString();
        this.mchid = in.readString();
        this.ticket = in.readString();
        this.opId = in.readString();
        this.sign = in.readString();
        this.oId = in.readString();
        this.accessToken = in.readString();
        this.totalAmount = in.readString();
        this.agentMchId = in.readString();
        this.appId = in.readString();
        this.mchOid = in.readString();
        this.timestamp = in.readString();
        this.cashOnDelivery = in.readString();
    }

    /**
     * Returns 0 because only strings are written, so the Parcel holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public String getAccessToken() {
        return this.accessToken;
    }

    public String getAgentMchId() {
        return this.agentMchId;
    }

    public String getAppId() {
        return this.appId;
    }

    public String getCallBackUrl() {
        return this.callBackUrl;
    }

    public String getCashOnDelivery() {
        return this.cashOnDelivery;
    }

    public String getMchOid() {
        return this.mchOid;
    }

    public String getMchid() {
        return this.mchid;
    }

    public String getOpId() {
        return this.opId;
    }

    public String getProduct() {
        return this.product;
    }

    public String getSign() {
        return this.sign;
    }

    public String getSrcIp() {
        return this.srcIp;
    }

    public String getTicket() {
        return this.ticket;
    }

    public String getTimestamp() {
        return this.timestamp;
    }

    public String getTotalAmount() {
        return this.totalAmount;
    }

    public String getoId() {
        return this.oId;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setAgentMchId(String agentMchId) {
        this.agentMchId = agentMchId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setCallBackUrl(String callBackUrl) {
        this.callBackUrl = callBackUrl;
    }

    public void setCashOnDelivery(String cashOnDelivery) {
        this.cashOnDelivery = cashOnDelivery;
    }

    public void setMchOid(String mchOid) {
        this.mchOid = mchOid;
    }

    public void setMchid(String mchid) {
        this.mchid = mchid;
    }

    public void setOpId(String opId) {
        this.opId = opId;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSrcIp(String srcIp) {
        this.srcIp = srcIp;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setoId(String oId) {
        this.oId = oId;
    }

    /**
     * Writes fields in the fixed order the Parcel constructor reads; a null field is written as
     * null and read back as null. To add a field, insert its write here and its read in the
     * constructor at the same position.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.product);
        dest.writeString(this.srcIp);
        dest.writeString(this.callBackUrl);
        dest.writeString(this.mchid);
        dest.writeString(this.ticket);
        dest.writeString(this.opId);
        dest.writeString(this.sign);
        dest.writeString(this.oId);
        dest.writeString(this.accessToken);
        dest.writeString(this.totalAmount);
        dest.writeString(this.agentMchId);
        dest.writeString(this.appId);
        dest.writeString(this.mchOid);
        dest.writeString(this.timestamp);
        dest.writeString(this.cashOnDelivery);
    }
}
