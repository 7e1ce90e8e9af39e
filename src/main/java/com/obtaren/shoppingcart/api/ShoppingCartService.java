/*
 * Declares the shopping cart HTTP endpoints as a Retrofit interface; Retrofit generates the
 * implementation, and each method yields an Observable of ApiResult wrapping a response bean.
 * Several actions come in two forms: a cart/ path, and a member/cart/ path used by the
 * dealer-prefixed methods with the same parameters and result types. POST methods marked
 * FormUrlEncoded send their arguments as form fields, while GET methods send them as query
 * parameters.
 */
package com.obtaren.shoppingcart.api;

import com.obtaren.api.base.ApiResult;
import com.obtaren.api.bean.BaseApiDataBean;
import com.obtaren.shoppingcart.api.bean.ApiBuyOftenListDataBean;
import com.obtaren.shoppingcart.api.bean.ApiFreeShippingPromptDataBean;
import com.obtaren.shoppingcart.api.bean.ApiIndexShoppingCartListDataBean;
import com.obtaren.shoppingcart.api.bean.ApiSkuCountDataBean;
import com.obtaren.shoppingcart.api.bean.ApiUpdateShoppingCartCountBean;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * A request is sent only when a returned Observable is subscribed to, and each new subscription
 * sends it again.
 */
public interface ShoppingCartService {

    /**
     * 添加商品sku到购物车
     *
     * @param map 参数
     * @return 添加成功后的购物车商品数量
     */
    @POST("cart/add")
    @FormUrlEncoded
    Observable<ApiResult<ApiSkuCountDataBean>> addShoppingCart(@FieldMap HashMap<String, Object> map);

    /**
     * Takes the same form fields as addShoppingCart but sends them to the member path; Retrofit
     * rejects a null key or value in the map with IllegalArgumentException.
     */
    @POST("member/cart/add")
    @FormUrlEncoded
    Observable<ApiResult<ApiSkuCountDataBean>> dealerAddShoppingCart(@FieldMap HashMap<String, Object> map);

    /**
     * 获取顶部购物车商品数量
     *
     * @return 数量
     */
    @GET("member/cart/count")
    Observable<ApiResult<ApiSkuCountDataBean>> requestShoppingCartCount();

    /**
     * 删除购物车中多个商品多个sku
     *
     * @param carIds carId的集合，以逗号分割
     */
    @POST("cart/del/batch/sku")
    @FormUrlEncoded
    Observable<ApiResult<ApiSkuCountDataBean>> delShoppingCartSku(@Field("cartId") String carIds);

    /**
     * Takes the same comma-separated cart ids as delShoppingCartSku, such as "12,15", sent as a
     * single cartId field.
     */
    @POST("member/cart/del/batch/sku")
    @FormUrlEncoded
    Observable<ApiResult<ApiSkuCountDataBean>> dealerDelShoppingCartSku(@Field("cartId") String carIds);

    /**
     * A POST with no form encoding and no parameters, so the request carries no fields.
     */
    @POST("member/cart/list/v2")
    Observable<ApiResult<ApiIndexShoppingCartListDataBean>> getShoppingCartList();

    /**
     * 批量添加收藏
     *
     * @param commonIds 商品Id的集合
     */
    @FormUrlEncoded
    @POST("member/batchGoods/favorite/add")
    Observable<ApiResult<BaseApiDataBean>> like(@Field("commonIds") String commonIds);

    /**
     * 更新购物车单个sku的数量
     */
    @POST("cart/edit")
    @FormUrlEncoded
    Observable<ApiResult<ApiUpdateShoppingCartCountBean>> updateSkuCount(@Field("cartId") String cartId,
                                                                         @Field("buyNum") int buyNum);

    /**
     * Mirrors updateSkuCount on the member path: buyNum is sent as the new count for the single
     * cartId.
     */
    @POST("member/cart/edit")
    @FormUrlEncoded
    Observable<ApiResult<ApiUpdateShoppingCartCountBean>> dealerUpdateSkuCount(@Field("cartId") String cartId,
                                                                               @Field("buyNum") int buyNum);

    /**
     * 获取经常购买列表
     *
     * @param current  当前页数
     * @param pageSize 每页的数量
     */
    @GET("member/often/list")
    Observable<ApiResult<ApiBuyOftenListDataBean>> getBuyOftenList(@Query("pageNo") int current, @Query("pageSize") int pageSize);

    /**
     * 免费运费文案提示
     *
     * @param map 参数
     */
    @POST("member/buy/freeShippingPrompt")
    @FormUrlEncoded
    Observable<ApiResult<ApiFreeShippingPromptDataBean>> freeShippingPrompt(@FieldMap HashMap<String, Object> map);
}
