/*
 * Item provider for a multi-type order list that draws a delivery info card. Its view type is
 * looked up in HashCache under a fixed key, and convert skips null items. bindDeliveryInfo makes
 * one branch decision, split order without a shipping number or not, which sets the card text, the
 * visibility of the pickup code and the click action together.
 */
package order.list.adapter

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.util.HashCache
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.obtaren.order.list.bean.ListOrderDeliveryInfo
import order.R
import router.RouterHelper
import search.AnalyticsTracker
import garverix.gone
import garverix.visible

class OrderDeliveryInfoProvider : BaseItemProvider<ListOrderDeliveryInfo, BaseViewHolder>() {

    override fun viewType(): Int = HashCache.get("TYPE_LIST_ORDER_DELIVERY_ITEM").toInt()

    override fun layout(): Int = R.layout.sub_order_list_item_delivery

    override fun convert(helper: BaseViewHolder, data: ListOrderDeliveryInfo?, position: Int) {
        if (data == null) return
        bindDeliveryInfo(helper, data)
    }


    /**
     * Each branch sets the pickup-code row's visibility explicitly, because a recycled holder may
     * still show the state of an earlier item.
     */
    private fun bindDeliveryInfo(holder: BaseViewHolder, data: ListOrderDeliveryInfo) {

        val cardView = holder.getView<LinearLayout>(R.id.cardDeliveryInfo)

        val shippingTextView = holder.getView<TextView>(R.id.textShippingInfo)
        val ladingCodeTextView = holder.getView<TextView>(R.id.textLadingCode)
        val llPickUpCode = holder.getView<LinearLayout>(R.id.subLayoutLadingCode)

        // A split order with no shipping number yet has no tracking to open, so the card shows a
        // notice text and a click opens the parent order with its split orders.
        val clickListener = if (data.splitNum > 0 && data.shipSn.isNullOrEmpty()) {
            shippingTextView.text = this.mContext.getString(
                if (data.isCashOnDeliveryOrder)
                    R.string.spa_confirm_order_shipping_info_multi_15
                else
                    R.string.spa_confirm_order_shipping_info_multi_14
            )
            llPickUpCode.gone()
            View.OnClickListener {
                callDeliveryPhone(data, it)
            }
        } else {

            // Cash on delivery and other orders use different templates, and both insert shipSn.
            shippingTextView.text = if (data.isCashOnDeliveryOrder) {
                this.mContext.getString(R.string.spa_confirm_order_shipping_info_multi_12, data.shipSn)
            } else {
                this.mContext.getString(R.string.spa_confirm_order_shipping_info_multi_13, data.shipSn)
            }

            // The pickup code is shown only for orders that are not cash on delivery.
            if (data.isCashOnDeliveryOrder) {
                llPickUpCode.gone()
            } else {
                llPickUpCode.visible()
                ladingCodeTextView.text = data.ladingCode
            }

            View.OnClickListener {
                openDeliveryInfo(data, it)
            }

        }

        cardView.setOnClickListener(clickListener)
    }

    /**
     * Only reports the parent order's id through AnalyticsTracker.goToMasterOrderDetail; the view
     * is unused.
     */
    private fun callDeliveryPhone(data: ListOrderDeliveryInfo, view: View?) {
        AnalyticsTracker.goToMasterOrderDetail(data.orderId)
    }

    /**
     * A null shipSn or shipCode is sent as an empty string. orderId takes childOrdersId unless it
     * is empty or "0"; for example, a childOrdersId of "0" sends the item's own orderId.
     */
    private fun openDeliveryInfo(data: ListOrderDeliveryInfo, view: View) {
        RouterHelper.getInstance()
            .build("/order/deliveryInfo")
            .withString("shipSn", data.shipSn ?: "")
            .withString("shipCode", data.shipCode ?: "")
            .withString(
                "orderId",
                if (TextUtils.isEmpty(data.childOrdersId) || "0" == data.childOrdersId)
                    data.orderId
                else
                    data.childOrdersId
            )
            .withBoolean("isCashOnDelivery", data.isCashOnDeliveryOrder)
            .navigation()
    }


}
