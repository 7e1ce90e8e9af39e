/*
 * Describes a favorited goods entry with its add time, price, ids and two selection flags.
 * getMonth turns the add time into an age bucket of 0, 3 or 6, measured against the current clock.
 */
package com.obtaren.user.bean;

import android.text.TextUtils;

import com.obtaren.common.bean.BaseGoodsBean;
import com.obtaren.common.bean.GoodsVo;

import app.util.DateUtils;

public class FavoriteGoods extends BaseGoodsBean {

    private String addTime;
    private Long favGoodsPrice;
    private String favoritesId;
    private GoodsVo goodsCommon;
    private String memberId;

    private boolean isSelected = false;
    private boolean isSelectedMonth = false;
    /**
     * Only getMonth writes this field, and no setter exists for it. It keeps the last computed
     * bucket, which starts at 0.
     */
    private int month = 0;/*收藏商品时间：0:1月内，3：3月内，6：3月以上*/

    public String getAddTime() {
        return addTime;
    }

    public Long getFavGoodsPrice() {
        return favGoodsPrice;
    }

    public String getFavoritesId() {
        return favoritesId;
    }

    public GoodsVo getGoodsCommon() {
        return goodsCommon;
    }

    public String getMemberId() {
        return memberId;
    }

    /**
     * Recomputed on every call, so the result can change as time passes. If addTime is empty, the
     * previous bucket is returned unchanged.
     */
    public int getMonth() {
        /*计算商品加入收藏到现在的时长。*/
        if (!TextUtils.isEmpty(addTime)) {
            long time = DateUtils.parseDate(addTime, DateUtils.DATE_TIME_PATTERN).getTime();
            long now = System.currentTimeMillis();
            long temp = now - time;
            // The L suffix keeps the product in long arithmetic: 30 days is 2,592,000,000 ms,
            // which exceeds Integer.MAX_VALUE. Worked examples: 20 days gives 0, exactly 30 days
            // gives 3 (not below the first limit but within 90 days), and 100 days gives 6. A
            // future add time makes temp negative, which also gives 0.
            if (temp < 30L * 24 * 60 * 60 * 1000) {
                month = 0;
            } else if (temp <= 30L * 24 * 60 * 60 * 1000 * 3) {
                month = 3;
            } else {
                month = 6;
            }
        }
        return month;
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Kept separate from isSelected, so the two flags can differ for the same item.
     */
    public boolean isSelectedMonth() {
        return isSelectedMonth;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setFavGoodsPrice(Long favGoodsPrice) {
        this.favGoodsPrice = favGoodsPrice;
    }

    public void setFavoritesId(String favoritesId) {
        this.favoritesId = favoritesId;
    }

    public void setGoodsCommon(GoodsVo goodsCommon) {
        this.goodsCommon = goodsCommon;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    @Override
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSelectedMonth(boolean selected) {
        isSelectedMonth = selected;
    }

}
