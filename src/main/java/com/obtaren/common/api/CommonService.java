/*
 * Retrofit service declaring two backend calls, each returning an RxJava Observable that wraps the
 * payload in ApiResult: a paged form-encoded POST to goods/guess/queryLike and a GET to
 * captcha/makecaptchakey.
 */
package com.obtaren.common.api;

import com.obtaren.api.base.ApiResult;
import com.obtaren.api.bean.BaseApiDataBean;
import com.obtaren.common.api.bean.ApiGuessYouLikeDataBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface CommonService {

    @FormUrlEncoded
    @POST("goods/guess/queryLike")
    Observable<ApiResult<ApiGuessYouLikeDataBean>> getGuessYouLikeGoodsList(@Field("pageNo") int page,
                                                                            @Field("pageNum") int pageSize);

    @GET("captcha/makecaptchakey")
    Observable<ApiResult<BaseApiDataBean>> getImageVerifyCode();

}
