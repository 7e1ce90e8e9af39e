/*
 * Serializable holder for a pwd string and its pwdDeadline string; each value is read and written
 * only through its plain getter and setter.
 */
package com.obtaren.order.bean;

import java.io.Serializable;

public class GameJson implements Serializable{

    private String pwd;

    private String pwdDeadline;

    public String getPwd() {
        return pwd;
    }

    public String getPwdDeadline() {
        return pwdDeadline;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setPwdDeadline(String pwdDeadline) {
        this.pwdDeadline = pwdDeadline;
    }
}
