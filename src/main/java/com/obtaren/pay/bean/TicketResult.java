/*
 * Extends the ticket parameters with a password and a nested PayInfo. In its parcel layout the
 * base fields come first through the super calls, then the password, then payDatas, and the
 * constructor reads them back in that order.
 */
package com.obtaren.pay.bean;

import android.os.Parcel;

public class TicketResult extends TicketParams{

    private PayInfo payDatas;
    private String password;

    public TicketResult() {
        super();
    }

    protected TicketResult(Parcel in) {
        // The base fields come first in the parcel, so super(in) must run before the extra reads.
        super(in);
        password = in.readString();
        // The class loader lets the nested PayInfo CREATOR be found; a payDatas written as null
        // reads back as null.
        payDatas = in.readParcelable(PayInfo.class.getClassLoader());
    }

    /**
     * Declared here so that unparcelling a TicketResult builds this subclass, not a TicketParams
     * that would drop the password and payDatas.
     */
    public static final Creator<TicketResult> CREATOR = new Creator<TicketResult>() {
        @Override
        public TicketResult createFromParcel(Parcel in) {
            return new TicketResult(in);
        }

        @Override
        public TicketResult[] newArray(int size) {
            return new TicketResult[size];
        }
    };

    public String getPassword() {
        return password;
    }

    public PayInfo getPayDatas() {
        return payDatas;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPayDatas(PayInfo payDatas) {
        this.payDatas = payDatas;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeString(password);
        // writeParcelable records the class name before the fields; readParcelable uses it to find
        // PayInfo's CREATOR.
        parcel.writeParcelable(payDatas, i);
    }
}
