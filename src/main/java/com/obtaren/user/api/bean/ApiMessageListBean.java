/*
 * Holds a list of member messages, each with ids, content, send time, read flag, template fields,
 * a URL and an sn value. The setters for message content and template code pass their input
 * through LanguageUtils.toDisplayText before storing, so the getters return converted text, not
 * the raw input. The list field has no initializer and is null until setMemberMessageList runs.
 */
package com.obtaren.user.api.bean;

import com.obtaren.api.bean.BaseApiDataBean;

import java.util.List;

import app.util.LanguageUtils;

public class ApiMessageListBean extends BaseApiDataBean {

    private List<MemberMessageListBean> memberMessageList;

    public List<MemberMessageListBean> getMemberMessageList() {
        return memberMessageList;
    }

    public void setMemberMessageList(List<MemberMessageListBean> memberMessageList) {
        this.memberMessageList = memberMessageList;
    }

    public static class MemberMessageListBean {
        /**
         * 消息ID
         */
        private int messageId;

        private int memberId;
        /**
         * 消息内容
         */
        private String messageContent;
        /**
         * 消息发送时间
         */
        private String addTime;
        /**
         * 是否已读
         */
        private int isRead;

        /**
         * tplClass and tplCode are independent: the int is stored raw, while the code string is
         * converted on set.
         */
        private int tplClass;

        private String tplCode;

        private String messageUrl;

        private String sn;

        public String getAddTime() {
            return addTime;
        }

        public int getIsRead() {
            return isRead;
        }

        public int getMemberId() {
            return memberId;
        }

        public String getMessageContent() {
            return messageContent;
        }

        public int getMessageId() {
            return messageId;
        }

        public String getMessageUrl() {
            return messageUrl;
        }

        public String getSn() {
            return sn;
        }

        public int getTplClass() {
            return tplClass;
        }

        public String getTplCode() {
            return tplCode;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public void setIsRead(int isRead) {
            this.isRead = isRead;
        }

        public void setMemberId(int memberId) {
            this.memberId = memberId;
        }

        public void setMessageContent(String messageContent) {
            // Converted on every set; passing already converted text runs it through the
            // conversion a second time.
            this.messageContent = LanguageUtils.toDisplayText(messageContent);
        }

        public void setMessageId(int messageId) {
            this.messageId = messageId;
        }

        public void setMessageUrl(String messageUrl) {
            this.messageUrl = messageUrl;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public void setTplClass(int tplClass) {
            this.tplClass = tplClass;
        }

        public void setTplCode(String tplCode) {
            // The stored code is the converted text, so comparisons against raw template code
            // strings must allow for that.
            this.tplCode = LanguageUtils.toDisplayText(tplCode);
        }
    }
}
