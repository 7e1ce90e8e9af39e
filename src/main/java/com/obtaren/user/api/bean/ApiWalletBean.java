/*
 * Holds a wallet response: a balance as text and a Wallet object in payDatas; unlike the other
 * beans here it extends no class, and both fields are null until set.
 */
package com.obtaren.user.api.bean;

import com.obtaren.user.bean.Wallet;

public class ApiWalletBean {

    /**
     * Kept as a String, so any number parsing or formatting is left to the caller.
     */
    private String balance;
    private Wallet payDatas;

    public String getBalance() {
        return balance;
    }

    public Wallet getPayDatas() {
        return payDatas;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setPayDatas(Wallet payDatas) {
        this.payDatas = payDatas;
    }
}
