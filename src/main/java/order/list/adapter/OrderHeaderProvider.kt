/*
 * Item provider for an order's header row in the order list. It shows the store name, the store
 * arrow and the order status, and makes the store area open a page chosen by navigateOrderAction.
 * That method sits in the companion object so it can be called without a provider instance.
 */
package order.list.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.util.HashCache
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.obtaren.order.list.bean.ListOrderHeader
import dealer.DealerMode
import order.R
import router.RouterHelper
import search.AnalyticsTracker
import status.OrderStatusTipBinder
import garverix.gone
import garverix.visible

class OrderHeaderProvider : BaseItemProvider<ListOrderHeader, BaseViewHolder>() {

    override fun viewType(): Int = HashCache.get("TYPE_LIST_ORDER_HEADER_ITEM").toInt()

    override fun layout(): Int = R.layout.sub_order_list_item_header

    override fun convert(helper: BaseViewHolder, data: ListOrderHeader?, position: Int) {
        if (data == null) return
        bindStoreName(helper, data)
        bindStoreArrow(helper, data)
        bindOrderStatus(helper, data)
        helper.getView<LinearLayout>(R.id.subLayoutStoreInfo)
            .setOnClickListener { onHeaderClick(data, it) }
    }

    private fun bindStoreName(holder: BaseViewHolder, data: ListOrderHeader) {
        // Order type 4 shows a fixed payment-method string in place of the store name.
        when (data.orderType) {
            4 -> {
                holder.getView<TextView>(R.id.textStoreName)
                    .text = mContext.getString(R.string.spa_payment_method_1)
            }
            else -> {
                holder.getView<TextView>(R.id.textStoreName).text = data.storeName
            }
        }
    }

    private fun bindStoreArrow(holder: BaseViewHolder, data: ListOrderHeader) {
        val storeArrow = holder.getView<ImageView>(R.id.imageStoreArrow)
        // The arrow is hidden in exactly the cases where navigateOrderAction returns without
        // navigating for the dealer's own store, types 11 to 13, or parentId 1; keep both in
        // step.
        if (DealerMode.isDealerStore(data.storeId) ||
            12 == data.orderType ||
            11 == data.orderType ||
            13 == data.orderType ||
            data.parentId == 1
        ) {
            storeArrow.gone()
        } else {
            storeArrow.visible()
        }
    }

    /**
     * When the order tip is enabled, OrderStatusTipBinder sets the text from the tip code;
     * otherwise the raw orderStateName is shown.
     */
    private fun bindOrderStatus(holder: BaseViewHolder, data: ListOrderHeader) {
        val textStatus = holder.getView<TextView>(R.id.textOrderStatus)
        if (DealerMode.isOrderTipEnabled()) {
            OrderStatusTipBinder.bind(textStatus, data.orderStatusTipCode)
        } else {
            textStatus.text = data.orderStateName
        }
    }

    private fun onHeaderClick(data: ListOrderHeader, view: View) {
        navigateOrderAction(data)
    }

    companion object {
        /**
         * The checks run in order: parentId 1, then the dealer's own store, then the order type.
         * Any of these can return without navigating.
         */
        fun navigateOrderAction(data: ListOrderHeader) {
            if (data.parentId == 1) {
                return
            }
            if (DealerMode.isDealerStore(data.storeId)) {
                return
            }
            // Only types 7, 10 and 5 build a postcard. Type 10 opens the eload page with the
            // boolean false and type 5 with true, both passing rechargeMobile; type 7 opens the
            // steam recharge page.
            val postcard = when (data.orderType) {
                11, 12, 13 -> {
                    return
                }
                7 -> RouterHelper.getInstance().build("/recharge/steam")
                10 -> RouterHelper.getInstance().build("/recharge/eload")
                    .withString("mobile", data.rechargeMobile)
                    .withBoolean("boolean", false)
                5 -> RouterHelper.getInstance().build("/recharge/eload")
                    .withString(
                        "mobile", data.rechargeMobile
                    )
                    .withBoolean("boolean", true)
                else -> {
                    // Other types open the store's page.
                    AnalyticsTracker.goToStore(data.storeId)
                    return
                }
            }
            // Reached only for types 7, 10 and 5, since every other case returned inside the when.
            postcard.navigation()
        }
    }

}
