package com.obtaren.im.bean;

import app.util.LanguageUtils;

/**
 * One IM message as the websocket sends it: msgType 1 text, 2 image, 3 goods card, 4 FAQ; the
 * sender's avatar, the text and the image address.
 */
public class IMMsg {
    /**
     * msgType is the kind of message (1 to 4), apart from the chat-list row type that each
     * subclass returns from getItemType.
     */
    private int msgType;
    private String avatar;
    private String content;
    private String imageUrl;

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /** The text as shown to the user. */
    public String getDisplayContent() {
        // getContent stays the raw text; this is the localized form of it.
        return LanguageUtils.localize(content);
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
