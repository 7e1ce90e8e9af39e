/*
 * Retrofit interface declaring three form-encoded POST calls, each returning an RxJava Observable
 * of ApiResult wrapping a String, with paths relative to the Retrofit base URL.
 */
package com.zego.pay.sdk.api;

import com.obtaren.api.base.ApiResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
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
    Observable<ApiResult<String>> getPaymentInfo(@Field("payId") String payId);

    //货到付款获取支付信息
    @FormUrlEncoded
    @POST("member/zegopay/cashOnDelivery/getZegoPayInfo")
    Observable<ApiResult<String>> getCashOnDeliveryPaymentInfo(@Field("payId") String payId);


}
