package com.obtaren.order.bean;

/**
 * One goods image of a merged order row, with the order it opens.
 */
public class OrderGoodsImage {
    /**
     * The order this image opens; a merged row holds one per image, each pointing at its own
     * order.
     */
    private final String imageUrl;
    private final int orderType;
    private final String orderId;

    public OrderGoodsImage(String imageUrl, int orderType, String orderId) {
        this.imageUrl = imageUrl;
        this.orderType = orderType;
        this.orderId = orderId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getOrderType() {
        return orderType;
    }

    public String getOrderId() {
        return orderId;
    }
}
