package com.obtaren.user.api.bean;

import com.obtaren.api.bean.BaseApiDataBean;

/** Reply of member/image/upload: the stored file name and its URL. */
public class ApiImageUploadBean extends BaseApiDataBean {

    /**
     * Both fields stay null until the reply sets them.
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
