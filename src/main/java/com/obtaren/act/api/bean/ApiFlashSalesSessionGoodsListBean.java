/*
 * Holds one page of flash-sale goods together with the timing and state of the session they belong
 * to, the type wrapped in the reply of getFlashSalesSessionGoodsList. It extends BaseApiDataBean
 * and only stores and returns values; unlike FlashSalesSessionBean, no setter here localizes its
 * text.
 */
package com.obtaren.act.api.bean;

import com.obtaren.api.bean.BaseApiDataBean;
import com.obtaren.common.bean.GoodsVo;

import java.util.List;

public class ApiFlashSalesSessionGoodsListBean extends BaseApiDataBean {
    /**
     * 商品列表
     */
    private List<GoodsVo> goodsCommonList;
    /**
     * 倒计时
     */
    private long spikeCountdown;
    /**
     * 结束时间
     */
    private long spikeEndTime;
    /**
     * 活动主键
     */
    private int spikeId;
    /**
     * 当前活动时段
     */
    private String spikeSession;
    /**
     * 开始时间
     */
    private long spikeStartTime;
    /**
     * 时间段状态
     */
    private String spikeState;
    /**
     * 时间段状态文字
     */
    private String spikeStateText;

    /**
     * Returns null until a list has been set, since the field has no initializer.
     */
    public List<GoodsVo> getGoodsCommonList() {
        return goodsCommonList;
    }

    public void setGoodsCommonList(List<GoodsVo> goodsCommonList) {
        this.goodsCommonList = goodsCommonList;
    }

    public long getSpikeCountdown() {
        return spikeCountdown;
    }

    public void setSpikeCountdown(long spikeCountdown) {
        this.spikeCountdown = spikeCountdown;
    }

    public long getSpikeEndTime() {
        return spikeEndTime;
    }

    public void setSpikeEndTime(long spikeEndTime) {
        this.spikeEndTime = spikeEndTime;
    }

    /**
     * An int here, while getFlashSalesSessionGoodsList takes the session id as a String query
     * value, so it must be turned into text before being sent back.
     */
    public int getSpikeId() {
        return spikeId;
    }

    public void setSpikeId(int spikeId) {
        this.spikeId = spikeId;
    }

    public String getSpikeSession() {
        return spikeSession;
    }

    public void setSpikeSession(String spikeSession) {
        this.spikeSession = spikeSession;
    }

    public long getSpikeStartTime() {
        return spikeStartTime;
    }

    public void setSpikeStartTime(long spikeStartTime) {
        this.spikeStartTime = spikeStartTime;
    }

    public String getSpikeState() {
        return spikeState;
    }

    public void setSpikeState(String spikeState) {
        this.spikeState = spikeState;
    }

    public String getSpikeStateText() {
        return spikeStateText;
    }

    /**
     * Stored exactly as given, with no LanguageUtils.localize step.
     */
    public void setSpikeStateText(String spikeStateText) {
        this.spikeStateText = spikeStateText;
    }
}
