/*
 * Holds a member's profile details: ids, contact data, points, sex, state, avatar and address
 * text. It also keeps a localized copy of the member name next to the raw one. The name is
 * localized once when set. The address is stored raw and localized on each call to
 * getDisplayAddressAreaInfo.
 */
package com.obtaren.user.bean;

import app.util.LanguageUtils;

public class MemberDetailsInfo {

    private String avatar;
    /**
     * Typed as Object, so whatever value is set comes back unconverted. Callers must check its
     * actual type.
     */
    private Object birthday;
    /**
     * Transient, so Java serialization skips it. It is filled only by setMemberName or
     * setDisplayMemberName.
     */
    private transient String displayMemberName;
    private String email;
    private int memberId;
    private String memberName;  //登录用户名
    private int memberPoints;
    private int memberSex;
    private String mobile;//用户手机号
    private int state;
    private String storehouseId; //用户仓库ID
    private String addressAreaInfo;
    private String avatarUrl;

    public String getAddressAreaInfo() {
        return addressAreaInfo;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public Object getBirthday() {
        return birthday;
    }

    /**
     * Localizes on every call and leaves the stored field raw. getAddressAreaInfo therefore still
     * returns the original text.
     */
    public String getDisplayAddressAreaInfo() {
        return LanguageUtils.localize(addressAreaInfo);
    }

    public String getDisplayMemberName() {
        return displayMemberName;
    }

    public String getEmail() {
        return email;
    }

    public int getMemberId() {
        return memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public int getMemberPoints() {
        return memberPoints;
    }

    public int getMemberSex() {
        return memberSex;
    }

    public String getMobile() {
        return mobile;
    }

    public int getState() {
        return state;
    }

    public String getStorehouseId() {
        return storehouseId;
    }

    public void setAddressAreaInfo(String addressAreaInfo) {
        this.addressAreaInfo = addressAreaInfo;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setBirthday(Object birthday) {
        this.birthday = birthday;
    }

    public void setDisplayMemberName(String displayMemberName) {
        this.displayMemberName = LanguageUtils.localize(displayMemberName);
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    /**
     * The raw name is kept for getMemberName, and a localized copy goes to displayMemberName.
     * Calling setDisplayMemberName afterwards replaces only the display copy.
     */
    public void setMemberName(String memberName) {
        this.memberName = memberName;
        setDisplayMemberName(memberName);
    }

    public void setMemberPoints(int memberPoints) {
        this.memberPoints = memberPoints;
    }

    public void setMemberSex(int memberSex) {
        this.memberSex = memberSex;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStorehouseId(String storehouseId) {
        this.storehouseId = storehouseId;
    }
}
