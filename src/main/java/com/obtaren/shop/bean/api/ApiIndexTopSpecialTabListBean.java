/*
 * Holds the top tab list response with topicList as a raw JSON string. fastjson parses it into
 * TopSpecialValueJson objects every time getList is called.
 */
package com.obtaren.shop.bean.api;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.obtaren.api.bean.BaseApiDataBean;
import com.obtaren.topic.bean.TopSpecialValueJson;

import java.util.ArrayList;
import java.util.List;

public class ApiIndexTopSpecialTabListBean extends BaseApiDataBean {
    private String topicList = "";

    public List<TopSpecialValueJson> getList() {
        // A null or empty topicList returns a new empty list without calling the parser. Results
        // are never cached, so each call parses again.
        if (TextUtils.isEmpty(topicList)) {
            return new ArrayList<>();
        }
        return JSON.parseArray(topicList, TopSpecialValueJson.class);
    }

    public String getTopicList() {
        return topicList;
    }

    public void setTopicList(String topicList) {
        this.topicList = topicList;
    }
}
