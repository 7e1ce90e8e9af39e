package com.obtaren.share.bean;

import java.util.List;

/**
 * What to share: text and link for copy, SMS and the system sheet, images, and the quote and media
 * used by Facebook and Messenger.
 */
public class ShareParams {
    /** Messenger generic template: title, subtitle, first image and a link button. */
    public static final int MEDIA_TYPE_COMMON = 0;
    /** Messenger media template: the image at mediaUrl with a link button. */
    public static final int MEDIA_TYPE_IMAGE = 1;

    /**
     * No field has a default: the strings and the list start null, and mediaType starts at 0,
     * which is MEDIA_TYPE_COMMON.
     */
    private String title;
    private String subTitle;
    private String content;
    private String url;
    /**
     * Under MEDIA_TYPE_COMMON only the first image goes into the Messenger template.
     */
    private List<String> imageUrlList;
    private String copyInfo;
    private String copyLink;
    private String smsBody;
    private String quote;
    /**
     * This is the image used by the MEDIA_TYPE_IMAGE template.
     */
    private String mediaUrl;
    /**
     * Expected to be one of the MEDIA_TYPE constants, though nothing here checks the value.
     */
    private int mediaType;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<String> getImageUrlList() {
        return imageUrlList;
    }

    public void setImageUrlList(List<String> imageUrlList) {
        this.imageUrlList = imageUrlList;
    }

    public String getCopyInfo() {
        return copyInfo;
    }

    public void setCopyInfo(String copyInfo) {
        this.copyInfo = copyInfo;
    }

    public String getCopyLink() {
        return copyLink;
    }

    public void setCopyLink(String copyLink) {
        this.copyLink = copyLink;
    }

    public String getSmsBody() {
        return smsBody;
    }

    public void setSmsBody(String smsBody) {
        this.smsBody = smsBody;
    }

    public String getQuote() {
        return quote;
    }

    public void setQuote(String quote) {
        this.quote = quote;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }
}
