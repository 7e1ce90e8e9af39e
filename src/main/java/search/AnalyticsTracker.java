/*
 * Static navigation helpers that open order, store and goods detail pages through the router,
 * passing the id as a string extra. Order and store helpers do nothing for a null or empty id, and
 * store navigation is also skipped for dealer stores. Goods detail tracks the optional event
 * before navigating. The remaining methods only forward to these helpers.
 */
package search;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import analytics.TrackEvent;
import analytics2.ProductAnalytics;
import dealer.DealerMode;
import router.RouterHelper;

/**
 * 路由跳转统一管理
 */
public class AnalyticsTracker {

    /** 进入订单详情 */
    public static void goToOrderDetail(@Nullable String orderId) {
        // A null or empty id returns early, so the page never opens without an orderId extra.
        if (android.text.TextUtils.isEmpty(orderId)) {
            return;
        }
        RouterHelper.getRouter().build("/order/detail")
            .withString("orderId", orderId).navigation();
    }

    /** 进入主订单详情 */
    public static void goToMasterOrderDetail(@Nullable String orderId) {
        if (android.text.TextUtils.isEmpty(orderId)) {
            return;
        }
        RouterHelper.getRouter().build("/order/master/detail")
            .withString("orderId", orderId).navigation();
    }

    /** 进入商店主页 */
    public static void goToStore(@Nullable String storeId) {
        if (TextUtils.isEmpty(storeId)) {
            return;
        }
        // Stores that DealerMode reports as dealer stores never open the store index page.
        if (DealerMode.isDealerStore(storeId)) {
            return;
        }
        RouterHelper.getRouter().build("/store/index")
            .withString("storeId", storeId).navigation();
    }

    /**
     * 跳转商品详情
     *
     * @param commonId 商品 commonId
     * @param event    埋点事件
     */
    public static void goToGoodsDetail(@Nullable String commonId,
                                       @Nullable TrackEvent event) {
        //事件埋点
        if (event != null) {
            // The event is tracked before navigation; commonId is not checked, so a null id still
            // navigates.
            ProductAnalytics.instance.trackEvent(event);
        }

        //跳转到详情
        RouterHelper.getRouter().build("/goods/detail")
            .withString("commonId", commonId).navigation();
    }

    public static void openGoodsDetail(@Nullable String commonId, @Nullable TrackEvent event) {
        goToGoodsDetail(commonId, event);
    }

    /**
     * With an event argument, track opens goods detail; the one-argument overload below opens
     * order detail, so the argument count picks the page.
     */
    public static void track(@Nullable String commonId, @Nullable TrackEvent event) {
        goToGoodsDetail(commonId, event);
    }

    public static void trackGoodsEvent(@Nullable String commonId, @Nullable TrackEvent event) {
        goToGoodsDetail(commonId, event);
    }

    /**
     * Buy-again also just opens goods detail with the given event.
     */
    public static void trackBuyAgain(@Nullable String commonId, @Nullable TrackEvent event) {
        goToGoodsDetail(commonId, event);
    }

    public static void openStore(@Nullable String storeId) {
        goToStore(storeId);
    }

    /**
     * The single-string track opens order detail, unlike the two-argument track above.
     */
    public static void track(@Nullable String orderId) {
        goToOrderDetail(orderId);
    }

    public static void trackOrderEvent(@Nullable String orderId) {
        goToOrderDetail(orderId);
    }
}
