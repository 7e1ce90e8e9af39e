/*
 * Declares the Retrofit calls for the scan feature. One GET looks up a scanned barcode, and three
 * form-encoded POSTs redeem a password code for store, recharge or platform coupons. Each call
 * returns an RxJava Observable of ApiResult wrapping a BaseApiDataBean, so callers read every
 * outcome from that wrapper.
 */
package com.obtaren.scan.api;

import com.obtaren.api.base.ApiResult;
import com.obtaren.api.bean.BaseApiDataBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ScanService {

    /**
     * The barcode string is appended to the URL query string; no request body is sent.
     */
    @GET("barcode")
    Observable<ApiResult<BaseApiDataBean>> searchBarCodeContent(@Query("barcode") String barcode);

    /**
     * FormUrlEncoded turns each Field into a form body entry, so the code and both captcha values
     * travel in one body.
     */
    @FormUrlEncoded
    @POST("member/voucher/receive/pwd")
    Observable<ApiResult<BaseApiDataBean>> receiveStoreCoupons(@Field("pwdCode") String pwdCode,
                                                               @Field("captchaKey") String captchaKey,
                                                               @Field("captchaVal") String captchaVal);

    /**
     * Differs from the store call only by the extra int state field, which is sent as its decimal
     * text.
     */
    @FormUrlEncoded
    @POST("member/rechargeSystem/voucher/receive/pwd")
    Observable<ApiResult<BaseApiDataBean>> receiveRechargeCoupons(@Field("pwdCode") String pwdCode,
                                                                  @Field("state") int state,
                                                                  @Field("captchaKey") String captchaKey,
                                                                  @Field("captchaVal") String captchaVal);

    @FormUrlEncoded
    @POST("member/redpackage/receive/pwd")
    Observable<ApiResult<BaseApiDataBean>> receivePlatformCoupons(@Field("pwdCode") String pwdCode,
                                                                  @Field("captchaKey") String captchaKey,
                                                                  @Field("captchaVal") String captchaVal);
}
