/*
 * Retrofit declaration of category endpoints. Each method maps to a relative GET path, its
 * arguments become query parameters, and the reply is parsed into an ApiResult wrapping a bean.
 * The Observable makes the request when subscribed.
 */
package com.obtaren.category.api;

import com.obtaren.api.base.ApiResult;
import com.obtaren.category.classic.bean.ApiCategoryContentDataBean;
import com.obtaren.category.classic.bean.ApiFirstCategoryDataBean;
import com.obtaren.category.common.bean.ApiLabelDataBean;
import com.obtaren.category.common.bean.ApiLabelGoodsListBean;
import com.obtaren.category.common.bean.ApiZegomartLabelGoodsListBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CategoryService {

  @GET("menu/firstLevelMenu/list")
  Observable<ApiResult<ApiFirstCategoryDataBean>> getFirstCategory();

  /**
   * For example, getCategoryContent("12", 1, 20) requests
   * menu/child/list?menuId=12&pageNo=1&pageSize=20, and a null menu id leaves that parameter out.
   */
  @GET("menu/child/list")
  Observable<ApiResult<ApiCategoryContentDataBean>> getCategoryContent(
      @Query("menuId") String cid, @Query("pageNo") int pageNo,
      @Query("pageSize") int pageSize);

  @GET("getLabelData")
  Observable<ApiResult<ApiLabelDataBean>> getZegoDealerLabelData(
      @Query("labelVersion") int labelVersion);

  @GET("queryLabelGoods")
  Observable<ApiResult<ApiLabelGoodsListBean>> getZegoDealerLabelGoodsList(
      @Query("labelId") String labelId, @Query("pageNo") int pageNo,
      @Query("pageSize") int pageSize);

  /**
   * The zegomart and zegowholesales variants use their own path prefixes, and the wholesale pair
   * also sends storeId ahead of the other query parameters.
   */
  @GET("zegomart/getLabelData")
  Observable<ApiResult<ApiLabelDataBean>> getZegomartLabelData(
      @Query("labelVersion") int labelVersion);

  @GET("zegomart/getLabelGoods")
  Observable<ApiResult<ApiZegomartLabelGoodsListBean>> getZegomartLabelGoodsList(
      @Query("labelId") String labelId, @Query("pageNo") int pageNo,
      @Query("pageSize") int pageSize);

  @GET("zegowholesales/getLabelData")
  Observable<ApiResult<ApiLabelDataBean>> getZegowholesalesLabelData(
      @Query("storeId") String storeId,
      @Query("labelVersion") int labelVersion);

  @GET("zegowholesales/getLabelGoods")
  Observable<ApiResult<ApiZegomartLabelGoodsListBean>> getZegowholesalesLabelGoodsList(
      @Query("storeId") String storeId,
      @Query("labelId") String labelId, @Query("pageNo") int pageNo,
      @Query("pageSize") int pageSize);
}
