/*
 * Retrofit interface with one GET request to gameGoods, delivered as an RxJava Observable of an
 * ApiResult wrapping ApiGameGoodsDataBean.
 */
package com.obtaren.recharge.api;

import com.obtaren.api.base.ApiResult;
import com.obtaren.recharge.api.bean.ApiGameGoodsDataBean;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface RechargeService {

    @GET("gameGoods")
    Observable<ApiResult<ApiGameGoodsDataBean>> getGameGoods();

}
