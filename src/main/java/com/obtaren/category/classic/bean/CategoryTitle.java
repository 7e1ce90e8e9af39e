/*
 * Pairs a category name with a TopicItemData so a title row can sit in a multi-type list next to
 * other MultiItemEntity rows.
 */
package com.obtaren.category.classic.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.obtaren.common.bean.TopicItemData;

public class CategoryTitle implements MultiItemEntity {
    private String categoryName;
    private TopicItemData itemData;

    public CategoryTitle(String categoryName, TopicItemData itemData) {
        this.categoryName = categoryName;
        this.itemData = itemData;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public TopicItemData getItemData() {
        return itemData;
    }

    /**
     * Every CategoryTitle reports the same fixed type 101, which the multi-type adapter uses to
     * pick this row's layout, so it must not clash with the type codes of other rows in the same
     * list.
     */
    @Override
    public int getItemType() {
        return 101;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setItemData(TopicItemData itemData) {
        this.itemData = itemData;
    }
}
