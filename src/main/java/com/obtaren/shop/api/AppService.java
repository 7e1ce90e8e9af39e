/*
 * Retrofit interface for the app-level endpoints: version check, startup config, welfare and
 * voucher info, and an install report. Each call returns an RxJava Observable of ApiResult.
 */
package com.obtaren.shop.api;

import com.alibaba.fastjson.JSONObject;
import com.obtaren.api.base.ApiResult;
import com.obtaren.api.bean.BaseApiDataBean;
import com.obtaren.common.bean.AppVersion;
import com.obtaren.shop.bean.api.ApiAppConfigDataBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface AppService {

    @GET("app/android")
    Observable<ApiResult<AppVersion>> checkAppVersion();

    @GET("app/initApplication")
    Observable<ApiResult<ApiAppConfigDataBean>> getAppConfig();

    @POST("welfare/getDistributeWelfareInfo")
    Observable<ApiResult<JSONObject>> getDistributeWelfareInfo();

    @GET("member/welfare/welfareInfo")
    Observable<ApiResult<JSONObject>> getUserVoucher();

    @FormUrlEncoded
    @POST("appInstall")
    Observable<ApiResult<BaseApiDataBean>> sendAppInstallInfo(@Field("machineCode") String machineCode);
}
