/*
 * Holds one topic reference that can arrive in two sets of fields: the apiSpecialTopic fields and
 * the indexSpecial fields. The read accessors merge them, with the index fields taking priority.
 * setTopicId and setTopicName write both sets, so later reads no longer depend on which source
 * filled them. Sort has no combined setter and must be set per field. isSelected is a separate
 * flag that the accessors do not touch.
 */
package com.obtaren.topic.bean;

import android.text.TextUtils;

import app.util.LanguageUtils;

public class TopSpecialValueJson {
    private String apiSpecialTopicId;               // 专题Id
    private Integer apiSpecialTopicSort;            // 排序
    private String apiSpecialTopicName;      // 专题名称

    private String indexSpecialId;              // 专题Id
    private Integer indexSpecialSort;           // 排序
    private String indexSpecialName;            // 专题名称

    // 是否选中
    private boolean isSelected;

    public Integer getApiSpecialTopicSort() {
        return apiSpecialTopicSort;
    }

    public Integer getIndexSpecialSort() {
        return indexSpecialSort;
    }

    /**
     * Example: indexSpecialId "" and apiSpecialTopicId "12" gives "12". When both are null or
     * empty, the result is "" and never null.
     */
    public String getTopicId() {
        // 优先使用首页活动绑定的专题
        if (!TextUtils.isEmpty(indexSpecialId)) {
            return indexSpecialId;
        }
        if (!TextUtils.isEmpty(apiSpecialTopicId)) {
            return apiSpecialTopicId;
        }
        return "";
    }

    /**
     * Uses the same fallback as getTopicId. Both names are stored already normalized by their
     * setters.
     */
    public String getTopicName() {
        if (!TextUtils.isEmpty(indexSpecialName)) {
            return indexSpecialName;
        }
        if (!TextUtils.isEmpty(apiSpecialTopicName)) {
            return apiSpecialTopicName;
        }
        return "";
    }

    /**
     * The check is for null, not for value, so an index sort of 0 still wins over an api sort of
     * 5. -1 means that neither field is set.
     */
    public int getTopicSort() {
        if (indexSpecialSort != null) {
            return indexSpecialSort;
        }
        if (apiSpecialTopicSort != null) {
            return apiSpecialTopicSort;
        }
        return -1;
    }


    public boolean isSelected() {
        return isSelected;
    }

    public void setApiSpecialTopicId(String apiSpecialTopicId) {
        this.apiSpecialTopicId = apiSpecialTopicId;
    }

    public void setApiSpecialTopicName(String apiSpecialTopicName) {
        this.apiSpecialTopicName = LanguageUtils.normalize(apiSpecialTopicName);
    }

    public void setApiSpecialTopicSort(Integer apiSpecialTopicSort) {
        this.apiSpecialTopicSort = apiSpecialTopicSort;
    }

    public void setIndexSpecialId(String indexSpecialId) {
        this.indexSpecialId = indexSpecialId;
    }

    public void setIndexSpecialName(String indexSpecialName) {
        this.indexSpecialName = LanguageUtils.normalize(indexSpecialName);
    }

    public void setIndexSpecialSort(Integer indexSpecialSort) {
        this.indexSpecialSort = indexSpecialSort;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Writing both ids means getTopicId returns topicId afterwards, or "" if topicId is null or
     * empty.
     */
    public void setTopicId(String topicId) {
        // 保存时对两个字段赋相同的值
        setApiSpecialTopicId(topicId);
        setIndexSpecialId(topicId);
    }

    /**
     * Both setters normalize the name, so getTopicName returns the normalized form of topicName.
     */
    public void setTopicName(String topicName) {
        setApiSpecialTopicName(topicName);
        setIndexSpecialName(topicName);
    }
}
