package com.obtaren.goods.bean;

/** One row of the goods description: type "text" with its text, or "image" with its URL. */
public class GoodsAttrVo {
    private String type;
    private String value;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
