/*
 * Declares the Retrofit calls for search: suggestions for a typed term, default hot keywords,
 * goods and store searches, category attributes and a paged often-bought list. Each returns an
 * RxJava Observable of ApiResult; the last one carries a raw fastjson JSONObject instead of a
 * typed bean.
 */
package com.obtaren.search.api;

import com.alibaba.fastjson.JSONObject;
import com.obtaren.api.base.ApiResult;
import com.obtaren.search.api.bean.ApiSearchAttributeListBean;
import com.obtaren.search.api.bean.ApiSearchBean;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface SearchService {

    @GET("search/suggest.json")
    Observable<ApiResult<ApiSearchBean>> getSearchSuggest(@Query("term") String term);

    @GET("search/default/keyword")
    Observable<ApiResult<ApiSearchBean>> getSearchHotWord();

    /**
     * Each map entry becomes a separate query parameter, so callers choose the filter keys.
     */
    @GET("search2")
    Observable<ApiResult<ApiSearchBean>> searchGoods(@QueryMap HashMap<String, Object> params);

    @GET("search/store")
    Observable<ApiResult<ApiSearchBean>> searchStore(@QueryMap HashMap<String, Object> params);

    @GET("search/attribute")
    Observable<ApiResult<ApiSearchAttributeListBean>> getSearchAttribute(@Query("categoryId") String categoryId);

    @GET("member/often/list")
    Observable<ApiResult<JSONObject>> getBuyOftenList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

}
