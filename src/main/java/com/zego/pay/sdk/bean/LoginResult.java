/*
 * Plain mutable holder for a login response: eighteen private fields, each with one getter that
 * returns it and one setter that overwrites it. There is no validation, no derived value and no
 * logic beyond storing what callers set.
 */
package com.zego.pay.sdk.bean;

/**
 * With no constructor declared, the implicit no-argument one leaves every String null and both
 * ints at 0 until a setter runs.
 */
public class LoginResult {
    private String auth_code;
    /**
     * employeeType and fdealer are primitives, so a value never set reads as 0 and cannot be told
     * apart from an explicit 0.
     */
    private int employeeType;
    /**
     * error is only stored text; nothing in this class reads it or changes behaviour because of
     * it.
     */
    private String error;
    /**
     * faceToken and face_token are two independent fields: setFaceToken never touches face_token,
     * so a caller must read whichever one was actually filled.
     */
    private String faceToken;
    private String face_token;
    private int fdealer;
    private String fmchid;
    private String fmobile;
    /**
     * login2_token is kept apart from login_token, and neither setter copies its value into the
     * other.
     */
    private String login2_token;
    private String loginAccount;
    private String loginPassword;
    private String login_token;
    /**
     * mobile and fmobile are likewise separate values with separate accessors, so setting one
     * leaves the other null or unchanged.
     */
    private String mobile;
    private String name;
    private String opId;
    private String uid;
    private String userType;
    private String verifi_type;

    public String getAuth_code() {
        return this.auth_code;
    }

    public int getEmployeeType() {
        return this.employeeType;
    }

    public String getError() {
        return this.error;
    }

    public String getFaceToken() {
        return this.faceToken;
    }

    public String getFace_token() {
        return this.face_token;
    }

    public int getFdealer() {
        return this.fdealer;
    }

    public String getFmchid() {
        return this.fmchid;
    }

    public String getFmobile() {
        return this.fmobile;
    }

    public String getLogin2_token() {
        return this.login2_token;
    }

    public String getLoginAccount() {
        return this.loginAccount;
    }

    public String getLoginPassword() {
        return this.loginPassword;
    }

    public String getLogin_token() {
        return this.login_token;
    }

    public String getMobile() {
        return this.mobile;
    }

    public String getName() {
        return this.name;
    }

    public String getOpId() {
        return this.opId;
    }

    public String getUid() {
        return this.uid;
    }

    public String getUserType() {
        return this.userType;
    }

    public String getVerifi_type() {
        return this.verifi_type;
    }

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    public void setEmployeeType(int employeeType) {
        this.employeeType = employeeType;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setFaceToken(String faceToken) {
        this.faceToken = faceToken;
    }

    public void setFace_token(String face_token) {
        this.face_token = face_token;
    }

    public void setFdealer(int fdealer) {
        this.fdealer = fdealer;
    }

    public void setFmchid(String fmchid) {
        this.fmchid = fmchid;
    }

    public void setFmobile(String fmobile) {
        this.fmobile = fmobile;
    }

    public void setLogin2_token(String login2_token) {
        this.login2_token = login2_token;
    }

    public void setLoginAccount(String loginAccount) {
        this.loginAccount = loginAccount;
    }

    public void setLoginPassword(String loginPassword) {
        this.loginPassword = loginPassword;
    }

    public void setLogin_token(String login_token) {
        this.login_token = login_token;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpId(String opId) {
        this.opId = opId;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setVerifi_type(String verifi_type) {
        this.verifi_type = verifi_type;
    }
}
