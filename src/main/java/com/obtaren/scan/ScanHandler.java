/*
 * Turns a scanned code into an action. Barcodes (format 1) are looked up on the server and tracked
 * when they match a product. Other codes are tried first as "coupon:<code>", then as a product
 * link, and otherwise they open the scan error screen. Coupon codes are routed by prefix to a
 * platform, store or recharge claim request, which shows the host's loading dialog and reports
 * through one shared ApiCallback. A host must be bound through forActivity or forFragment before
 * scan or a receive method runs, because getContext and the loading dialog read it.
 */
package com.obtaren.scan;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import analytics.EventValue;
import analytics.TrackEvent;

import app.util.ToastUtils;

import com.obtaren.api.base.API;
import com.obtaren.api.base.ApiManager;
import com.obtaren.api.base.ApiCallback;
import com.obtaren.api.base.ApiResult;
import com.obtaren.api.bean.BaseApiDataBean;
import com.obtaren.api.util.ApiUtils;
import com.obtaren.base.BaseActivity;
import com.obtaren.base.BaseFragment;
import com.obtaren.scan.api.ScanService;

import kotlin.Unit;

import tracker.TopicTracker;

import cart.CartManager;

import scan.ScanStringIds;

import kotlin.jvm.functions.Function0;

import search.AnalyticsTracker;

/**
 * A single shared instance serves every caller; forActivity and forFragment rebind its host, so
 * only one scan flow can be in progress at a time. Requests are tagged with this handler, not the
 * host: the scan screen closes as soon as it has read the code, and would cancel them.
 */
public class ScanHandler {
    public interface ScanListener {
    }

    public interface ScanCallback {
        /** The code could not be claimed. */
        void onCancel();

        /** The coupon was claimed; the caller may show the user's coupons. */
        void onCouponsClick();
    }


    /**
     * Shared by all three coupon claims. The ScanCallback is called and the loading dialog
     * dismissed before reset, because reset clears both the callback and the host that getContext
     * and finishLoading read.
     */
    private ApiCallback<BaseApiDataBean> apiCallback = new ApiCallback<BaseApiDataBean>() {
        @Override
        public void onSuccess(ApiResult<BaseApiDataBean> apiResult) {
            ToastUtils.showToastRes(getContext(), ScanStringIds.receive_success);
            if (callback != null) callback.onCouponsClick();
            finishLoading();
            reset();
        }

        @Override
        public void onFail(int i, @Nullable ApiResult<BaseApiDataBean> apiResult, @Nullable Throwable throwable) {
            if (callback != null) callback.onCancel();
            ApiUtils.showRequestMsgToast(getContext(), apiResult);
            finishLoading();
            reset();
        }
    };
    /**
     * Created on first use; reset clears its fields but keeps the instance.
     */
    private static ScanHandler instance;

    private BaseActivity activity;
    private BaseFragment fragment;

    /**
     * Uses the activity if one is bound, otherwise the fragment's activity.
     */
    private Context getContext() {
        return activity == null ? fragment.getActivity() : activity;
    }

    private ScanCallback callback;

    private static ScanHandler getInstance() {
        if (instance == null) {
            instance = new ScanHandler();
        }
        return instance;
    }

    /**
     * Binds an activity and clears any fragment, so getContext and the loading dialog use the
     * activity.
     */
    public static ScanHandler forActivity(BaseActivity activity) {
        ScanHandler.instance = ScanHandler.getInstance();
        ScanHandler.instance.activity = activity;
        ScanHandler.instance.fragment = null;
        return ScanHandler.instance;
    }

    /**
     * Binds a fragment and clears any activity, so the fragment's own loading dialog is used.
     */
    public static ScanHandler forFragment(BaseFragment fragment) {
        ScanHandler.instance = ScanHandler.getInstance();
        ScanHandler.instance.activity = null;
        ScanHandler.instance.fragment = fragment;
        return ScanHandler.instance;
    }

    /**
     * The callback is stored first so the handlers and apiCallback can reach it.
     */
    public void scan(String str, int scanFormat, ScanCallback callback, ScanListener listener) {
        this.callback = callback;
        handleScanResult(str, scanFormat);
    }

    private void handleScanResult(String str, int scanFormat) {
        // Format 1 is searched as a barcode. Any other value goes through the coupon, product-link
        // and error checks in that order, stopping at the first that handles the code.
        if (scanFormat == 1) {
            //条形码
            //查询内容
            searchBarCode(str);
        } else {
            //二维码
            if (!handleCouponCode(str)) {
                //优惠码处理失败
                //商品详情二维码处理
                if (!handleProductQrCode(str)) {
                    //处理失败
                    //其他
                    TopicTracker.INSTANCE.track(EventValue.其他);
                    // Reached only when neither the coupon check nor the product check accepted
                    // the code; the raw string goes to the error screen.
                    ScanErrorResultActivity.Companion.start(getContext(), str);
                    reset();
                }
            }
        }
    }

    private boolean handleProductQrCode(String str) {
        String productId = "";
        // The "product_detail.html?commonId=" form is checked before "/web/goods/". The id is
        // everything after the first match, so ".../web/goods/123" gives "123", and a string
        // ending right at the marker gives an empty id and returns false.
        int clipIndex = str.indexOf("product_detail.html?commonId=");
        if (clipIndex != -1) {
            clipIndex += "product_detail.html?commonId=".length();
        } else {
            clipIndex = str.indexOf("/web/goods/");
            if (clipIndex != -1) {
                clipIndex += "/web/goods/".length();
            }
        }
        if (clipIndex != -1) {
            productId = str.substring(clipIndex);
        }

        if (!TextUtils.isEmpty(productId)) {
            TopicTracker.INSTANCE.track(EventValue.商品二维码);
            AnalyticsTracker.track(productId, TrackEvent.二维码_商品详情);
            reset();
        }
        return !TextUtils.isEmpty(productId);
    }

    private boolean handleCouponCode(String str) {
        if (str.startsWith("coupon:")) {
            // "coupon:90123" splits into "coupon" and "90123". "coupon:" alone yields one element
            // because split drops trailing empty strings, so it returns false and the string is
            // next tried as a product link.
            String[] mArr = str.split(":");
            if (mArr.length < 2) {
                return false;
            }
            String code = mArr[1];
            CartManager cartManager = CartManager.Companion.get(activity);
            Function0<Unit> receiveCoupon;
            // The leading digits choose the claim: 90 platform, 80 store, 70 recharge.
            if (code.startsWith("90")) {
                //平台券
                TopicTracker.INSTANCE.track(EventValue.优惠码);
                receiveCoupon = () -> receivePlatformCoupon(code);
            } else if (code.startsWith("80")) {
                //店铺券
                TopicTracker.INSTANCE.track(EventValue.优惠码);
                receiveCoupon = () -> receiveStoreCoupon(code);
            } else if (code.startsWith("70")) {
                //支付券
                TopicTracker.INSTANCE.track(EventValue.优惠码);
                receiveCoupon = () -> receiveRechargeCoupon(code);
            } else {
                // An unknown prefix still returns true, so after the toast the code is neither
                // tried as a product link nor sent to the error screen.
                showScanError();
                return true;
            }
            // The claim is handed to CartManager as a deferred function rather than sent directly
            // here.
            cartManager.runAction(receiveCoupon);
            return true;
        }
        return false;
    }

    /**
     * Returns at once; the result arrives asynchronously through apiCallback.
     */
    private Unit receivePlatformCoupon(String code) {
        String storeId = "ACCESS_TOKEN_PLACEHOLDER";
        String channelId = "ACCESS_TOKEN_PLACEHOLDER";
        // Passes the stored callback back in, so receivePlatformCoupons keeps it as it was.
        receivePlatformCoupons(code, storeId, channelId, callback);
        return Unit.INSTANCE;
    }

    private Unit receiveStoreCoupon(String code) {
        String storeId = "ACCESS_TOKEN_PLACEHOLDER";
        String channelId = "ACCESS_TOKEN_PLACEHOLDER";
        receiveStoreCoupons(code, storeId, channelId, callback);
        return Unit.INSTANCE;
    }

    private Unit receiveRechargeCoupon(String code) {
        String storeId = "ACCESS_TOKEN_PLACEHOLDER";
        String channelId = "ACCESS_TOKEN_PLACEHOLDER";
        // true is sent as 1 in the recharge claim request.
        receiveRechargeCoupons(code, true, storeId, channelId, callback);
        return Unit.INSTANCE;
    }

    private void searchBarCode(String str) {
        ScanService apiService = API.getInstance(ScanService.class);
        showLoading();
        // Tagged with this handler so that reset can cancel it.
        ApiUtils.request(this, apiService.searchBarCodeContent(str), new ApiCallback<BaseApiDataBean>() {
            @Override
            public void onSuccess(ApiResult<BaseApiDataBean> baseApiDataBeanApiResult) {
                finishLoading();
                // An empty response, or one with no commonId, ends silently; only a match with a
                // commonId is tracked.
                if (baseApiDataBeanApiResult == null) return;
                if (baseApiDataBeanApiResult.getResponse() == null) return;
                if (TextUtils.isEmpty(baseApiDataBeanApiResult.getResponse().getCommonId())) return;

                TopicTracker.INSTANCE.track(EventValue.商品条形码);
                AnalyticsTracker.track(baseApiDataBeanApiResult.getResponse().getCommonId(), TrackEvent.条形码_商品详情);
            }

            @Override
            public void onFail(int i, @Nullable ApiResult<BaseApiDataBean> apiResult, @Nullable Throwable throwable) {
                finishLoading();
                // This request reports nothing to the ScanCallback; only a toast is shown.
                ApiUtils.showRequestMsgToast(getContext(), apiResult);
            }
        });
    }

    private void showScanError() {
        ToastUtils.showToastText(getContext(), getContext().getString(ScanStringIds.scan_error));
    }

    private void showLoading() {
        // The activity takes precedence; with no host bound, no dialog is shown.
        if (activity != null) {
            activity.showLoadingDialog();
        } else if (fragment != null) {

            fragment.showLoadingDialog();
        }
    }

    private void finishLoading() {
        if (activity != null) {
            activity.dismissLoadingDialog();
        } else if (fragment != null) {
            fragment.dismissLoadingDialog();
        }
    }

    /**
     * For callers that accept only coupon codes: anything that is not "coupon:" followed by a
     * second part gets the error toast, with no product-link or error-screen fallback.
     */
    public void handleCouponOnly(String str, ScanCallback callback) {
        this.callback = callback;
        if (!handleCouponCode(str)) {
            //优惠码处理失败
            showScanError();
        }
    }

    /**
     * Overwrites the stored callback; the result arrives later through apiCallback.
     */
    public void receivePlatformCoupons(String couponCode, String storeToken, String channelToken, ScanCallback callback) {
        this.callback = callback;
        ScanService apiService = API.getInstance(ScanService.class);
        showLoading();
        ApiUtils.request(this, apiService.receivePlatformCoupons(couponCode, storeToken, channelToken), apiCallback);
    }

    public void receiveRechargeCoupons(String couponCode, Boolean piWanShi, String storeToken, String channelToken, ScanCallback callback) {
        this.callback = callback;
        ScanService apiService = API.getInstance(ScanService.class);
        showLoading();
        // The flag is sent as 1 for true and 0 for false.
        ApiUtils.request(this, apiService.receiveRechargeCoupons(couponCode, piWanShi ? 1 : 0, storeToken, channelToken), apiCallback);
    }

    public void receiveStoreCoupons(String couponCode, String storeToken, String channelToken, ScanCallback callback) {
        this.callback = callback;
        ScanService apiService = API.getInstance(ScanService.class);
        showLoading();
        ApiUtils.request(this, apiService.receiveStoreCoupons(couponCode, storeToken, channelToken), apiCallback);
    }

    /**
     * Drops the callback and host so the shared instance holds no reference to a finished screen,
     * and cancels a request still on its way to them.
     */
    public void reset() {
        ApiManager.getInstance().cancel(this);
        callback = null;
        fragment = null;
        activity = null;
    }
}
