/*
 * Holds the display and navigation details of one payment step (jump type and app type, balance,
 * prompt message, two URLs, a code and a button label) and lets Android pass it between components
 * as a Parcelable. The Parcel constructor and writeToParcel must keep the same field order.
 * getPayUrl prefers newPayUrl over payUrl. The display getters pass the raw text through
 * LanguageUtils.getDisplayText, while the plain getters return it unchanged.
 */
package com.obtaren.pay.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.util.LanguageUtils;

/**
 * 支付信息bean
 */
public class PayInfo implements Parcelable{

    private int jumpType;
    private String jumpAppType;

    private int balance; //余额
    private String payMsg; //提示语

    private String payUrl;
    private String newPayUrl;

    private int payCode;

    private String buttonName; //按钮名称

    public PayInfo() {
    }

    /**
     * Reads in the exact order writeToParcel writes (int, string, int, string, string, string,
     * int, string); adding or moving a field on one side only shifts every later read.
     */
    protected PayInfo(Parcel in) {
        jumpType = in.readInt();
        jumpAppType = in.readString();
        balance = in.readInt();
        payMsg = in.readString();
        payUrl = in.readString();
        newPayUrl = in.readString();
        payCode = in.readInt();
        buttonName = in.readString();
    }

    /**
     * Android uses this to rebuild instances from a Parcel, including when TicketResult reads its
     * nested PayInfo.
     */
    public static final Creator<PayInfo> CREATOR = new Creator<PayInfo>() {
        @Override
        public PayInfo createFromParcel(Parcel in) {
            return new PayInfo(in);
        }

        @Override
        public PayInfo[] newArray(int size) {
            return new PayInfo[size];
        }
    };

    public int getBalance() {
        return balance;
    }

    public String getButtonName() {
        return buttonName;
    }

    /**
     * Converted on each call, so the stored buttonName stays raw and getButtonName still returns
     * it unconverted.
     */
    public String getDisplayButtonName() {
        return LanguageUtils.getDisplayText(buttonName);
    }

    public String getDisplayPayMsg() {
        return LanguageUtils.getDisplayText(payMsg);
    }

    public String getJumpAppType() {
        return jumpAppType;
    }

    public int getJumpType() {
        return jumpType;
    }

    public String getNewPayUrl() {
        return newPayUrl;
    }

    public int getPayCode() {
        return payCode;
    }

    public String getPayMsg() {
        return payMsg;
    }

    /**
     * Falls back only when newPayUrl is null or empty; for example, newPayUrl null and payUrl set
     * returns payUrl, and both set returns newPayUrl.
     */
    public String getPayUrl() {
        return !TextUtils.isEmpty(newPayUrl) ? newPayUrl : payUrl;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }

    public void setJumpAppType(String jumpAppType) {
        this.jumpAppType = jumpAppType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public void setNewPayUrl(String newPayUrl) {
        this.newPayUrl = newPayUrl;
    }

    public void setPayCode(int payCode) {
        this.payCode = payCode;
    }

    public void setPayMsg(String payMsg) {
        this.payMsg = payMsg;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order must match the Parcel constructor.
        parcel.writeInt(jumpType);
        parcel.writeString(jumpAppType);
        parcel.writeInt(balance);
        parcel.writeString(payMsg);
        parcel.writeString(payUrl);
        parcel.writeString(newPayUrl);
        parcel.writeInt(payCode);
        parcel.writeString(buttonName);
    }
}
