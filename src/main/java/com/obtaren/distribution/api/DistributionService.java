package com.obtaren.distribution.api;

import com.obtaren.api.base.ApiResult;
import com.obtaren.distribution.bean.api.ApiDistributionListBean;
import com.obtaren.distribution.bean.api.ApiMemberDistributionInfoBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit endpoints for distribution and rebate data. All are POST; the ones with parameters send
 * them as form fields, and each result comes wrapped in ApiResult.
 */
public interface DistributionService {
  /**
   * Get member distribution info
   */
  @POST("member/rebate/inviterMemberInfo")
  Observable<ApiResult<ApiMemberDistributionInfoBean>> getMemberDistributionInfo();

  /**
   * Get the team list of member
   */
  @FormUrlEncoded
  @POST("member/rebate/inviteeMemberList")
  Observable<ApiResult<ApiDistributionListBean>> getInviteeMemberList(@Field("pageNo") int pageNo);

  /**
   * Get the list of the member balance
   */
  @FormUrlEncoded
  @POST("member/rebate/inviterAccountDetailList")
  Observable<ApiResult<ApiDistributionListBean>> getInviterAccountDetailList(
      @Field("pageNo") int pageNo,
      @Field("time") String time);

  /**
   * Get the list of the invitee rebate amount
   */
  @FormUrlEncoded
  @POST("member/rebate/inviteeAccountDetailList")
  Observable<ApiResult<ApiDistributionListBean>> getInviterAccountDetailList(
      @Field("pageNo") int pageNo,
      @Field("inviteeMemberId") String inviteeMemberId,
      @Field("time") String time);
}
