package com.obtaren.im.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** The time shown between messages: row type 4 of the chat list. */
public class TimeTipMsg implements MultiItemEntity {
    /**
     * Holds a time already formatted for display. Not an IMMsg, so it has no msgType.
     */
    private final String formatTime;

    public TimeTipMsg(String formatTime) {
        this.formatTime = formatTime;
    }

    public String getFormatTime() {
        return formatTime;
    }

    @Override
    public int getItemType() {
        return 4;
    }
}
