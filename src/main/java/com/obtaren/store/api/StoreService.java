/*
 * Retrofit interface for store endpoints: each method takes a storeId and returns an Observable of
 * ApiResult wrapping a response bean. Retrofit builds the implementation. Every call except
 * getStoreVoucher sends storeId as a form-encoded POST field; getStoreVoucher sends it as a query
 * parameter on a GET.
 */
package com.obtaren.store.api;

import com.obtaren.api.base.ApiResult;
import com.obtaren.store.api.bean.ApiStoreInfoBean;
import com.obtaren.user.api.bean.ApiFavStatusBean;
import com.obtaren.user.api.bean.ApiMemberRechargeVoucherBean;
import com.obtaren.user.bean.VoucherList;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface StoreService {

    @POST("store/v2/index")
    @FormUrlEncoded
    Observable<ApiResult<ApiStoreInfoBean>> getStoreInfo(@Field("storeId") String storeId);

    /**
     * A GET has no form body, so storeId goes in the query string.
     */
    @GET("store/voucher")
    Observable<ApiResult<VoucherList>> getStoreVoucher(@Query("storeId") String storeId);

    @POST("member/voucher/template/free")
    @FormUrlEncoded
    Observable<ApiResult<VoucherList>> getMemberStoreVoucher(@Field("storeId") String storeId);


    @POST("member/voucher/available/list")
    @FormUrlEncoded
    Observable<ApiResult<ApiMemberRechargeVoucherBean>> getStoreAvailableVoucherList(@Field("storeId") String storeId);

    /**
     * Adding and removing a favourite both return ApiFavStatusBean.
     */
    @POST("member/store/favorite/add")
    @FormUrlEncoded
    Observable<ApiResult<ApiFavStatusBean>> addStoreFav(@Field("storeId") String storeId);

    @POST("member/store/favorite/delete")
    @FormUrlEncoded
    Observable<ApiResult<ApiFavStatusBean>> cancelStoreFav(@Field("storeId") String storeId);

    /**
     * Returns the same bean type as getStoreInfo, but from a different path.
     */
    @POST("store/index")
    @FormUrlEncoded
    Observable<ApiResult<ApiStoreInfoBean>> getDealerStoreInfo(@Field("storeId") String storeId);

}
