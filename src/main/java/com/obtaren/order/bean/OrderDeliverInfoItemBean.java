/*
 * One delivery tracking entry. time is stored exactly as given, while context is passed through
 * LanguageUtils.convert before it is stored.
 */
package com.obtaren.order.bean;

import app.util.LanguageUtils;

public class OrderDeliverInfoItemBean {

    private String context;
    private String time;

    public String getContext() {
        return context;
    }

    public String getTime() {
        return time;
    }

    public void setContext(String context) {
        this.context = LanguageUtils.convert(context);
    }

    public void setTime(String time) {
        this.time = time;
    }
}
