/*
 * Holds the newest IM message text and its time. The text is localized when set, and the time
 * string is stored raw.
 */
package com.obtaren.user.bean;

import com.obtaren.api.bean.BaseApiDataBean;

import app.util.LanguageUtils;

public class NewMessageContent extends BaseApiDataBean {
    private String IMNewContent;
    private String IMNewContentTime;

    public String getIMNewContent() {
        return IMNewContent;
    }

    public String getIMNewContentTime() {
        return IMNewContentTime;
    }

    public void setIMNewContent(String IMNewContent) {
        this.IMNewContent = LanguageUtils.localize(IMNewContent);
    }

    public void setIMNewContentTime(String IMNewContentTime) {
        this.IMNewContentTime = IMNewContentTime;
    }
}
