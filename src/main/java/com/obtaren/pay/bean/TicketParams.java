/*
 * Parcelable parameter set for a ticket-based payment request: amount, trade number, token, goods
 * name, notify URL, merchant and app ids, attach data, pay id, ticket, foid and signature. The
 * Parcel constructor and writeToParcel must list the fields in the same order, and TicketResult
 * appends its own fields after them. Unlike the other setters, setGoods_name converts its input
 * through LanguageUtils.getDisplayText as it stores it.
 */
package com.obtaren.pay.bean;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.LanguageUtils;

public class TicketParams implements Parcelable{

    /**
     * Boxed Long, so an unset amount can be null and is kept as null through the parcel.
     */
    private Long total_fee;
    private String out_trade_no; //订单号
    private String token;
    private String goods_name;
    private String notify_url;

    private String mch_id;
    private String attach;
    private String appid;

    private String payId;

    private String ticket;
    private String foid;
    private String sign;

    public TicketParams() {
    }

    /**
     * Reads in the same order writeToParcel writes; TicketResult calls this first and then reads
     * its own fields, so any change here must be mirrored there.
     */
    protected TicketParams(Parcel in) {
        // readValue returns Object, hence the cast; it pairs with writeValue, which records the
        // type and so preserves a null amount.
        total_fee = (Long) in.readValue(Long.class.getClassLoader());
        out_trade_no = in.readString();
        token = in.readString();
        goods_name = in.readString();
        notify_url = in.readString();
        mch_id = in.readString();
        attach = in.readString();
        appid = in.readString();
        payId = in.readString();
        ticket = in.readString();
        foid = in.readString();
        sign = in.readString();
    }

    /**
     * Builds plain TicketParams only; TicketResult declares its own CREATOR for its extra fields.
     */
    public static final Creator<TicketParams> CREATOR = new Creator<TicketParams>() {
        @Override
        public TicketParams createFromParcel(Parcel in) {
            return new TicketParams(in);
        }

        @Override
        public TicketParams[] newArray(int size) {
            return new TicketParams[size];
        }
    };

    public String getAppid() {
        return appid;
    }

    public String getAttach() {
        return attach;
    }

    public String getFoid() {
        return foid;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getMch_id() {
        return mch_id;
    }

    public String getNotify_url() {
        return notify_url;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public String getPayId() {
        return payId;
    }

    public String getSign() {
        return sign;
    }

    public String getTicket() {
        return ticket;
    }

    public String getToken() {
        return token;
    }

    public Long getTotal_fee() {
        return total_fee;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setAttach(String attach) {
        this.attach = attach;
    }

    public void setFoid(String foid) {
        this.foid = foid;
    }

    public void setGoods_name(String goods_name) {
        // Converted when stored, not when read, so getGoods_name and the parcel already carry the
        // display text; a value converted this way is not returned raw again.
        this.goods_name = LanguageUtils.getDisplayText(goods_name);
    }

    public void setMch_id(String mch_id) {
        this.mch_id = mch_id;
    }

    public void setNotify_url(String notify_url) {
        this.notify_url = notify_url;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTotal_fee(Long total_fee) {
        this.total_fee = total_fee;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeValue rather than writeLong, because total_fee may be null.
        parcel.writeValue(total_fee);
        // TicketResult writes its fields right after this method returns, so this method must
        // write exactly what the Parcel constructor reads.
        parcel.writeString(out_trade_no);
        parcel.writeString(token);
        parcel.writeString(goods_name);
        parcel.writeString(notify_url);
        parcel.writeString(mch_id);
        parcel.writeString(attach);
        parcel.writeString(appid);
        parcel.writeString(payId);
        parcel.writeString(ticket);
        parcel.writeString(foid);
        parcel.writeString(sign);
    }
}
