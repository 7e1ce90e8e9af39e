/*
 * Declares the account-side HTTP endpoints for Retrofit: login, registration and password reset,
 * areas and delivery addresses, vouchers, points, profile edits, messages, assets, wallet balance,
 * favourites, browse history and FAQ. Each method maps to a path relative to the Retrofit base
 * URL. Each returns an RxJava Observable of ApiResult wrapping a response bean, and the request is
 * made only when that Observable is subscribed. Many actions come in pairs, a plain one and a
 * dealer one, that differ only by path, a V2 suffix or HTTP verb.
 */
package com.obtaren.user.api;

import com.obtaren.api.base.ApiResult;
import com.obtaren.api.bean.BaseApiDataBean;
import com.obtaren.common.bean.AppVersion;
import com.obtaren.common.widget.guide.bean.UserGuideBean;
import com.obtaren.user.api.bean.ApiAddressListDataBean;
import com.obtaren.user.api.bean.ApiAreaListBean;
import com.obtaren.user.api.bean.ApiAuthCode;
import com.obtaren.user.api.bean.ApiFAQGoodsListBean;
import com.obtaren.user.api.bean.ApiFastPayDataBean;
import com.obtaren.user.api.bean.ApiFavoriteGoodsCategoryListBean;
import com.obtaren.user.api.bean.ApiFavoriteGoodsListBean;
import com.obtaren.user.api.bean.ApiFavoriteStoreListBean;
import com.obtaren.user.api.bean.ApiGoodsBrowseListBean;
import com.obtaren.user.api.bean.ApiImageUploadBean;
import com.obtaren.user.api.bean.ApiIndexMineDataBean;
import com.obtaren.user.api.bean.ApiMemberAssetsBean;
import com.obtaren.user.api.bean.ApiMemberDetailBean;
import com.obtaren.user.api.bean.ApiMemberVoucherListBean;
import com.obtaren.user.api.bean.ApiMessageListBean;
import com.obtaren.user.api.bean.ApiPointLogBean;
import com.obtaren.user.api.bean.ApiWalletBean;
import com.obtaren.user.bean.MemberInfo;
import com.obtaren.user.bean.MessageCountJson;
import com.obtaren.user.bean.NewMessageContent;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Instances come from Retrofit.create. The subscriber's schedulers decide which thread runs the
 * request and the callback.
 */
public interface UserService {

    /**
     * 获取注册验证码接口
     */
    @GET("loginconnect/smscode/send")
    Observable<ApiResult<ApiAuthCode>> getRegisterVerifyCode(@Query("mobile") String mobile, @Query("sendType") int sendType);

    /**
     * 检测验证码
     */
    @GET("loginconnect/smscode/check")
    Observable<ApiResult<BaseApiDataBean>> checkVerifyCode(@Query("smsAuthCode") String smsAuthCode, @Query("mobile") String mobile, @Query("sendType") int sendType);

    /**
     * 验证填写的邀请码
     */
    @GET("loginconnect/invitationCode/verification")
    Observable<ApiResult<BaseApiDataBean>> checkInvitationCode(@Query("invitationCode") String invitationCode);

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("loginconnect/mobile/register")
    Observable<ApiResult<MemberInfo>> register(@Field("smsAuthCode") String smsAuthCode, @Field("mobile") String mobile, @Field("memberPwd") String password, @Field("memberSex") int memberSex, @Field("inviteMobile") String inviteMobile);

    /**
     * The new password goes out twice, as memberPwd and memberPwdRepeat. Any comparison of the two
     * happens on the server, not here.
     */
    @FormUrlEncoded
    @POST("loginconnect/mobile/findpwd")
    Observable<ApiResult<ApiFastPayDataBean>> updatePassword(@Field("mobile") String mobile, @Field("smsAuthCode") String authCode, @Field("memberPwd") String password, @Field("memberPwdRepeat") String passwordConfirm);

    /**
     * The Java parameter is named mobile but is sent as the form field memberName.
     */
    @FormUrlEncoded
    @POST("login")
    Observable<ApiResult<MemberInfo>> login(@Field("memberName") String mobile, @Field("password") String password);

    /**
     * Same four form fields as updatePassword, but posted to mobile/findpwd without the
     * loginconnect prefix.
     */
    @FormUrlEncoded
    @POST("mobile/findpwd")
    Observable<ApiResult<ApiFastPayDataBean>> updateDealerPassword(@Field("mobile") String mobile, @Field("smsAuthCode") String authCode, @Field("memberPwd") String password, @Field("memberPwdRepeat") String passwordConfirm);

    /**
     * The caller's token string is sent as the fcmToken form field.
     */
    @FormUrlEncoded
    @POST("logout")
    Observable<ApiResult<BaseApiDataBean>> logout(@Field("fcmToken") String fcmToken);

    /**
     * 获取首页会员基本信息【我的】
     */
    @POST("member/index/v3")
    Observable<ApiResult<ApiIndexMineDataBean>> getUserInfo();

    /**
     * Retrofit leaves a null areaId out of the query string, so no areaId parameter is sent at
     * all.
     */
    @GET("area/listV2")
    Observable<ApiResult<ApiAreaListBean>> getAreaList(@Query("areaId") String areaId);

    /**
     * Same query and response type as getAreaList, but on area/list instead of area/listV2.
     */
    @GET("area/list")
    Observable<ApiResult<ApiAreaListBean>> getAreaListOfDealer(@Query("areaId") String areaId);


    /**
     * Each map entry becomes one form field, with its value turned into a string. Retrofit rejects
     * a null key or value when it builds the request.
     */
    @FormUrlEncoded
    @POST("member/address/add")
    Observable<ApiResult<BaseApiDataBean>> createAddress(@FieldMap HashMap<String, Object> params);

    /**
     * Takes the same free-form field map as createAddress. Any address id has to be among the map
     * entries, as there is no separate parameter for it.
     */
    @FormUrlEncoded
    @POST("member/address/edit")
    Observable<ApiResult<BaseApiDataBean>> updateAddress(@FieldMap HashMap<String, Object> params);

    /**
     * A POST with no fields and no FormUrlEncoded, so the request body is empty.
     */
    @POST("member/address/list")
    Observable<ApiResult<ApiAddressListDataBean>> getAddressList();

    /**
     * Removes one address, named by its id in the addressId form field.
     */
    @FormUrlEncoded
    @POST("member/address/delete")
    Observable<ApiResult<BaseApiDataBean>> delAddress(@Field("addressId") String addressId);

    /**
     * 查询所有的优惠券列表
     */
    @FormUrlEncoded
    @POST("member/voucher/list")
    Observable<ApiResult<ApiMemberVoucherListBean>> getMemberVoucherList(@Field("page") int page);

    /**
     * 查询用户的积分明细
     */
    @FormUrlEncoded
    @POST("member/points/log")
    Observable<ApiResult<ApiPointLogBean>> getPointLog(@Field("page") int page, @Field("pageSize") int pageSize);

    /**
     * 领取免费优惠券
     */
    @FormUrlEncoded
    @POST("member/voucher/receive/free")
    Observable<ApiResult<BaseApiDataBean>> receiveVoucher(@Field("templateId") String templateId);

    /**
     * 个人信息-基本设置-修改会员头像
     */
    @FormUrlEncoded
    @POST("member/avatar/edit")
    Observable<ApiResult<BaseApiDataBean>> updateMemberAvatar(@Field("avatar") String avatar);

    /**
     * 个人信息-基本设置-修改会员生日
     */
    @FormUrlEncoded
    @POST("member/birthday/edit")
    Observable<ApiResult<BaseApiDataBean>> updateMemberBirthday(@Field("birthday") String birthday);

    /**
     * 个人信息-基本设置-修改性别
     */
    @FormUrlEncoded
    @POST("member/sex/edit")
    Observable<ApiResult<BaseApiDataBean>> updateMemberSex(@Field("memberSex") String memberSex);

    /**
     * 个人信息-基本设置-修改会员地址信息
     */
    @FormUrlEncoded
    @POST("member/memberaddress/edit")
    Observable<ApiResult<BaseApiDataBean>> updateMemberAddress(@Field("addressProvinceId") String provinceId, @Field("addressCityId") String cityId, @Field("addressAreaId") String areaId, @Field("addressAreaInfo") String areaInfo);

    /**
     * 个人信息-图片上传/更新
     */
    @Multipart
    @POST("member/image/upload")
    Observable<ApiResult<ApiImageUploadBean>> uploadImage(@Query("token") String token, @Part MultipartBody.Part imageFile);

    /**
     * 获取会员未读消息数量
     */
    @POST("get/memberMessage")
    Observable<ApiResult<MessageCountJson>> getMemberMessageCount();

    /**
     * 获取会员消息主题
     */
    @POST("get/memberMessageContent")
    Observable<ApiResult<NewMessageContent>> getMemberMessageContent();

    /**
     * 获取会员消息列表
     */
    @FormUrlEncoded
    @POST("member/message/list")
    Observable<ApiResult<ApiMessageListBean>> getMemberMessageList(@Field("page") int page, @Field("tplClass") String cid);

    /**
     * 获取会员基本信息
     */
    @POST("member/detail")
    Observable<ApiResult<ApiMemberDetailBean>> getMemberDetail();

    /**
     * Same path and response type as getMemberDetail, but requested with GET instead of POST.
     */
    @GET("member/detail")
    Observable<ApiResult<ApiMemberDetailBean>> getDealerMemberDetail();

    /**
     * This overload posts an empty body. The other one adds a scope form field to the same path.
     */
    @POST("member/asset")
    Observable<ApiResult<ApiMemberAssetsBean>> getAsset();

    /**
     * Form-encoded twin of getAsset(). The only extra data sent is the scope string.
     */
    @FormUrlEncoded
    @POST("member/asset")
    Observable<ApiResult<ApiMemberAssetsBean>> getAsset(@Field("scope") String scope);


    // 获取支付的 access key
    @FormUrlEncoded
    @POST("member/dealer/getAccessKey")
    Observable<ApiResult<AppVersion>> getDealerAccessKey(@Field("flang") String flang, @Field("type") int type, @Field("rechargeMobile") String rechargeMobile);

    /**
     * Sends just the flang form field and parses the reply as ApiWalletBean.
     */
    @FormUrlEncoded
    @POST("member/zegopayWalletBalance")
    Observable<ApiResult<ApiWalletBean>> getWallet(@Field("flang") String flang);

    /**
     * Same field and response type as getWallet, posted to the V2 path.
     */
    @FormUrlEncoded
    @POST("member/zegopayWalletBalance/V2")
    Observable<ApiResult<ApiWalletBean>> getDealerWallet(@Field("flang") String flang);

    /**
     * 更换绑定的手机号
     */
    @FormUrlEncoded
    @POST("member/security/edit/mobile")
    Observable<ApiResult<BaseApiDataBean>> bindNewMobile(@Field("oldSmsAuthCode") String smsAuthCode, @Field("newMemberMobile") String newMobile, @Field("newSmsAuthCode") String newSmsAuthCode);

    /**
     * Same three fields as bindNewMobile, on the V2 path. The smsAuthCode parameter is sent as
     * oldSmsAuthCode.
     */
    @FormUrlEncoded
    @POST("member/security/edit/mobile/V2")
    Observable<ApiResult<BaseApiDataBean>> dealerBindNewMobile(@Field("oldSmsAuthCode") String smsAuthCode, @Field("newMemberMobile") String newMobile, @Field("newSmsAuthCode") String newSmsAuthCode);

    /**
     * 获取我的关注列表
     */
    @FormUrlEncoded
    @POST("member/store/favorite/list")
    Observable<ApiResult<ApiFavoriteStoreListBean>> getFavStoreList(@Field("page") int page);

    /**
     * 我的关注-商品
     */
    @FormUrlEncoded
    @POST("member/goods/favorite/list")
    Observable<ApiResult<ApiFavoriteGoodsListBean>> getDealerFavGoodsList(@Field("pageNo") int page, @Field("pageSize") int pageSize, @Field("type") String fastPayType, @Field("categoryId") String categoryId);

    /**
     * 我的关注-商品
     */
    @FormUrlEncoded
    @POST("member/goods/favorite/listv2")
    Observable<ApiResult<ApiFavoriteGoodsListBean>> getFavGoodsList(@Field("pageNo") int page, @Field("pageSize") int pageSize, @Field("type") String fastPayType, @Field("categoryId") String categoryId);

    /**
     * C端我的关注-商品 商品分类列表
     */
    @GET("member/goods/favorite/category")
    Observable<ApiResult<ApiFavoriteGoodsCategoryListBean>> getFavGoodsCategoryList();

    /**
     * 删除关注的商店
     */
    @FormUrlEncoded
    @POST("member/store/favorite/multi_delete")
    Observable<ApiResult<BaseApiDataBean>> delFavStore(@Field("storeIds") String ids);

    /**
     * 删除关注的商品
     */
    @FormUrlEncoded
    @POST("member/goods/favorite/multi_delete")
    Observable<ApiResult<BaseApiDataBean>> delFavGoods(@Field("commonIds") String ids);

    /**
     * 获取用户引导列表
     */
    @GET("app/guide")
    Observable<ApiResult<UserGuideBean>> getUserGuide();

    /**
     * 商品浏览记录列表
     */
    @FormUrlEncoded
    @POST("member/goodsbrowse/list")
    Observable<ApiResult<ApiGoodsBrowseListBean>> getGoodsBrowseList(@Field("page") int page, @Field("pageSize") int pageSize);

    /**
     * 清空商品浏览记录列表
     */
    @POST("member/goodsbrowse/clearall")
    Observable<ApiResult<ApiGoodsBrowseListBean>> clearAllGoodsBrowse();

    /**
     * 获取FAQ列表
     */
    @FormUrlEncoded
    @POST("member/consult/list")
    Observable<ApiResult<ApiFAQGoodsListBean>> getFAQList(@Field("page") int page, @Field("type") String type);

}
