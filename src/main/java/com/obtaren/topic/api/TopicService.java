/*
 * Declares the Retrofit endpoints for home, topic and flash-sale data, each returning an RxJava
 * Observable that emits the server's ApiResult wrapper around a bean. The paths are relative to
 * the base URL of whatever Retrofit instance builds this interface. getSpecialData,
 * getStoreSpecialData and getDealerSpecialData all send the same specialId query and all yield
 * ApiTopicBean, but they hit different paths. getFlashGoods nests ApiResult twice, so callers
 * unwrap two layers to reach ApiFlashGoodsBean.
 */
package com.obtaren.topic.api;

import com.obtaren.api.base.ApiResult;
import com.obtaren.api.bean.ApiDataCacheBean;
import com.obtaren.topic.bean.ApiDealerIndexTopicBean;
import com.obtaren.topic.bean.ApiFlashGoodsBean;
import com.obtaren.topic.bean.ApiTopicBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit creates the implementation at runtime, and each returned Observable sends its request
 * only when it is subscribed.
 */
public interface TopicService {
    /**
     * 获取首页主题列表
     */
    @GET("index")
    Observable<ApiResult<ApiDealerIndexTopicBean>> getDealerTopicIndex(@Query("indexVersion") int version);

    /**
     * 获取首页数据
     */
    @GET("queryIndex")
    Observable<ApiResult<ApiTopicBean>> getHomeData();

    /**
     * 查询专场数据
     *
     * @param specialId 专题ID
     */
    @GET("query/special")
    Observable<ApiResult<ApiTopicBean>> getSpecialData(@Query("specialId") String specialId);

    /**
     * 查询店铺专场数据
     *
     * @param specialId 专题ID
     */
    @GET("store/special")
    Observable<ApiResult<ApiTopicBean>> getStoreSpecialData(@Query("specialId") String specialId);

    /**
     * 查询专场商品
     *
     * @param specialId 专题ID
     */
    @GET("specialInfo")
    Observable<ApiResult<ApiTopicBean>> getDealerSpecialData(@Query("specialId") String specialId);

    /**
     * 获取首页数据版本
     */
    @GET("version/main")
    Observable<ApiResult<ApiDataCacheBean>> getHomeDataVersion();

    /**
     * 获取限时购商品列表及时间点
     */
    @GET("spike/index/goods")
    Observable<ApiResult<ApiResult<ApiFlashGoodsBean>>> getFlashGoods();
}
