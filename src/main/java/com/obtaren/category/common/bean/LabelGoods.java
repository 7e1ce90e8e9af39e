/*
 * Adds a label id and a list view type to the goods fields inherited from GoodsVo, so goods can
 * appear as rows beside LabelDivider and LabelEmpty entries.
 */
package com.obtaren.category.common.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.obtaren.common.bean.GoodsVo;

import app.util.HashCache;

public class LabelGoods extends GoodsVo implements MultiItemEntity {
    public static final String TYPE = "LabelGoods";

    /**
     * Records which label the goods belong to; it is set only through setLabelId and stays null
     * otherwise.
     */
    private String labelId;

    @Override
    public int getItemType() {
        return HashCache.getHashCode(TYPE);
    }

    public String getLabelId() {
        return labelId;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }
}
