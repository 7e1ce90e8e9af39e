package com.obtaren.order.api;

import com.alibaba.fastjson.JSONObject;
import com.obtaren.api.base.ApiResult;
import com.obtaren.api.bean.BaseApiDataBean;
import com.obtaren.common.api.bean.ApiCreateOrderBean;
import com.obtaren.order.api.bean.ApiConfirmOrderBean;
import com.obtaren.order.api.bean.ApiMasterOrderDetailDataBean;
import com.obtaren.order.api.bean.ApiOrderDetailDataBean;
import com.obtaren.order.api.bean.ApiOrderEvaluateDetailBean;
import com.obtaren.order.api.bean.ApiOrderFreightBean;
import com.obtaren.order.api.bean.ApiOrderListDataBean;
import com.obtaren.order.api.bean.ApiPlatformVoucherBean;
import com.obtaren.order.bean.OrderDeliverInfoBean;
import com.obtaren.user.api.bean.ApiAuthCode;
import com.obtaren.user.api.bean.ApiMemberAssetsBean;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit service for the order flow. Every call returns a cold Observable, so nothing is sent
 * until it is subscribed, and each new subscription sends the request again. The FieldMap
 * endpoints post whatever keys the caller puts in the map as form fields, so the parameter names
 * are set by the callers. The evaluate endpoints take the whole evaluation as one JSON string in
 * the evaluateJson field. The v2 evaluate paths and the non-v2 dealer paths are separate endpoints
 * and are not interchangeable. getObtaRenPlatformVoucher differs from getPlatformVoucher only by
 * the extra addressId field. The order list uses page while the often-bought list uses pageNo and
 * pageSize, so paging parameter names differ per endpoint.
 */
public interface OrderService {
    /**
     * 获取确认订单信息
     */
    @FormUrlEncoded
    @POST("member/buy/step1/v3")
    Observable<ApiResult<ApiConfirmOrderBean>> getConfirmOrderInfo(@FieldMap HashMap<String, Object> params);

    /**
     * 提交订单
     */
    @FormUrlEncoded
    @POST("member/buy/step2/v3")
    Observable<ApiResult<ApiCreateOrderBean>> createOrder(@FieldMap HashMap<String, Object> params);

    /**
     * 提交货到付款订单
     */
    @FormUrlEncoded
    @POST("member/buy/step2/cashOnDelivery")
    Observable<ApiResult<ApiCreateOrderBean>> createCashOnDeliveryOrder(@FieldMap HashMap<String, Object> params);

    /**
     * 获取物流费用
     */
    @FormUrlEncoded
    @POST("member/buy/calc/freight/v3")
    Observable<ApiResult<ApiOrderFreightBean>> getFreight(@FieldMap HashMap<String, Object> params);

    /**
     * 获取货到付款验证码
     */
    @GET("loginconnect/smscode/cashOnDelivery/send")
    Observable<ApiResult<ApiAuthCode>> getCashOnDeliveryVerifyCode(@Query("mobile") String mobile, @Query("sendType") int sendType, @Query("uuid") String uuid);

    /**
     * 校验货到付款验证码
     */
    @GET("loginconnect/smscode/cashOnDelivery/check")
    Observable<ApiResult<BaseApiDataBean>> checkCashOnDeliveryVerifyCode(@Query("mobile") String mobile, @Query("sendType") int sendType, @Query("smsAuthCode") String smsAuthCode);

    /**
     * 获取平台优惠券
     */

    @FormUrlEncoded
    @POST("member/buy/red/package/list")
    Observable<ApiResult<ApiPlatformVoucherBean>> getPlatformVoucher(@Field("goodsAmount") String goodsAmount);

    /**
     * 根据收货地址获取平台优惠券
     */

    @FormUrlEncoded
    @POST("member/buy/red/package/listV2")
    Observable<ApiResult<ApiPlatformVoucherBean>> getObtaRenPlatformVoucher(@Field("goodsAmount") String goodsAmound, @Field("addressId") String addressId);

    /**
     * 获取订单列表
     */
    @FormUrlEncoded
    @POST("member/orders/pendingListV3")
    Observable<ApiResult<ApiOrderListDataBean>> getOrderList(@Field("page") int pageIndex, @Field("ordersState") String ordersState, @Field("keyword") String keyword);

    /**
     * 根据拆单Id获取订单详情
     */
    @FormUrlEncoded
    @POST("member/orders/info2")
    Observable<ApiResult<ApiOrderDetailDataBean>> getOrderDetail(@Field("ordersId") String orderId);

    /**
     * 根据父Id获取订单详情
     */
    @FormUrlEncoded
    @POST("member/orders/childInfo")
    Observable<ApiResult<ApiMasterOrderDetailDataBean>> getMasterOrderDetail(@Field("ordersId") String orderId);

    /**
     * 取消订单
     */
    @FormUrlEncoded
    @POST("member/orders/cancel")
    Observable<ApiResult<BaseApiDataBean>> cancelOrder(@Field("ordersId") String ordersId);

    /**
     * 再来一单
     */
    @FormUrlEncoded
    @POST("member/orders/buy/again")
    Observable<ApiResult<BaseApiDataBean>> buyAgainOrder(@Field("ordersId") String ordersId);

    /**
     * 删除订单
     */
    @FormUrlEncoded
    @POST("member/orders/delete")
    Observable<ApiResult<BaseApiDataBean>> deleteOrder(@Field("ordersId") String ordersId);

    /**
     * 获取预存款及充值卡余额
     */
    @FormUrlEncoded
    @POST("member/asset")
    Observable<ApiResult<ApiMemberAssetsBean>> getDepositRemain(@Field("scope") String scope);

    /**
     * 获取经销商订单详情
     */
    @FormUrlEncoded
    @POST("member/orders/info")
    Observable<ApiResult<ApiOrderDetailDataBean>> getDealerOrderDetail(@Field("ordersId") String ordersId);

    /**
     * 追加评价
     */
    @FormUrlEncoded
    @POST("member/evaluate/addAgain")
    Observable<ApiResult<BaseApiDataBean>> dealerEvaluateAppendOrder(@Field("evaluateJson") String json);

    /**
     * 评价
     */
    @FormUrlEncoded
    @POST("member/evaluate/add")
    Observable<ApiResult<BaseApiDataBean>> dealerEvaluateOrder(@Field("evaluateJson") String json);

    /**
     * 进入追评页面
     */
    @FormUrlEncoded
    @POST("member/evaluate/addAgainPage")
    Observable<ApiResult<ApiOrderEvaluateDetailBean>> getEvaluateDetail(@Field("memberId") String memberId, @Field("orderId") String orderId);

    /**
     * 追加评价
     */
    @FormUrlEncoded
    @POST("member/evaluate/addAgainv2")
    Observable<ApiResult<BaseApiDataBean>> evaluateAppendOrder(@Field("evaluateJson") String json);

    /**
     * 评价
     */
    @FormUrlEncoded
    @POST("member/evaluate/addv2")
    Observable<ApiResult<BaseApiDataBean>> evaluateOrder(@Field("evaluateJson") String json);

    /**
     * 常购清单
     */
    @GET("member/often/list")
    Observable<ApiResult<JSONObject>> getBuyOftenList(@Query("pageNo") int page, @Query("pageSize") int pageSize);

    /**
     * 查询运单信息
     */

    @FormUrlEncoded
    @POST("member/orders/ship/search/zegoexpress")
    Observable<ApiResult<OrderDeliverInfoBean>> zegoexpress(
            @Field("shipSn") String shipSn,
            @Field("shipCode") String shipCode,
            @Field("ordersId") String ordersId
    );
}
