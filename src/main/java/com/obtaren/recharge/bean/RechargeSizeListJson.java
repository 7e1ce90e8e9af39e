/*
 * Mutable bean for one list entry: a string id, an image resource int, a mianE string, a boxed
 * Long price and a flag for whether to show the price.
 */
package com.obtaren.recharge.bean;

public class RechargeSizeListJson {

    private String id;
    private int imageRes;
    private String mianE;
    /**
     * The price is a boxed Long, so it can be null, and unboxing it without a check throws
     * NullPointerException.
     */
    private Long price;
    private boolean isShowPrice;

    public String getId() {
        return id;
    }

    public int getImageRes() {
        return imageRes;
    }

    public String getMianE() {
        return mianE;
    }

    public Long getPrice() {
        return price;
    }

    public boolean isShowPrice() {
        return isShowPrice;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }

    public void setMianE(String mianE) {
        this.mianE = mianE;
    }

    public void setPrice(Long price) {
        this.price = price;
    }

    public void setShowPrice(boolean showPrice) {
        isShowPrice = showPrice;
    }
}
