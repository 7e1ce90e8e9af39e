package com.obtaren.common.bean;

import java.io.Serializable;

/**
 * An image attached to a goods evaluation: its file name and address, as an upload gives them
 * (ApiImageUploadBean).
 */
public class ImageFile implements Serializable {
    /**
     * Being Serializable lets a list of these go into an Intent or Bundle as a whole.
     */
    private String name;
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
