/*
 * Retrofit endpoint that fetches the top special-topic tab list with a POST that has no fields.
 */
package com.obtaren.shop.api;

import com.obtaren.api.base.ApiResult;
import com.obtaren.shop.bean.api.ApiIndexTopSpecialTabListBean;

import io.reactivex.Observable;

import retrofit2.http.POST;

public interface IndexService {

    @POST("get/apiSpecalTopic/list")
    Observable<ApiResult<ApiIndexTopSpecialTabListBean>> getIndexTopTabList();
}
