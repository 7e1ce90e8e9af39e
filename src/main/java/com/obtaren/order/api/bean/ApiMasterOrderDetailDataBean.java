/*
 * Carries the detail of a parent order, returned by getMasterOrderDetail, together with its
 * refund, cancel and per-order pay records. The lists have no initial value, so any of them is
 * null when the response leaves it out, while payAmount falls back to 0. RefundInfo and CancelInfo
 * each wrap a single amount.
 */
package com.obtaren.order.api.bean;

import com.obtaren.api.bean.BaseApiDataBean;
import com.obtaren.order.bean.MasterOrderInfo;
import com.obtaren.order.bean.OrdersPayVo;

import java.util.List;

public class ApiMasterOrderDetailDataBean extends BaseApiDataBean {
    private MasterOrderInfo mainOrders;
    /**
     * These lists may be null, so callers must check them before iterating.
     */
    private List<RefundInfo> refund;
    private List<CancelInfo> cancel;
    private List<OrdersPayVo> ordersResult;
    private long payAmount = 0;

    public List<CancelInfo> getCancel() {
        return cancel;
    }

    public MasterOrderInfo getMainOrders() {
        return mainOrders;
    }

    public List<OrdersPayVo> getOrdersResult() {
        return ordersResult;
    }

    public long getPayAmount() {
        return payAmount;
    }

    public List<RefundInfo> getRefund() {
        return refund;
    }

    public void setCancel(List<CancelInfo> cancel) {
        this.cancel = cancel;
    }

    public void setMainOrders(MasterOrderInfo mainOrders) {
        this.mainOrders = mainOrders;
    }

    public void setOrdersResult(List<OrdersPayVo> ordersResult) {
        this.ordersResult = ordersResult;
    }

    public void setPayAmount(long payAmount) {
        this.payAmount = payAmount;
    }

    public void setRefund(List<RefundInfo> refund) {
        this.refund = refund;
    }

    /**
     * It is a nested static class, so it can be built without an outer instance. It holds one
     * refund amount per entry.
     */
    public static class RefundInfo {
        private long refundAmount;//退款金额

        public long getRefundAmount() {
            return refundAmount;
        }

        public void setRefundAmount(long refundAmount) {
            this.refundAmount = refundAmount;
        }
    }

    /**
     * It holds one cancelled amount per entry and has the same shape as RefundInfo.
     */
    public static class CancelInfo {
        private long cancelAmount;

        public long getCancelAmount() {
            return cancelAmount;
        }

        public void setCancelAmount(long cancelAmount) {
            this.cancelAmount = cancelAmount;
        }
    }
}
