/*
 * Describes one flash-sale time slot from the getFlashSalesSession reply, plus a client-side
 * selection flag. setSpikeSession and setSpikeStateText pass their text through
 * LanguageUtils.localize before storing it, so those getters return the localized form; every
 * other setter stores its value unchanged.
 */
package com.obtaren.act.bean;

import app.util.LanguageUtils;

public class FlashSalesSessionBean {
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
     * 是否选中
     */
    private boolean isSelected;

    /**
     * The long time fields default to 0 until their setters run.
     */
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

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Pure client state; nothing in this bean clears the flag on other slots, so keeping a single
     * selected slot in a list is up to the caller.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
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

    /**
     * Localized at write time, so reading the value back can differ from the raw input, and the
     * getter never localizes again.
     */
    public void setSpikeSession(String spikeSession) {
        this.spikeSession = LanguageUtils.localize(spikeSession);
    }

    public void setSpikeStartTime(long spikeStartTime) {
        this.spikeStartTime = spikeStartTime;
    }

    public void setSpikeState(String spikeState) {
        this.spikeState = spikeState;
    }

    public void setSpikeStateText(String spikeStateText) {
        this.spikeStateText = LanguageUtils.localize(spikeStateText);
    }
}
