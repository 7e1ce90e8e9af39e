package com.obtaren.common.bean;

/**
 * One entry of a topic module or menu: {@code type} says what a tap opens and {@code data} holds
 * its target (topic id, URL, keyword, category, goods id, store id, …); see TopicRouter.
 */
public class TopicItemData {

    private String type;

    /**
     * A data value has meaning only with its type; the same string can be an id for one type and a
     * keyword for another.
     */
    private String data;

    private String name;

    private String imageUrl;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
