/*
 * Retrofit endpoints that post a messaging token to the server, once with ip, mac and system
 * version and once on its own. Both are form-encoded POSTs that return Observables.
 */
package com.obtaren.shop.api;

import com.obtaren.api.base.ApiResult;
import com.obtaren.api.bean.BaseApiDataBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface FCMService {

    @FormUrlEncoded
    @POST("member/tokenRegistered")
    Observable<ApiResult<BaseApiDataBean>> registerFCMToken(@Field("ip") String ip, @Field("fcmToken") String fcmToken,
                                                            @Field("mac") String mac, @Field("systemVersion") String systemVersion);

    /**
     * Despite its name, this posts to the tokenUpdate path and sends only the token field.
     */
    @FormUrlEncoded
    @POST("member/tokenUpdate")
    Observable<ApiResult<BaseApiDataBean>> unregisterFCMToken(@Field("fcmToken") String fcmToken);
}
