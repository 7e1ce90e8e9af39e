/*
 * Holds one review as parsed from the server: a first review and an optional follow-up, each with
 * its text, time and image list. Both image lists start empty, and their setters turn null into a
 * fresh empty list, so readers can loop over them without null checks. scores starts as "0" until
 * the reply sets it.
 */
package com.obtaren.goods.bean;

import java.util.ArrayList;
import java.util.List;

/** One review of goods/evaluate/queryGoodsEvaluate, with its optional follow-up review. */
public class GoodsEvaluate {
    private String memberName;
    /** "yyyy-MM-dd HH:mm:ss". */
    private String evaluateTimeStr;
    private String evaluateContent1;
    private String goodsFullSpecs;
    /** The star count, 1 to 5, as text. */
    private String scores = "0";
    /**
     * Starts empty so a review without pictures needs no null check.
     */
    private List<String> image1FullList = new ArrayList<>();
    /** The follow-up review; empty when there is none. */
    private String evaluateContent2;
    /**
     * The time of the follow-up review, paired with evaluateContent2 and image2FullList.
     */
    private String evaluateAgainTimeStr;
    private List<String> image2FullList = new ArrayList<>();

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getEvaluateTimeStr() {
        return evaluateTimeStr;
    }

    public void setEvaluateTimeStr(String evaluateTimeStr) {
        this.evaluateTimeStr = evaluateTimeStr;
    }

    public String getEvaluateContent1() {
        return evaluateContent1;
    }

    public void setEvaluateContent1(String evaluateContent1) {
        this.evaluateContent1 = evaluateContent1;
    }

    public String getGoodsFullSpecs() {
        return goodsFullSpecs;
    }

    public void setGoodsFullSpecs(String goodsFullSpecs) {
        this.goodsFullSpecs = goodsFullSpecs;
    }

    public String getScores() {
        return scores;
    }

    public void setScores(String scores) {
        this.scores = scores;
    }

    public List<String> getImage1FullList() {
        return image1FullList;
    }

    public void setImage1FullList(List<String> image1FullList) {
        // A missing list in the reply becomes empty; for example setImage1FullList(null) leaves
        // getImage1FullList().size() at 0.
        this.image1FullList = image1FullList == null ? new ArrayList<>() : image1FullList;
    }

    public String getEvaluateContent2() {
        return evaluateContent2;
    }

    public void setEvaluateContent2(String evaluateContent2) {
        this.evaluateContent2 = evaluateContent2;
    }

    public String getEvaluateAgainTimeStr() {
        return evaluateAgainTimeStr;
    }

    public void setEvaluateAgainTimeStr(String evaluateAgainTimeStr) {
        this.evaluateAgainTimeStr = evaluateAgainTimeStr;
    }

    public List<String> getImage2FullList() {
        return image2FullList;
    }

    public void setImage2FullList(List<String> image2FullList) {
        // Same rule as the first image list: null becomes a new empty list.
        this.image2FullList = image2FullList == null ? new ArrayList<>() : image2FullList;
    }
}
