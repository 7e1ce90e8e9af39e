package com.obtaren.order.bean;

/**
 * A platform red packet the order may use (member/buy/red/package/list): redPackagePrice is taken
 * off the order total.
 */
public class RedPackageVo {
    private int redPackageId;
    private String redPackageTitle;
    /**
     * The amount taken off the order total, kept as the server sends it: nothing here converts or
     * checks its unit or sign.
     */
    private long redPackagePrice;

    public int getRedPackageId() {
        return redPackageId;
    }

    public void setRedPackageId(int redPackageId) {
        this.redPackageId = redPackageId;
    }

    public String getRedPackageTitle() {
        return redPackageTitle;
    }

    public void setRedPackageTitle(String redPackageTitle) {
        this.redPackageTitle = redPackageTitle;
    }

    public long getRedPackagePrice() {
        return redPackagePrice;
    }

    public void setRedPackagePrice(long redPackagePrice) {
        this.redPackagePrice = redPackagePrice;
    }
}
