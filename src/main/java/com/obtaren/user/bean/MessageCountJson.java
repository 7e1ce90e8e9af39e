/*
 * Holds message counts per category (consulting, express, IM, payment, refund) and an overall
 * total. It also holds boolean flags for the express, payment and refund categories. Every
 * accessor just stores or returns its field, with no conversion or checks.
 */
package com.obtaren.user.bean;

import com.obtaren.api.bean.BaseApiDataBean;

public class MessageCountJson extends BaseApiDataBean {
    /**
     * Consulting and IM have only a quantity, while express, payment and refund have both a
     * boolean flag and a quantity.
     */
    private int consultingInformationQuantity;
    private boolean expressInformation;
    private int expressInformationQuantity;
    private int iMInformationQuantity;
    private boolean paymentInformation;
    private int paymentInformationQuantity;
    private boolean refundInformation;
    private int refundInformationQuantity;
    /**
     * Stored as given, not summed from the category quantities. It can therefore differ from their
     * sum, and callers must not assume they match.
     */
    private int total;

    public int getConsultingInformationQuantity() {
        return consultingInformationQuantity;
    }

    public int getExpressInformationQuantity() {
        return expressInformationQuantity;
    }

    public int getIMInformationQuantity() {
        return iMInformationQuantity;
    }

    public int getPaymentInformationQuantity() {
        return paymentInformationQuantity;
    }

    public int getRefundInformationQuantity() {
        return refundInformationQuantity;
    }

    public int getTotal() {
        return total;
    }

    /**
     * This flag and expressInformationQuantity are set independently, so a true flag with a zero
     * count, or the reverse, is possible.
     */
    public boolean isExpressInformation() {
        return expressInformation;
    }

    public boolean isPaymentInformation() {
        return paymentInformation;
    }

    public boolean isRefundInformation() {
        return refundInformation;
    }

    public void setConsultingInformationQuantity(int consultingInformationQuantity) {
        this.consultingInformationQuantity = consultingInformationQuantity;
    }

    public void setExpressInformation(boolean expressInformation) {
        this.expressInformation = expressInformation;
    }

    public void setExpressInformationQuantity(int expressInformationQuantity) {
        this.expressInformationQuantity = expressInformationQuantity;
    }

    public void setIMInformationQuantity(int iMInformationQuantity) {
        this.iMInformationQuantity = iMInformationQuantity;
    }

    public void setPaymentInformation(boolean paymentInformation) {
        this.paymentInformation = paymentInformation;
    }

    public void setPaymentInformationQuantity(int paymentInformationQuantity) {
        this.paymentInformationQuantity = paymentInformationQuantity;
    }

    public void setRefundInformation(boolean refundInformation) {
        this.refundInformation = refundInformation;
    }

    public void setRefundInformationQuantity(int refundInformationQuantity) {
        this.refundInformationQuantity = refundInformationQuantity;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
