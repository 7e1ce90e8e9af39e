/*
 * Carries the member's distribution summary (invitation code, today's and total income, and the
 * intro link) and implements Parcelable so it can travel in an Intent or Bundle. writeToParcel and
 * the Parcel constructor must handle the fields in the same order, and CREATOR rebuilds instances
 * from that stream.
 */
package com.obtaren.distribution.bean.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.obtaren.api.bean.BaseApiDataBean;

public class ApiMemberDistributionInfoBean extends BaseApiDataBean implements Parcelable {
    private String invitationCode;//Invitation code
    private Long toDayTotalIncome;//Today's total income
    private Long totalIncome;//Total income
    private String rebateIntroductionUrl;//Distribution description link
    /**
     * Android looks up this static CREATOR to unparcel instances; newArray only allocates the
     * array.
     */
    public static final Creator<ApiMemberDistributionInfoBean> CREATOR = new Creator<ApiMemberDistributionInfoBean>() {
        @Override
        public ApiMemberDistributionInfoBean createFromParcel(Parcel in) {
            return new ApiMemberDistributionInfoBean(in);
        }

        @Override
        public ApiMemberDistributionInfoBean[] newArray(int size) {
            return new ApiMemberDistributionInfoBean[size];
        }
    };

    public ApiMemberDistributionInfoBean() {
    }

    protected ApiMemberDistributionInfoBean(Parcel in) {
        // Reads follow write order (url, code, total, today) rather than declaration order;
        // swapping two reads would put each value into the wrong field.
        rebateIntroductionUrl = in.readString();
        invitationCode = in.readString();
        // readValue pairs with writeValue and restores a null Long as null.
        totalIncome = (Long) in.readValue(Long.class.getClassLoader());
        toDayTotalIncome = (Long) in.readValue(Long.class.getClassLoader());
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public String getRebateIntroductionUrl() {
        return rebateIntroductionUrl;
    }

    public Long getToDayTotalIncome() {
        return toDayTotalIncome;
    }

    public Long getTotalIncome() {
        return totalIncome;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public void setRebateIntroductionUrl(String rebateIntroductionUrl) {
        this.rebateIntroductionUrl = rebateIntroductionUrl;
    }

    public void setToDayTotalIncome(Long toDayTotalIncome) {
        this.toDayTotalIncome = toDayTotalIncome;
    }

    public void setTotalIncome(Long totalIncome) {
        this.totalIncome = totalIncome;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(rebateIntroductionUrl);
        dest.writeString(invitationCode);
        dest.writeValue(totalIncome);
        dest.writeValue(toDayTotalIncome);
    }
}
