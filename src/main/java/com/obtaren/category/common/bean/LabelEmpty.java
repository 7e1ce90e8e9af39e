/*
 * Stands for an empty-state row tied to one label id in a multi-type list.
 */
package com.obtaren.category.common.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import app.util.HashCache;

public class LabelEmpty implements MultiItemEntity {
    public static final String TYPE = "LabelEmpty";

    private String labelId;

    public LabelEmpty(String labelId) {
        this.labelId = labelId;
    }

    @Override
    public int getItemType() {
        // The type derives from the TYPE string via HashCache, the same scheme LabelDivider and
        // LabelGoods use, so each class's TYPE string must differ.
        return HashCache.getHashCode(TYPE);
    }

    public String getLabelId() {
        return labelId;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }
}
