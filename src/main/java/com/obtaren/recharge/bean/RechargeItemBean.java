package com.obtaren.recharge.bean;

/** One recharge option of the mobile recharge goods: its SKU id, label and price. */
public class RechargeItemBean {
    private final String id;
    private final String name;
    /**
     * The price is a boxed Long, so a missing price stays null instead of becoming 0.
     */
    private final Long price;

    public RechargeItemBean(String id, String name, Long price) {
        this.id = id;
        this.name = name;
        this.price = price;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Long getPrice() {
        return price;
    }
}
