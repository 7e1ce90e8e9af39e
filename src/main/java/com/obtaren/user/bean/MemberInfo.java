/*
 * Carries the logged-in member's name, login count, id, mobile, token and url, and can be passed
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor must handle
 * the six fields in the same order and with the same types. Any field added to one must be added
 * to the other at the same position.
 */
package com.obtaren.user.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.obtaren.api.bean.BaseApiDataBean;

import app.util.LanguageUtils;

/**
 * 登录用户及用户信息
 */
public class MemberInfo extends BaseApiDataBean implements Parcelable {
    private String memberName; //登录用户名
    private int loginNum;  //登录次数
    private int memberId;  //用户标识
    private String mobile;  //用户手机号
    private String token;  //用户token
    private String url;


    public MemberInfo() {

    }

    /**
     * Reads straight into the fields instead of going through setMemberName. The already-localized
     * name written by writeToParcel is therefore restored without being localized a second time.
     */
    protected MemberInfo(Parcel in) {
        memberName = in.readString();
        loginNum = in.readInt();
        memberId = in.readInt();
        mobile = in.readString();
        token = in.readString();
        url = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings and ints are written, with no file descriptors.
        return 0;
    }

    public int getLoginNum() {
        return loginNum;
    }

    public int getMemberId() {
        return memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getToken() {
        return token;
    }

    public String getUrl() {
        return url;
    }

    public void setLoginNum(int loginNum) {
        this.loginNum = loginNum;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    /**
     * Only the member name is localized. Token, mobile and url are stored exactly as given.
     */
    public void setMemberName(String memberName) {
        this.memberName = LanguageUtils.localize(memberName);
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(memberName);
        parcel.writeInt(loginNum);
        parcel.writeInt(memberId);
        parcel.writeString(mobile);
        parcel.writeString(token);
        parcel.writeString(url);
    }

    /**
     * Parcelable requires this static field. It rebuilds instances through the protected
     * constructor and creates typed arrays for parcel array reads.
     */
    public static final Parcelable.Creator<MemberInfo> CREATOR = new Parcelable.Creator<MemberInfo>() {
        @Override
        public MemberInfo createFromParcel(Parcel parcel) {
            return new MemberInfo(parcel);
        }

        @Override
        public MemberInfo[] newArray(int i) {
            return new MemberInfo[i];
        }
    };


}
