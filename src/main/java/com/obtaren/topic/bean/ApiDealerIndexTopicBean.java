/*
 * Holds the home-page topic list together with the index version that getDealerTopicIndex sends
 * back as indexVersion.
 */
package com.obtaren.topic.bean;

import com.obtaren.common.bean.TopicItem;

import java.util.ArrayList;
import java.util.List;

public class ApiDealerIndexTopicBean {
    /**
     * Starts as an empty list, so a fresh instance returns a non-null list until setIndexList
     * replaces it.
     */
    private List<TopicItem> indexList = new ArrayList<>();
    private int indexVersion;

    public List<TopicItem> getIndexList() {
        return indexList;
    }

    public int getIndexVersion() {
        return indexVersion;
    }

    public void setIndexList(List<TopicItem> indexList) {
        this.indexList = indexList;
    }

    public void setIndexVersion(int indexVersion) {
        this.indexVersion = indexVersion;
    }
}
