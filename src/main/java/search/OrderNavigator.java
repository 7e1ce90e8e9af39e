/*
 * Starts payments for an order and routes the user once the payment reports back. startPay and its
 * id-based variants store the token, order, source, method and hide flag in static fields, then
 * run a SecondaryPayment or ZegoPayment through PaymentManager with a callback built by
 * createPayCallback. The callback reads those static fields when it fires, so it acts on the
 * values from the most recent startPay call. dispatchPayResult picks order detail, a payment web
 * page or an in-app page from the PayInfo codes.
 */
package search;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.fastjson.JSON;
import com.obtaren.common.api.bean.ApiCreateOrderBean;
import com.obtaren.common.ui.pay.PayResultActivity;
import com.obtaren.pay.bean.PayInfo;
import com.obtaren.pay.bean.TicketParams;

import app.res.ids.GuessStringRes;
import app.resources.PaymentManager;
import paycallback.PaymentCallback;
import paycallback.PaymentConfig;
import payment.SecondaryPayment;
import payment.ZegoPayment;
import app.util.ToastUtils;
import router.RouterHelper;

public class OrderNavigator {
    /**
     * Static state written only by saveState and read later by the payment callback.
     */
    private static String token;
    private static boolean hideOrderId;


    /**
     * A pay code of 500 goes straight to order detail whatever the jump type; otherwise jump type
     * 1 opens the payment web page, 2 an in-app page, and any other value does nothing.
     */
    public static void dispatchPayResult(Context context, PayInfo payInfo, String orderId,
                                         Boolean hideOrderId) {
        if (payInfo.getPayCode() == 500) {
            AnalyticsTracker.goToOrderDetail(orderId);
            return;
        }
        // 1: 打开支付网页, 2: 跳转应用内页面
        int jumpType = payInfo.getJumpType();
        switch (jumpType) {
            case 1:
                openPayWebView(context, payInfo, orderId, hideOrderId);
                break;
            case 2:
                jumpToAppPage(context,
                    payInfo.getJumpAppType(), orderId);
                break;
            default:
        }
    }

    /** 创建用于支付结果回调的参数 */
    private static PaymentConfig createPayCallback(Activity activity) {
        // Each callback opens a follow-up page and finishes the activity, except onCancel with
        // hideOrderId true, which opens nothing and leaves the activity open.
        return new PaymentCallback() {
            @Override
            public void onOpenWebPay(PayInfo payInfo) {
                // The web page gets the stored order id unless the stored hideOrderId is true.
                openPayWebView(activity, payInfo, orderBean.getOrdersId(), hideOrderId);
                activity.finish();
            }

            @Override
            public void onPayPending() {
                // Pending opens the result page with 1, the stored token, order and pay ids, and
                // no pay method or PayInfo; failure below passes 0, the stored payMethod and the
                // PayInfo.
                PayResultActivity.Companion
                    .start(activity, token,
                        1, orderBean.getOrdersId(),
                        orderBean.getPayId(), null, orderSource,
                        null, null);
                activity.finish();
            }

            @Override
            public void onPaySuccess(PayInfo payInfo) {
                // Success defers to dispatchPayResult, so the PayInfo's pay code and jump type
                // choose the next page.
                dispatchPayResult(activity, payInfo, orderBean.getOrdersId(), hideOrderId);
                activity.finish();
            }

            @Override
            public void onPayFailed(PayInfo payInfo) {
                PayResultActivity.Companion
                    .start(activity, token,
                        0, orderBean.getOrdersId(),
                        orderBean.getPayId(), payMethod, orderSource,
                        payInfo, null);
                activity.finish();
            }

            @Override
            public void onCancel() {
                if (!hideOrderId) {
                    AnalyticsTracker.goToOrderDetail(orderBean.getOrdersId());
                    activity.finish();
                }
            }
        };
    }

    private static void jumpToAppPage(Context context, String jumpAppType,
                                      String orderId) {
        Postcard postcard = null;
        // jumpAppType must be non-null, since a string switch throws on null; unknown values show
        // a toast and do not navigate.
        switch (jumpAppType) {
            case "profile":
                // profile and shopCart both open the app index, with index 3 and 2 respectively.
                postcard = RouterHelper.getRouter()
                    .build("/app/index")
                    .withInt("index", 3);
                break;
            case "shopCart":
                postcard = RouterHelper.getRouter()
                    .build("/app/index")
                    .withInt("index", 2);
                break;
            case "orderList":
                postcard = RouterHelper.getRouter()
                    .build("/order/list")
                    .withString("STATUS", "");
                break;
            case "orderDetail":
                // orderDetail navigates at once and leaves postcard null, so the final navigation
                // call is skipped.
                AnalyticsTracker.goToOrderDetail(orderId);
                break;
            default:
                ToastUtils
                    .showToastText(context,
                        context.getResources().getString(
                            GuessStringRes.unsupportedJumpTip));
        }
        if (postcard != null) {
            postcard.navigation();
        }
    }

    private static void openPayWebView(Context context, PayInfo payInfo,
                                       String orderId,
                                       Boolean hideOrderId) {
        Postcard postcard =
            RouterHelper.getRouter()
                .build("/webview/zegopayCenter").withString("url",
                    payInfo.getPayUrl());
        // Unboxes hideOrderId, so it must be non-null here; the orderId extra is added only when
        // it is false.
        if (!hideOrderId) {
            postcard.withString("orderId", orderId);
        }
        postcard.navigation();
    }


    /**
     * Set only by saveState. startPay calls saveState before building the callback, so the
     * callback's reads of orderBean refer to the current order.
     */
    private static ApiCreateOrderBean orderBean;
    private static String orderSource;
    private static int payMethod;

    /**
     * start pay
     *
     * @param activity  activity
     * @param token     用户token
     * @param payMethod 支付方式码
     * @param bean      创建订单响应
     */
    public static void startPay(Activity activity, String token, String orderSource,
                                final int payMethod, ApiCreateOrderBean bean,
                                boolean useSecondary, Boolean hideOrderId) {
        // State is saved first so that the callback, which reads the static fields when it fires,
        // sees this order.
        saveState(token, orderSource, payMethod, bean, hideOrderId);

        // The payment params carry only the payId, serialized to JSON with fastjson; the token is
        // added separately as a param.
        TicketParams ticketParams = new TicketParams();
        ticketParams.setPayId(bean.getPayId());
        PaymentConfig callback = createPayCallback(activity);
        // useSecondary only picks the payment class; the rest of the chain is identical.
        if (useSecondary) {
            PaymentManager.INSTANCE.createPayment(SecondaryPayment.class)
                .parseParams(JSON.toJSONString(ticketParams))
                .putParam("token", token)
                .setCallback(callback)
                .pay(activity);
        } else {
            PaymentManager.INSTANCE.createPayment(ZegoPayment.class)
                .parseParams(JSON.toJSONString(ticketParams))
                .putParam("token", token)
                .setCallback(callback)
                .pay(activity);
        }

    }

    /**
     * start pay
     *
     * @param activity   activity
     * @param token      用户token
     * @param payMethod  支付方式编码
     * @param payId      支付ID
     * @param orderId    订单id
     * @param hideOrder2 为 true 时不带出订单id
     */
    public static void startPayByIds(Activity activity, String token, String orderSource,
                                     final int payMethod,
                                     String payId,
                                     String orderId, Boolean hideOrder2) {
        // Builds a minimal order bean from the two ids and passes false, so this path uses
        // ZegoPayment.
        ApiCreateOrderBean bean = new ApiCreateOrderBean();
        bean.setPayId(payId);
        bean.setOrdersId(orderId);
        startPay(activity, token, orderSource, payMethod, bean, false, hideOrder2);
    }

    /**
     * start pay
     *
     * @param activity   activity
     * @param token      用户token
     * @param payMethod  支付方式编码
     * @param payId      支付ID
     * @param orderId    订单id
     * @param useNew     为 true 时使用 SecondaryPayment
     * @param hideOrder2 为 true 时不带出订单id
     */
    public static void startPayByIdsFlagged(Activity activity, String token, String orderSource,
                                            final int payMethod,
                                            String payId,
                                            String orderId, boolean useNew, Boolean hideOrder2) {
        // Same as startPayByIds, but useNew selects SecondaryPayment.
        ApiCreateOrderBean bean = new ApiCreateOrderBean();
        bean.setPayId(payId);
        bean.setOrdersId(orderId);
        startPay(activity, token, orderSource, payMethod, bean, useNew, hideOrder2);
    }

    /**
     * @param activity 界面上下文对象
     * @param token    用户token
     * @param payParam 支付参数
     * @param callback 结果回调
     */
    public static void startPayWithCallback(Activity activity, String token,
                                            String payParam,
                                            PaymentConfig callback) {
        // Skips saveState and createPayCallback, so the static fields are not touched and the
        // caller's callback handles every result.
        PaymentManager.INSTANCE.createPayment(ZegoPayment.class)
            .parseParams(payParam)
            .putParam("token", token)
            .setCallback(callback)
            .pay(activity);
    }

    /**
     * Overwrites all five static fields together. hideOrderId is unboxed from the caller's Boolean
     * when startPay calls this, so a null flag throws there.
     */
    private static void saveState(String token, String orderSource, int payMethod,
                                  ApiCreateOrderBean orderBean,
                                  boolean hideOrderId) {
        OrderNavigator.token = token;
        OrderNavigator.orderSource = orderSource;
        OrderNavigator.payMethod = payMethod;
        OrderNavigator.orderBean = orderBean;
        OrderNavigator.hideOrderId = hideOrderId;
    }
}
