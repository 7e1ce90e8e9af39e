/*
 * Holds the result of a fast payment request and can be passed between Android components as a
 * Parcelable. The outer bean carries order and payment identifiers and an amount, and nests a
 * PayData object with the response code, message, URLs and balance fields. Writing goes through
 * writeToParcel, outer fields first and then PayData through writeParcelable; reading goes through
 * CREATOR into the Parcel constructor, which must read the same fields in the same order. Public
 * int constants name status codes and jump types; nothing in the class stores or checks them.
 */
package com.obtaren.user.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.obtaren.api.bean.BaseApiDataBean;

public class ApiFastPayDataBean extends BaseApiDataBean implements Parcelable {

    /**
     * 支付成功
     */
    public static final int STATUS_PAY_SUCCESS = 200;

    /**
     * These are compile-time constants, so callers compiled against them inline the number;
     * changing a value here needs those callers recompiled too.
     */
    public static final int STATUS_JUMP_PAGE = 300;
    /**
     * 支付密码错误
     */
    public static final int STATUS_PAY_PASSWORD_ERROR = 301;

    public static final int STATUS_JUST_SHOW_TIP = 400;

    public static final int STATUS_SYSTEM_ERROR = 500;

    /**
     * 跳转H5页面
     */
    public static final int JUMP_TYPE_WEBVIEW_PAGE = 1;
    /**
     * 跳转本地页面
     */
    public static final int JUMP_TYPE_NATIVE_PAGE = 2;

    /**
     * Nested payment details; null until set, and writeParcelable with readParcelable carry that
     * null across a parcel.
     */
    private PayData payDatas;

    private String payId;

    private String ordersId;

    /**
     * Stored as a double, so amounts carry binary rounding: 0.1 + 0.2 gives 0.30000000000000004,
     * not 0.3.
     */
    private double paymentAmount;

    private int ordersType;

    private String goodsId;

    public ApiFastPayDataBean() {
    }

    /**
     * Rebuilds the bean from a parcel written by writeToParcel; reads must follow the write order
     * exactly (payDatas, payId, ordersId, paymentAmount, ordersType, goodsId), since a Parcel
     * holds no field names and a swapped pair would read bytes of the wrong type.
     */
    protected ApiFastPayDataBean(Parcel in) {
        // PayData's class loader is passed so the nested object can be found and built through its
        // CREATOR; this is the matching read for writeParcelable in writeToParcel.
        payDatas = in.readParcelable(PayData.class.getClassLoader());
        payId = in.readString();
        ordersId = in.readString();
        paymentAmount = in.readDouble();
        ordersType = in.readInt();
        goodsId = in.readString();
    }

    /**
     * Android looks up this static field by name to unparcel the type, so it must stay public
     * static final and named CREATOR.
     */
    public static final Creator<ApiFastPayDataBean> CREATOR = new Creator<ApiFastPayDataBean>() {
        @Override
        public ApiFastPayDataBean createFromParcel(Parcel in) {
            return new ApiFastPayDataBean(in);
        }

        @Override
        public ApiFastPayDataBean[] newArray(int size) {
            return new ApiFastPayDataBean[size];
        }
    };

    public String getGoodsId() {
        return goodsId;
    }

    public String getOrdersId() {
        return ordersId;
    }

    public int getOrdersType() {
        return ordersType;
    }

    public PayData getPayDatas() {
        return payDatas;
    }

    public String getPayId() {
        return payId;
    }

    public double getPaymentAmount() {
        return paymentAmount;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setOrdersId(String ordersId) {
        this.ordersId = ordersId;
    }

    public void setOrdersType(int ordersType) {
        this.ordersType = ordersType;
    }

    public void setPayDatas(PayData payDatas) {
        this.payDatas = payDatas;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    public void setPaymentAmount(double paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is forwarded so the nested PayData is written with the same write context.
        dest.writeParcelable(payDatas, flags);
        dest.writeString(payId);
        dest.writeString(ordersId);
        dest.writeDouble(paymentAmount);
        dest.writeInt(ordersType);
        dest.writeString(goodsId);
    }

    /**
     * Payment details nested in the outer bean; it parcels its twelve fields in one fixed order
     * that the Parcel constructor and writeToParcel share.
     */
    public static class PayData implements Parcelable {
        private int jumpType;
        private String jumpAppType;
        /**
         * balance is an int while fbalance below is a String; the two are set independently and
         * nothing here keeps them in step.
         */
        private int balance;
        private String payMsg;
        private String payUrl;
        private int payCode;
        private String buttonName;
        private String zegopayurl;
        private String fbalance;
        /*银行充值地址*/
        private String bankRechargeUrl;
        private String b2bRechargeUrl;
        private String b2bTransferUrl;

        public PayData() {
        }

        /**
         * Reads in the exact order writeToParcel writes, ints and strings interleaved: jumpType
         * (int), then jumpAppType (string), then balance (int), and so on to b2bTransferUrl.
         */
        protected PayData(Parcel in) {
            jumpType = in.readInt();
            jumpAppType = in.readString();
            balance = in.readInt();
            payMsg = in.readString();
            payUrl = in.readString();
            payCode = in.readInt();
            buttonName = in.readString();
            zegopayurl = in.readString();
            fbalance = in.readString();
            bankRechargeUrl = in.readString();
            b2bRechargeUrl = in.readString();
            b2bTransferUrl = in.readString();
        }

        public static final Creator<PayData> CREATOR = new Creator<PayData>() {
            @Override
            public PayData createFromParcel(Parcel in) {
                return new PayData(in);
            }

            @Override
            public PayData[] newArray(int size) {
                return new PayData[size];
            }
        };

        public String getB2bRechargeUrl() {
            return b2bRechargeUrl;
        }

        public String getB2bTransferUrl() {
            return b2bTransferUrl;
        }

        public int getBalance() {
            return balance;
        }

        public String getBankRechargeUrl() {
            return bankRechargeUrl;
        }

        public String getButtonName() {
            return buttonName;
        }

        public String getFbalance() {
            return fbalance;
        }

        public String getJumpAppType() {
            return jumpAppType;
        }

        public int getJumpType() {
            return jumpType;
        }

        public int getPayCode() {
            return payCode;
        }

        public String getPayMsg() {
            return payMsg;
        }

        public String getPayUrl() {
            return payUrl;
        }

        public String getZegopayurl() {
            return zegopayurl;
        }

        public void setB2bRechargeUrl(String b2bRechargeUrl) {
            this.b2bRechargeUrl = b2bRechargeUrl;
        }

        public void setB2bTransferUrl(String b2bTransferUrl) {
            this.b2bTransferUrl = b2bTransferUrl;
        }

        public void setBalance(int balance) {
            this.balance = balance;
        }

        public void setBankRechargeUrl(String bankRechargeUrl) {
            this.bankRechargeUrl = bankRechargeUrl;
        }

        public void setButtonName(String buttonName) {
            this.buttonName = buttonName;
        }

        public void setFbalance(String fbalance) {
            this.fbalance = fbalance;
        }

        public void setJumpAppType(String jumpAppType) {
            this.jumpAppType = jumpAppType;
        }

        public void setJumpType(int jumpType) {
            this.jumpType = jumpType;
        }

        public void setPayCode(int payCode) {
            this.payCode = payCode;
        }

        public void setPayMsg(String payMsg) {
            this.payMsg = payMsg;
        }

        public void setPayUrl(String payUrl) {
            this.payUrl = payUrl;
        }

        public void setZegopayurl(String zegopayurl) {
            this.zegopayurl = zegopayurl;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(jumpType);
            dest.writeString(jumpAppType);
            dest.writeInt(balance);
            dest.writeString(payMsg);
            dest.writeString(payUrl);
            dest.writeInt(payCode);
            dest.writeString(buttonName);
            dest.writeString(zegopayurl);
            dest.writeString(fbalance);
            dest.writeString(bankRechargeUrl);
            dest.writeString(b2bRechargeUrl);
            dest.writeString(b2bTransferUrl);
        }
    }

}
