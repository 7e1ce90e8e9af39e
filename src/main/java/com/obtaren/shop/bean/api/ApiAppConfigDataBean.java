/*
 * Config payload returned by the app initialization endpoint. It is a mutable bean holding ad
 * data, IM and site URLs, a list of Operator rules, two display counts and an event-statistics
 * switch. Two nested static holders carry ad-entry and splash fields, all stored as strings. There
 * is no validation anywhere, so values arrive exactly as the deserializer or caller sets them.
 */
package com.obtaren.shop.bean.api;

import com.obtaren.api.bean.BaseApiDataBean;
import com.obtaren.bean.Operator;

import java.util.List;

public class ApiAppConfigDataBean extends BaseApiDataBean {

    /**
     * Kept as a raw string; this class never parses it.
     */
    private String adData;
    private String imUrl;
    /**
     * IM 连接地址
     */
    private String imSocketUrl;
    private String obtarenUrl;

    /**
     * Null until set. The getter returns this same list reference, so a caller that edits it
     * changes the bean.
     */
    private List<Operator> mobileRules;
    // 一级商品展示个数
    private int oneLevelDisplayNum = 0;
    /**
     * Starts at 0 like the other count, so a payload without this field reads as zero.
     */
    private int threeLevelDisplayNum = 0;
    // 事件统计开关
    private int isOpenEventStatistical = 0;

    public String getAdData() {
        return adData;
    }

    public String getImSocketUrl() {
        return imSocketUrl;
    }

    public String getImUrl() {
        return imUrl;
    }

    /**
     * Returned as the raw int. This class does not map it to a boolean, so callers decide which
     * values mean on.
     */
    public int getIsOpenEventStatistical() {
        return isOpenEventStatistical;
    }

    public List<Operator> getMobileRules() {
        return mobileRules;
    }

    public int getOneLevelDisplayNum() {
        return oneLevelDisplayNum;
    }

    public int getThreeLevelDisplayNum() {
        return threeLevelDisplayNum;
    }

    public String getObtarenUrl() {
        return obtarenUrl;
    }

    public void setAdData(String adData) {
        this.adData = adData;
    }

    public void setImSocketUrl(String imSocketUrl) {
        this.imSocketUrl = imSocketUrl;
    }

    public void setImUrl(String imUrl) {
        this.imUrl = imUrl;
    }

    public void setIsOpenEventStatistical(int isOpenEventStatistical) {
        this.isOpenEventStatistical = isOpenEventStatistical;
    }

    /**
     * Stores the given list without copying it; null is accepted.
     */
    public void setMobileRules(List<Operator> mobileRules) {
        this.mobileRules = mobileRules;
    }

    /**
     * Accepts any int, including negatives and zero; no range is enforced here.
     */
    public void setOneLevelDisplayNum(int oneLevelDisplayNum) {
        this.oneLevelDisplayNum = oneLevelDisplayNum;
    }

    public void setThreeLevelDisplayNum(int threeLevelDisplayNum) {
        this.threeLevelDisplayNum = threeLevelDisplayNum;
    }

    public void setObtarenUrl(String obtarenUrl) {
        this.obtarenUrl = obtarenUrl;
    }

    /**
     * All ten fields, including the ids and the sort value, are strings. Callers that compare or
     * sort them numerically must parse them first. Unset fields stay null.
     */
    public static class AdDataContent {

        private String android;
        private String ios;
        private String itemData;
        private String itemId;
        private String itemSort;
        private String itemType;
        private String itemTypeText;
        private String specialId;
        private String wap;
        private String wechat;

        public String getAndroid() {
            return android;
        }

        public String getIos() {
            return ios;
        }

        public String getItemData() {
            return itemData;
        }

        public String getItemId() {
            return itemId;
        }

        public String getItemSort() {
            return itemSort;
        }

        public String getItemType() {
            return itemType;
        }

        public String getItemTypeText() {
            return itemTypeText;
        }

        public String getSpecialId() {
            return specialId;
        }

        public String getWap() {
            return wap;
        }

        public String getWechat() {
            return wechat;
        }

        /**
         * Like every setter in this holder, it stores the value unchanged, and null is allowed.
         */
        public void setAndroid(String android) {
            this.android = android;
        }

        public void setIos(String ios) {
            this.ios = ios;
        }

        public void setItemData(String itemData) {
            this.itemData = itemData;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public void setItemSort(String itemSort) {
            this.itemSort = itemSort;
        }

        public void setItemType(String itemType) {
            this.itemType = itemType;
        }

        public void setItemTypeText(String itemTypeText) {
            this.itemTypeText = itemTypeText;
        }

        public void setSpecialId(String specialId) {
            this.specialId = specialId;
        }

        public void setWap(String wap) {
            this.wap = wap;
        }

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }
    }

    /**
     * Four string fields with no defaults, so each getter returns null until its setter has run.
     */
    public static class SplashData {

        private String type;
        private String data;
        private String image;
        /**
         * image and imageUrl are separate fields; nothing here chooses between them.
         */
        private String imageUrl;

        public String getData() {
            return data;
        }

        public String getImage() {
            return image;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getType() {
            return type;
        }

        public void setData(String data) {
            this.data = data;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
