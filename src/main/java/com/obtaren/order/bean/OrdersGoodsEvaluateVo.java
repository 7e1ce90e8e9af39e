/*
 * Goods review record that extends BaseGoodsBean with a review id, review content, comment text, a
 * list of review images and a full image string. The two text setters pass their input through
 * LanguageUtils.convert before storing it, but the constructor assigns empty strings directly,
 * without conversion. evalImageFileList starts as an empty ArrayList, while goodsFullImage and
 * evaluateId keep the language defaults of null and 0.
 */
package com.obtaren.order.bean;

import com.obtaren.common.bean.BaseGoodsBean;
import com.obtaren.common.bean.ImageFile;

import java.util.ArrayList;
import java.util.List;

import app.util.LanguageUtils;

public class OrdersGoodsEvaluateVo extends BaseGoodsBean{

    /**
     * 点评ID
     */
    private int evaluateId;

    /**
     * 用户订单点评描述
     */
    private String evaluateContent;

    /**
     * 点评评论信息
     */
    private String comment;

    /**
     * 商品点评图 集合
     */
    private List<ImageFile> evalImageFileList;

    private String goodsFullImage;

    public OrdersGoodsEvaluateVo(){
        evaluateContent = "";
        comment = "";
        evalImageFileList = new ArrayList<>();
    }

    public String getComment() {
        return comment;
    }

    public List<ImageFile> getEvalImageFileList() {
        return evalImageFileList;
    }

    public String getEvaluateContent() {
        return evaluateContent;
    }

    public int getEvaluateId() {
        return evaluateId;
    }

    public String getGoodsFullImage() {
        return goodsFullImage;
    }

    public void setComment(String comment) {
        this.comment = LanguageUtils.convert(comment);
    }

    /**
     * Replaces the list reference, so passing null makes the getter return null instead of the
     * empty default.
     */
    public void setEvalImageFileList(List<ImageFile> evalImageFileList) {
        this.evalImageFileList = evalImageFileList;
    }

    public void setEvaluateContent(String evaluateContent) {
        this.evaluateContent = LanguageUtils.convert(evaluateContent);
    }

    public void setEvaluateId(int evaluateId) {
        this.evaluateId = evaluateId;
    }

    public void setGoodsFullImage(String goodsFullImage) {
        this.goodsFullImage = goodsFullImage;
    }
}
