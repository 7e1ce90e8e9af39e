/*
 * Holds one flash-sale session: its start and end points, state and text, id, countdown, session
 * label and the goods sold in it. It also acts as a multi-type list entry through getItemType. As
 * a result, an adapter can place it alongside other beans and pick its view type from the hashed
 * TYPE key.
 */
package com.obtaren.topic.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.obtaren.common.bean.GoodsVo;

import java.util.List;

import app.util.HashCache;

public class ApiFlashGoodsBean implements MultiItemEntity {
    /**
     * Key hashed by getItemType, so every instance of this bean reports the same view type.
     */
    public static final String TYPE = "home11";

    private long spikeStartTime;     // 秒杀开始时间点
    private long spikeEndTime;       // 秒杀结束时间点
    private String spikeState;           // 秒杀状态
    private String spikeStateText;       // 状态描述
    private int spikeId;             // 秒杀id
    private long spikeCountdown;     // 秒杀场次倒计时
    private String spikeSession;         // 秒杀场次节点
    /**
     * Has no initial value, so it stays null until setGoodsCommonList is called.
     */
    private List<GoodsVo> goodsCommonList;  // 秒杀商品信息

    public List<GoodsVo> getGoodsCommonList() {
        return goodsCommonList;
    }

    /**
     * The item type is not stored per instance. It is derived on each call from TYPE through
     * HashCache, so changing TYPE changes the view type that adapters see.
     */
    @Override
    public int getItemType() {
        return HashCache.getHashCode(TYPE);
    }

    public long getSpikeCountdown() {
        return spikeCountdown;
    }

    public long getSpikeEndTime() {
        return spikeEndTime;
    }

    public int getSpikeId() {
        return spikeId;
    }

    public String getSpikeSession() {
        return spikeSession;
    }

    public long getSpikeStartTime() {
        return spikeStartTime;
    }

    public String getSpikeState() {
        return spikeState;
    }

    public String getSpikeStateText() {
        return spikeStateText;
    }

    public void setGoodsCommonList(List<GoodsVo> goodsCommonList) {
        this.goodsCommonList = goodsCommonList;
    }

    public void setSpikeCountdown(long spikeCountdown) {
        this.spikeCountdown = spikeCountdown;
    }

    public void setSpikeEndTime(long spikeEndTime) {
        this.spikeEndTime = spikeEndTime;
    }

    public void setSpikeId(int spikeId) {
        this.spikeId = spikeId;
    }

    public void setSpikeSession(String spikeSession) {
        this.spikeSession = spikeSession;
    }

    public void setSpikeStartTime(long spikeStartTime) {
        this.spikeStartTime = spikeStartTime;
    }

    public void setSpikeState(String spikeState) {
        this.spikeState = spikeState;
    }

    public void setSpikeStateText(String spikeStateText) {
        this.spikeStateText = spikeStateText;
    }
}
