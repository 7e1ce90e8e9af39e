/*
 * API data bean wrapping one list of GuessGoodsGridItem under the key goodsCommonList.
 */
package com.obtaren.common.api.bean;

import com.obtaren.api.bean.BaseApiDataBean;
import com.obtaren.common.bean.GuessGoodsGridItem;

import java.util.List;

public class ApiGuessYouLikeDataBean extends BaseApiDataBean {
    /**
     * Starts as null, so callers must handle null as well as an empty list.
     */
    private List<GuessGoodsGridItem> goodsCommonList = null;

    public List<GuessGoodsGridItem> getGoodsCommonList() {
        return goodsCommonList;
    }

    public void setGoodsCommonList(List<GuessGoodsGridItem> goodsCommonList) {
        this.goodsCommonList = goodsCommonList;
    }
}
