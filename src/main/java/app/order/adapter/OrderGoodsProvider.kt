/*
 * Binds an OrderGoods row and routes clicks on it. Three steps in convert fill the row: base info,
 * a recharge-mobile line shown for order types 5, 10 and 13, and a SKU count that is hidden for
 * dealer stores. A click is checked in a fixed order. Order type 4 opens shipUrl. Types 12 and 13
 * and dealer stores open orderInfoUrl. After those, navigateRecharge runs if rechargeEnabled is
 * set, and otherwise an order event is tracked. Every bind step sets both the shown and hidden
 * states, because rows are reused.
 */
package app.order.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import analytics.TrackEvent
import app.util.HashCache
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.obtaren.order.R
import com.obtaren.order.bean.OrderGoods
import com.obtaren.order.widget.OrderSkuBaseInfoView
import com.obtaren.order.widget.OrderSkuCountView
import dealer.DealerMode
import search.AnalyticsTracker
import garverix.gone
import garverix.visible

class OrderGoodsProvider(private val rechargeEnabled: Boolean = false) :
    BaseItemProvider<OrderGoods, BaseViewHolder>() {
    private fun bindSkuCount(helper: BaseViewHolder, goods: OrderGoods) {
        val skuCount = helper.getView<OrderSkuCountView>(R.id.order_sku_count_view)
        // A dealer-store row hides the count view entirely, so its specs and buyNum are not shown.
        val dealerStore = DealerMode.isDealerStore(goods.storeId)
        if (dealerStore) {
            gone(skuCount)
        } else {
            visible(skuCount)
            skuCount.setSkuInfo(goods.goodsFullSpecs, goods.buyNum)
        }
    }

    private fun bindRechargeMobile(helper: BaseViewHolder, goods: OrderGoods) {
        val tvRecharge = helper.getView<TextView>(R.id.tv_recharge_mobile)
        if (goods.orderType == 5 || goods.orderType == 13 || goods.orderType == 10) {
            visible(tvRecharge)
            // Text is the label, a colon, then the number, for example "<label>:<rechargeMobile>".
            tvRecharge.text =
                mContext.getString(R.string.string_recharge_mobile) + ":" + goods.rechargeMobile
        } else {
            gone(tvRecharge)
        }
    }

    private fun onGoodsClick(goods: OrderGoods) {
        // The order of checks matters. Type 13 is caught by the second branch, so it never reaches
        // navigateRecharge.
        if (goods.orderType == 4) {
            openWebUrl(goods.shipUrl, true)
        } else if (goods.orderType == 12 || goods.orderType == 13 || DealerMode.isDealerStore(goods.storeId)) {
            openWebUrl(goods.orderInfoUrl, true)
        } else if (rechargeEnabled) {
            navigateRecharge(goods)
        } else {
            AnalyticsTracker.trackOrderEvent(goods.orderId)
        }
    }

    /**
     * Types 5 and 10 open the same eload route and differ only in the "boolean" extra (true vs
     * false). Type 7 opens the steam route. Any other type only tracks a goods event.
     */
    private fun navigateRecharge(goods: OrderGoods) {
        if (goods.orderType == 5) {
            ARouter.getInstance()
                .build("/recharge/eload")
                .withBoolean("boolean", true)
                .withString("mobile", goods.rechargeMobile)
                .navigation()
        } else if (goods.orderType == 10) {
            ARouter.getInstance()
                .build("/recharge/eload")
                .withBoolean("boolean", false)
                .withString("mobile", goods.rechargeMobile)
                .navigation()
        } else if (goods.orderType == 7) {
            ARouter.getInstance()
                .build("/recharge/steam")
                .navigation()
        } else {
            AnalyticsTracker.trackGoodsEvent(goods.commonId, TrackEvent.订单详情_商品详情)
        }
    }

    /**
     * newTask is passed through as the route's "boolean" extra. Every caller here passes true.
     */
    private fun openWebUrl(url: String, newTask: Boolean) {
        ARouter.getInstance()
            .build("/webview/jumpUrl")
            .withString("url", url)
            .withBoolean("boolean", newTask)
            .navigation()
    }

    private fun onRowClick(goods: OrderGoods, v: View) {
        onGoodsClick(goods)
    }

    override fun viewType(): Int {
        return HashCache.getHashCode("TYPE_ORDER_NORMAL_GOODS_ITEM").toInt()
    }

    override fun layout(): Int {
        return R.layout.item_order_goods
    }

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, goods: OrderGoods?, position: Int) {
        // A null item leaves the recycled views as they were.
        goods ?: return
        val goodsView = helper.getView<View>(R.id.order_sku_base_info_view) as OrderSkuBaseInfoView
        goodsView.setOrderListData(goods)
        bindRechargeMobile(helper, goods)
        bindRechargeMobile(helper, goods)
        bindSkuCount(helper, goods)
        // Clicks are taken on the ll_list_click container, not on the whole item view.
        helper.getView<LinearLayout>(R.id.ll_list_click).setOnClickListener { view ->
            onRowClick(
                goods,
                view
            )
        }
    }


}
