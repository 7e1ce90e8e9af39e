/*
 * Extends PayInfo with a balance and four link strings used for payment and recharge actions. All
 * of them are plain stored strings. The balance stays a String, so callers must parse it
 * themselves before doing any arithmetic with it.
 */
package com.obtaren.user.bean;

import com.obtaren.pay.bean.PayInfo;

public class Wallet extends PayInfo {
    private String fbalance;
    /**
     * Stored and returned exactly as set, with no check of format or presence, so it may be null.
     */
    private String zegopayurl;

    /**b2b充值链接*/
    private String b2bRechargeUrl;

    /**b2b转账链接*/
    private String b2bTransferUrl;

    /**银行卡充值链接*/
    private String bankRechargeUrl;

    public String getB2bRechargeUrl() {
        return b2bRechargeUrl;
    }

    public String getB2bTransferUrl() {
        return b2bTransferUrl;
    }

    public String getBankRechargeUrl() {
        return bankRechargeUrl;
    }

    public String getFbalance() {
        return fbalance;
    }

    public String getZegopayurl() {
        return zegopayurl;
    }

    public void setB2bRechargeUrl(String b2bRechargeUrl) {
        this.b2bRechargeUrl = b2bRechargeUrl;
    }

    public void setB2bTransferUrl(String b2bTransferUrl) {
        this.b2bTransferUrl = b2bTransferUrl;
    }

    public void setBankRechargeUrl(String bankRechargeUrl) {
        this.bankRechargeUrl = bankRechargeUrl;
    }

    public void setFbalance(String fbalance) {
        this.fbalance = fbalance;
    }

    public void setZegopayurl(String zegopayurl) {
        this.zegopayurl = zegopayurl;
    }
}
