package com.obtaren.debug.bean;

/** A login kept by the debug screen for one environment, keyed by the environment's type. */
public class DebugLoginBean {
    /**
     * The same value as the type of the DebugApiBean this login is kept for.
     */
    private String type;
    private String token;
    private String account;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
