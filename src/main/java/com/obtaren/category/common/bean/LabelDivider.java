/*
 * Turns a label from the label tree into a divider row for a multi-type list, copying its id and
 * name and deriving a display name through LanguageUtils.
 */
package com.obtaren.category.common.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import app.util.HashCache;
import app.util.LanguageUtils;

public class LabelDivider implements MultiItemEntity {
    public static final String TYPE = "LabelDivider";

    private String labelId;
    private String labelName;
    private String displayLabelName;

    /**
     * Copies only id and name from the Child; the Child's own display name, images and nested
     * children are not used, and a null argument throws.
     */
    public LabelDivider(ApiLabelDataBean.Child apiLabelDetail) {
        setLabelId(apiLabelDetail.getLabelId());
        setLabelName(apiLabelDetail.getLabelName());
    }

    public String getDisplayLabelName() {
        return displayLabelName;
    }

    @Override
    public int getItemType() {
        return HashCache.getHashCode(TYPE);
    }

    public String getLabelId() {
        return labelId;
    }

    public String getLabelName() {
        return labelName;
    }

    /**
     * Holds the translated text; setLabelName calls this, so a later direct call replaces it.
     */
    public void setDisplayLabelName(String displayLabelName) {
        this.displayLabelName = LanguageUtils.translate(displayLabelName);
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
        setDisplayLabelName(labelName);
    }
}
