/*
 * Holds the data for the "mine" page: it extends MemberDetailsInfo, so member fields can sit on
 * the object itself, and also holds a separate MemberDetailsInfo in memberInfo. It adds
 * distributor status, a new-message flag, unread counts per message kind, order counts per order
 * state, favorite and voucher counts, and two string fields. Each field is a plain value behind
 * its own accessor pair, with no checks or derived values.
 */
package com.obtaren.user.api.bean;

import com.obtaren.user.bean.MemberDetailsInfo;

/**
 * API接口用于解析首页“我的”界面数据
 **/

public class ApiIndexMineDataBean extends MemberDetailsInfo {

    /**
     * Separate from the inherited fields: member data read from this object and from
     * getMemberInfo() can differ, and memberInfo is null until set.
     */
    private MemberDetailsInfo memberInfo;
    /**
     * The boolean accessors drop the is prefix: isDistributor() and setDistributor() read and
     * write this field, as isNewMessage() and setNewMessage() do for isNewMessage below.
     */
    private boolean isDistributor;
    /**
     * Set independently of isDistributor, so a caller can see any combination of the two.
     */
    private int distributorJoinState;
    private boolean isNewMessage;
    /**
     * Unread counters for four message kinds; each is 0 when never set, so a missing value looks
     * the same as zero unread.
     */
    private int expressUnreadCount;
    private int payUnreadCount;
    private int refundUnreadCount;
    private int goodsConsultUnreadCount;
    /**
     * Order counters, one field per state; each is stored as supplied and none is derived from
     * another.
     */
    private int ordersStateToBePaidCount;
    private int ordersStateProcessingCount;
    private int ordersStateSendCount;
    private int ordersStateEvaluationCount;
    private int ordersStatePayCount;
    private int ordersStateNewCount;
    private int ordersStateCommentCount;
    private int refundAndReturnCount;
    /**
     * Favorite store, favorite goods and voucher counts, each 0 when never set.
     */
    private int favStoreCount;
    private int favGoodsCount;
    private int voucherCount;
    /**
     * Held and returned as set; null until set.
     */
    private String dealerJoiningAD;
    /**
     * A String rather than a boolean, so callers compare its text; null until set, unlike the int
     * and boolean fields that start at 0 and false.
     */
    private String isOpenDistribution;

    public String getDealerJoiningAD() {
        return dealerJoiningAD;
    }

    public int getDistributorJoinState() {
        return distributorJoinState;
    }

    public int getExpressUnreadCount() {
        return expressUnreadCount;
    }

    public int getFavGoodsCount() {
        return favGoodsCount;
    }

    public int getFavStoreCount() {
        return favStoreCount;
    }

    public int getGoodsConsultUnreadCount() {
        return goodsConsultUnreadCount;
    }

    public String getIsOpenDistribution() {
        return isOpenDistribution;
    }

    public MemberDetailsInfo getMemberInfo() {
        return memberInfo;
    }

    public int getOrdersStateCommentCount() {
        return ordersStateCommentCount;
    }

    public int getOrdersStateEvaluationCount() {
        return ordersStateEvaluationCount;
    }

    public int getOrdersStateNewCount() {
        return ordersStateNewCount;
    }

    public int getOrdersStatePayCount() {
        return ordersStatePayCount;
    }

    public int getOrdersStateProcessingCount() {
        return ordersStateProcessingCount;
    }

    public int getOrdersStateSendCount() {
        return ordersStateSendCount;
    }

    public int getOrdersStateToBePaidCount() {
        return ordersStateToBePaidCount;
    }

    public int getPayUnreadCount() {
        return payUnreadCount;
    }

    public int getRefundAndReturnCount() {
        return refundAndReturnCount;
    }

    public int getRefundUnreadCount() {
        return refundUnreadCount;
    }

    public int getVoucherCount() {
        return voucherCount;
    }

    public boolean isDistributor() {
        return isDistributor;
    }

    public boolean isNewMessage() {
        return isNewMessage;
    }

    public void setDealerJoiningAD(String dealerJoiningAD) {
        this.dealerJoiningAD = dealerJoiningAD;
    }

    public void setDistributor(boolean distributor) {
        isDistributor = distributor;
    }

    public void setDistributorJoinState(int distributorJoinState) {
        this.distributorJoinState = distributorJoinState;
    }

    public void setExpressUnreadCount(int expressUnreadCount) {
        this.expressUnreadCount = expressUnreadCount;
    }

    public void setFavGoodsCount(int favGoodsCount) {
        this.favGoodsCount = favGoodsCount;
    }

    public void setFavStoreCount(int favStoreCount) {
        this.favStoreCount = favStoreCount;
    }

    public void setGoodsConsultUnreadCount(int goodsConsultUnreadCount) {
        this.goodsConsultUnreadCount = goodsConsultUnreadCount;
    }

    public void setIsOpenDistribution(String isOpenDistribution) {
        this.isOpenDistribution = isOpenDistribution;
    }

    public void setMemberInfo(MemberDetailsInfo memberInfo) {
        this.memberInfo = memberInfo;
    }

    public void setNewMessage(boolean newMessage) {
        isNewMessage = newMessage;
    }

    public void setOrdersStateCommentCount(int ordersStateCommentCount) {
        this.ordersStateCommentCount = ordersStateCommentCount;
    }

    public void setOrdersStateEvaluationCount(int ordersStateEvaluationCount) {
        this.ordersStateEvaluationCount = ordersStateEvaluationCount;
    }

    public void setOrdersStateNewCount(int ordersStateNewCount) {
        this.ordersStateNewCount = ordersStateNewCount;
    }

    public void setOrdersStatePayCount(int ordersStatePayCount) {
        this.ordersStatePayCount = ordersStatePayCount;
    }

    public void setOrdersStateProcessingCount(int ordersStateProcessingCount) {
        this.ordersStateProcessingCount = ordersStateProcessingCount;
    }

    public void setOrdersStateSendCount(int ordersStateSendCount) {
        this.ordersStateSendCount = ordersStateSendCount;
    }

    public void setOrdersStateToBePaidCount(int ordersStateToBePaidCount) {
        this.ordersStateToBePaidCount = ordersStateToBePaidCount;
    }

    public void setPayUnreadCount(int payUnreadCount) {
        this.payUnreadCount = payUnreadCount;
    }

    public void setRefundAndReturnCount(int refundAndReturnCount) {
        this.refundAndReturnCount = refundAndReturnCount;
    }

    public void setRefundUnreadCount(int refundUnreadCount) {
        this.refundUnreadCount = refundUnreadCount;
    }

    public void setVoucherCount(int voucherCount) {
        this.voucherCount = voucherCount;
    }

}
