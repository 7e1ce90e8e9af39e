/*
 * Retrofit endpoints for the pay flow: an agent login that trades a code and agentId for a string,
 * several lookups that return a TicketResult by payId or by a parameter map, and the password
 * payment itself. Each is a form-encoded POST wrapped in ApiResult and returned as an RxJava
 * Observable, which PayDialogActivity hands to ApiUtils.request.
 */
package com.obtaren.pay.api;

import com.obtaren.api.base.ApiResult;
import com.obtaren.pay.bean.PayResult;
import com.obtaren.pay.bean.TicketResult;

import java.util.Map;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ZegoPayService {

    //代理人授权登录
    @FormUrlEncoded
    @POST("agentAuthorizedLogin")
    Observable<ApiResult<String>> agentAuthorizedLogin(@Field("code") String code, @Field("agentId") String agentId);

    //获取支付信息
    @FormUrlEncoded
    @POST("member/agentPayInfo")
    Observable<ApiResult<TicketResult>> getPayInfoByPayId(@FieldMap Map<String, Object> params);

    //经销商获取支付信息
    @FormUrlEncoded
    @POST("member/dealer/agentPayInfo")
    Observable<ApiResult<TicketResult>> getDealerPayInfoByPayId(@FieldMap Map<String, Object> params);

    //按票据参数获取支付信息
    @FormUrlEncoded
    @POST("member/zegopay/ticketPayInfo")
    Observable<ApiResult<TicketResult>> getMemberInfo(@FieldMap Map<String, Object> params);

    //货到付款获取支付信息
    @FormUrlEncoded
    @POST("member/zegopay/cashOnDelivery/getZegoPayInfo")
    Observable<ApiResult<TicketResult>> getCashOnDeliveryPayInfoByPayId(@Field("payId") String payId);

    //输入支付密码后付款; the reply code is one of the PayResult STATUS_* values
    @FormUrlEncoded
    @POST("member/zegopay/pay")
    Observable<ApiResult<PayResult>> pay(@FieldMap Map<String, Object> params);
}
