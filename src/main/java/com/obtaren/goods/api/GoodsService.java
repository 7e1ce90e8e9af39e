/*
 * Declares the Retrofit endpoints for a goods page: the basic and extended detail, paged
 * evaluations filtered by level, paged consult questions and their categories, freight quotes,
 * browse history, favorite add, check and delete, and posting a question. Each call returns an
 * RxJava Observable of an ApiResult that wraps an endpoint-specific data bean. Goods are keyed by
 * commonId throughout. POST calls send form-encoded fields, and GET calls put the id in the path
 * or in query parameters.
 */
package com.obtaren.goods.api;

import com.obtaren.api.base.ApiResult;
import com.obtaren.goods.api.bean.ApiEvaluateGoodsVoListBean;
import com.obtaren.goods.api.bean.ApiFAQCategoryListBean;
import com.obtaren.goods.api.bean.ApiFreightBean;
import com.obtaren.goods.api.bean.ApiGoodsDetailDataBean;
import com.obtaren.goods.api.bean.ApiGoodsExtendsDetailDataBean;
import com.obtaren.goods.bean.GoodsDetailBean;
import com.obtaren.goods.bean.GoodsZiXunJson;
import com.obtaren.user.api.bean.ApiFavStatusBean;
import com.obtaren.user.api.bean.ApiGoodsBrowseListBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The paths have no leading slash, so Retrofit resolves them against the base URL's path rather
 * than the host root. Retrofit's RxJava Observables are cold, so nothing is sent until
 * subscription, and each new subscription sends the request again.
 */
public interface GoodsService {

    /**
     * 获取商品详情
     */
    @GET("goods/step1/v2/{commonId}")
    Observable<ApiResult<ApiGoodsDetailDataBean>> getGoodsDetail(@Path("commonId") String commonId);

    /**
     * 获取商品扩展详情
     */
    @GET("goods/step2/v2/{commonId}")
    Observable<ApiResult<ApiGoodsExtendsDetailDataBean>> getExtendsGoodsDetail(@Path("commonId") String commonId);

    /**
     * 获取商品详情
     */
    @GET("goods/extend/{commonId}")
    Observable<ApiResult<GoodsDetailBean>> getGoodsInfo(@Path("commonId") String commonId);

    /**
     * 搜索评价
     */
    @GET("goods/evaluate/queryGoodsEvaluate")
    Observable<ApiResult<ApiEvaluateGoodsVoListBean>> getGoodsEvaluateList(@Query("commonId") String commonId, @Query("evalLv") String evalLevel, @Query("page") int page);

    /**
     * 获取商品咨询列表
     */
    @GET("consult")
    Observable<ApiResult<GoodsZiXunJson>> getGoodsFAQList(@Query("commonId") String commonId, @Query("page") int page);

    /**
     * 获取商品咨询分类列表
     */
    @GET("consult/class")
    Observable<ApiResult<ApiFAQCategoryListBean>> getGoodsFAQCategory();

    /**
     * This endpoint is shared with getDealerFreight. The only difference is the last form field:
     * goodsId here, goodsItemId there. commonId, areaId2 and buyNum are sent the same way by both.
     */
    @FormUrlEncoded
    @POST("goods/calc/freight")
    Observable<ApiResult<ApiFreightBean>> getFreight(@Field("commonId") String commonId, @Field("areaId2") String areaId2, @Field("buyNum") int num, @Field("goodsId") String goodsId);

    /**
     * 经销商计算运费
     */
    @FormUrlEncoded
    @POST("goods/calc/freight")
    Observable<ApiResult<ApiFreightBean>> getDealerFreight(@Field("commonId") String commonId, @Field("areaId2") String areaId2, @Field("buyNum") int num, @Field("goodsItemId") String goodsItemId);


    /**
     * 获取商品浏览记录列表
     */
    @FormUrlEncoded
    @POST("member/goodsbrowse/goodsDetail/list")
    Observable<ApiResult<ApiGoodsBrowseListBean>> getGoodsBrowseList(@Field("commonId") String commonId);

    /**
     * 收藏商品
     */
    @FormUrlEncoded
    @POST("member/goods/favorite/add")
    Observable<ApiResult<ApiFavStatusBean>> addFavorite(@Field("commonId") String commonId);

    /**
     * 是否已经收藏该商品
     */
    @FormUrlEncoded
    @POST("goods/favorite/member/exist")
    Observable<ApiResult<ApiFavStatusBean>> isFavorite(@Field("commonId") String commonId);

    /**
     * 删除已经收藏的商品
     */
    @FormUrlEncoded
    @POST("member/goods/favorite/delete")
    Observable<ApiResult<ApiFavStatusBean>> delFavorite(@Field("commonId") String commonId);

    /**
     * 是否收藏
     */
    @FormUrlEncoded
    @POST("member/goods/favorite/member/exist")
    Observable<ApiResult<ApiFavStatusBean>> isGoodsFavorite(@Field("commonId") String commonId);

    /**
     * The consult text, storeId and classId are sent as form fields. The reply is read into
     * ApiFavStatusBean, the same type the favorite endpoints use. classId goes out as a String,
     * while FAQCategory stores it as an int.
     */
    @FormUrlEncoded
    @POST("member/consult/add")
    Observable<ApiResult<ApiFavStatusBean>> commitFAQ(@Field("commonId") String commonId, @Field("storeId") String storeId, @Field("consultContent") String consultContent, @Field("classId") String classId);
}
