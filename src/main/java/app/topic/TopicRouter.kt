/*
 * Turns a tapped topic item into a screen change. route reads the item's type string and records
 * an analytics event through TopicTracker, usually after setting the item's data as event data. It
 * then builds a RouterHelper path with the extras that screen needs. The item's data field carries
 * the id, URL, keyword, condition or category for the chosen branch. The Boolean result tells the
 * caller whether the type was handled: false for a null item, an unknown type or, in some
 * branches, a missing value.
 */
package app.topic

import analytics.EventValue
import android.text.TextUtils
import app.util.LogUtils
import dealer.DealerMode
import tracker.TopicTracker
import cart.CartManager
import environment.AppEnvironment
import member.MemberCache
import search.AnalyticsTracker
import search.SearchArguments
import router.RouterHelper
import com.obtaren.common.bean.TopicItemData

class TopicRouter {

    companion object {
        /**
         * Yields the companion object itself, so TopicRouter.instance.route(x) and
         * TopicRouter.route(x) reach the same code.
         */
        val instance get() = this

        /**
         * open, openItem and openTopic are plain aliases of route and return its result unchanged.
         */
        fun open(data: TopicItemData?) = route(data)
        fun openItem(data: TopicItemData?) = route(data)
        fun openTopic(data: TopicItemData?) = route(data)

        /**
         * Returns true once a known type's branch has run, even when that branch ends up
         * navigating nowhere, such as zegopay with no cached wallet or a branch guarded by a null
         * cartManager.
         */
        fun route(data: TopicItemData?): Boolean {
            if (data == null) {
                return false
            }
            LogUtils.logError("TopicUtil", "专题模块类型【type】:" + data.type + ",【data】:" + data.data)
            // Holds the branch's id, URL, keyword, condition or category id; it may be null, and
            // only some branches reject that.
            var URLorActivityID = data.data
            // Fetched up front for every type, though only cart, setting and the dealer recharge
            // goods branch use it; with a null manager those branches skip their work but route
            // still reports true.
            val cartManager = CartManager.Companion.getInstance(AppEnvironment.getInstance().getContext())
            when (data.type) {
                "special"//专题
                -> {
                    // A null topic id returns false before any tracking, so no event is logged for
                    // an item that cannot be opened.
                    if (URLorActivityID == null) {
                        return false
                    }
                    TopicTracker.setEventData(URLorActivityID!!)
                    TopicTracker.trackEvent(EventValue.专题)
                    RouterHelper.getInstance().build("/topic/singlePage")
                        .withString("topicId", URLorActivityID)
                        .withBoolean("IS_STORE", false)
                        .navigation()

                }
                "oldcategory"
                -> {
                    RouterHelper.getInstance().build("/legend/activity/category")
                        .withObject("data", data)
                        .navigation()

                }
                "jumpURL"//内部链接-解析URL
                , "jumpOrURL"//外部链接-打开html5
                -> {
                    TopicTracker.setEventData(URLorActivityID)
                    TopicTracker.trackEvent(if (data.type == "jumpURL") EventValue.内部链接 else EventValue.外部链接)
                    // Both link types use the same webview route; the "boolean" extra is true only
                    // for jumpURL and false for jumpOrURL.
                    RouterHelper.getInstance().build("/webview/jumpUrl")
                        .withString("url", URLorActivityID)
                        .withBoolean("boolean", "jumpURL" == data.type)
                        .navigation()

                }
                "storeSpecial"//店铺专题
                -> {
                    if (URLorActivityID == null) {
                        return false
                    }
                    TopicTracker.setEventData(URLorActivityID!!)
                    TopicTracker.trackEvent(EventValue.店铺专题)
                    // Same page as the special branch; only IS_STORE differs, true here instead of
                    // false.
                    RouterHelper.getInstance().build("/topic/singlePage")
                        .withString("topicId", URLorActivityID)
                        .withBoolean("IS_STORE", true)
                        .navigation()

                }
                "keyword"//关键字搜索
                -> {
                    if (URLorActivityID == null) {
                        return false
                    }
                    TopicTracker.setEventData(URLorActivityID)
                    TopicTracker.trackEvent(EventValue.关键字搜索)
                    // Every search built in this file passes searchUserAction 3; this branch adds
                    // only the keyword.
                    RouterHelper.getInstance().build("/search/result")
                        .withBundle("bundle", SearchArguments.buildSearchBundle(searchUserAction = 3, keyword = URLorActivityID!!))
                        .navigation()

                }
                "home"//首页
                -> {
                    TopicTracker.trackEvent(EventValue.首页)
                    // Tab indexes used with /app/index in this file: home 0, category 1, cart 2,
                    // my 3.
                    RouterHelper.getInstance().build("/app/index").withInt("index", 0).navigation()

                }
                "category"//商品分类
                -> {
                    // Null or empty data opens the category tab; any other value is a category id
                    // for a search. For example, "" gives tab 1, while "12" searches with cateId
                    // "12".
                    val parseCategorys = URLorActivityID == null || URLorActivityID!!.length == 0
                    if (parseCategorys) {
                        TopicTracker.trackEvent(EventValue.分类)
                        RouterHelper.getInstance().build("/app/index").withInt("index", 1).navigation()
                    } else {
                        TopicTracker.setEventData(URLorActivityID!!)
                        TopicTracker.trackEvent(EventValue.条件搜索)
                        RouterHelper.getInstance().build("/search/result").withBundle("bundle", SearchArguments.buildSearchBundle(searchUserAction = 3,cateId = URLorActivityID)).navigation()
                    }

                }
                "my"//我的
                -> {
                    TopicTracker.trackEvent(EventValue.个人中心)
                    RouterHelper.getInstance().build("/app/index").withInt("index", 3).navigation()

                }
                "cart"//购物车
                -> {
                    // Tracking and navigation sit inside the block given to checkAndRun, so they
                    // happen only if and when that block is run.
                    cartManager?.checkAndRun {
                        TopicTracker.trackEvent(EventValue.购物车)
                        RouterHelper.getInstance().build("/app/index").withInt("index", 2).navigation()
                    }

                }
                "goods"//商品详情
                -> {
                    if (URLorActivityID == null) {
                        return false
                    } else if ("1026983" == URLorActivityID) {
                        TopicTracker.setEventData(URLorActivityID)
                        TopicTracker.trackEvent(EventValue.话费充值)
                        RouterHelper.getInstance().build("/recharge/eload")
                            .navigation()
                    } else if (DealerMode.DEALER_RECHARGE_GOODS_ID == URLorActivityID) {
                        cartManager?.checkAndRun {
                            TopicTracker.setEventData(URLorActivityID)
                            TopicTracker.trackEvent(EventValue.代理商话费充值)
                            RouterHelper.getInstance().build("/recharge/webEload")
                                .navigation()
                        }

                    } else {
                        // Event data prefixes the id with the enum constant's name and an
                        // underscore, so id "55" gives that name followed by "_55".
                        TopicTracker.setEventData(EventValue.商品详情.name + "_" + URLorActivityID)
                        TopicTracker.trackEvent(EventValue.商品详情)
                        AnalyticsTracker.openGoodsDetail(URLorActivityID!!,null)
                    }

                }
                "store"//店铺详情
                -> {
                    // TextUtils.isEmpty rejects both null and "", which is stricter than the
                    // null-only checks in the other branches.
                    if (TextUtils.isEmpty(URLorActivityID)) {
                        return false
                    }
                    TopicTracker.setEventData(URLorActivityID!!)
                    TopicTracker.trackEvent(EventValue.店铺详情)
                    AnalyticsTracker.openStore(URLorActivityID!!)
                }
                "gameRecharge"//Steam充值
                -> {
                    TopicTracker.trackEvent(EventValue.游戏充值)
                    RouterHelper.getInstance().build("/recharge/steam").navigation()

                }
                "condition", "conditionSearch"//条件搜索
                -> {
                    if (URLorActivityID == null) {
                        return false
                    }
                    TopicTracker.setEventData(URLorActivityID)
                    TopicTracker.trackEvent(EventValue.条件搜索)
                    RouterHelper.getInstance().build("/search/result")
                        .withBundle("bundle",  SearchArguments.buildSearchBundle(searchUserAction= 3,searchCondition = URLorActivityID!!)).navigation()

                }
                "setting"//设置
                -> {
                    cartManager?.checkAndRun {
                        TopicTracker.trackEvent(EventValue.设置)
                        RouterHelper.getInstance().build("/app/setting").navigation()
                    }

                }
                "storeList"//店铺列表
                -> {
                    TopicTracker.trackEvent(EventValue.店铺列表)
                    // Beyond the user action, only isSearchStore is set; no keyword, category or
                    // condition is passed.
                    RouterHelper.getInstance().build("/search/result")
                        .withBundle("bundle",  SearchArguments.buildSearchBundle(searchUserAction= 3,isSearchStore = true))
                        .navigation()

                }
                "zegomall"//Zegomart
                -> {
                    TopicTracker.trackEvent(EventValue.ZegoMart)
                    RouterHelper.getInstance().build("/zegomart/category").navigation()

                }
                "zegopay"//ZegoPay
                -> {
                    // Without a cached wallet nothing is tracked or opened, yet route still
                    // returns true; otherwise the wallet supplies the webview URL.
                    val userWallets = MemberCache.getWallet()
                    if (userWallets != null) {
                        TopicTracker.trackEvent(EventValue.ZegoPay)
                        RouterHelper.getInstance().build("/webview/zegopayCenter").withString("url", userWallets.getZegopayurl())
                            .navigation()

                    }
                }
                "zegowholesales"//ZegoWholesale
                -> {
                    // The data is passed straight through as storeId, with no null or empty check
                    // in this branch.
                    TopicTracker.setEventData(URLorActivityID)
                    TopicTracker.trackEvent(EventValue.ZegoWholesale)
                    RouterHelper.getInstance().build("/category/store/activity")
                        .withString("storeId", URLorActivityID)
                        .navigation()

                }
                else -> return false
            }
            return true
        }
    }
}
