/*
 * Holds one consultation record tied to goods: the question, its reply, the asker, the category
 * and several integer state flags, on top of what BaseGoodsBean already carries. Four string
 * setters (class name, consult content, consult reply, member name) pass their input through
 * LanguageUtils.localize and store the result. Every other setter stores its argument unchanged.
 * Each getter returns the stored value as is, so localization happens once when the value is set,
 * not on each read.
 */
package com.obtaren.user.bean;

import com.obtaren.common.bean.BaseGoodsBean;
import com.obtaren.common.bean.GoodsVo;

import app.util.LanguageUtils;

/**
 * Integer state fields (anonymousState, consultReplyState, readState) start at 0 until a setter
 * runs, so 0 is also what an unset record reports.
 */
public class FAQGoodsBean extends BaseGoodsBean {
    private String addTime;
    private int anonymousState;
    private int classId;
    private String className;
    private String consultContent;
    private int consultId;
    private String consultReply;
    private int consultReplyState;
    /**
     * Goods details live in this separate GoodsVo object. They are stored by reference and may be
     * null if the setter is never called.
     */
    private GoodsVo goodsCommon;
    private int memberId;
    private String memberName;
    private int readState;
    private String replyTime;

    public String getAddTime() {
        return addTime;
    }

    public int getAnonymousState() {
        return anonymousState;
    }

    public int getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public String getConsultContent() {
        return consultContent;
    }

    public int getConsultId() {
        return consultId;
    }

    public String getConsultReply() {
        return consultReply;
    }

    public int getConsultReplyState() {
        return consultReplyState;
    }

    public GoodsVo getGoodsCommon() {
        return goodsCommon;
    }

    public int getMemberId() {
        return memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public int getReadState() {
        return readState;
    }

    public String getReplyTime() {
        return replyTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setAnonymousState(int anonymousState) {
        this.anonymousState = anonymousState;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    /**
     * Only text that passes through this setter is localized. Anything that writes the field
     * another way keeps the raw text.
     */
    public void setClassName(String className) {
        this.className = LanguageUtils.localize(className);
    }

    public void setConsultContent(String consultContent) {
        this.consultContent = LanguageUtils.localize(consultContent);
    }

    public void setConsultId(int consultId) {
        this.consultId = consultId;
    }

    /**
     * The reply is localized here the same way as the question, so both read back in the same
     * form.
     */
    public void setConsultReply(String consultReply) {
        this.consultReply = LanguageUtils.localize(consultReply);
    }

    public void setConsultReplyState(int consultReplyState) {
        this.consultReplyState = consultReplyState;
    }

    public void setGoodsCommon(GoodsVo goodsCommon) {
        this.goodsCommon = goodsCommon;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setMemberName(String memberName) {
        this.memberName = LanguageUtils.localize(memberName);
    }

    public void setReadState(int readState) {
        this.readState = readState;
    }

    public void setReplyTime(String replyTime) {
        this.replyTime = replyTime;
    }
}
