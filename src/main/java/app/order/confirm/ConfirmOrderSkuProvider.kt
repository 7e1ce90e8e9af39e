/*
 * Binds one SKU row of the order confirmation list. convert hides the quantity view for dealer
 * stores, shows a pre-sale block when allowSend is 0, and hands the remaining fields to
 * OrderSkuBaseInfoView.
 */
package app.order.confirm

import android.view.View
import android.widget.RelativeLayout
import dealer.DealerMode
import app.ids.secondary.DrawableAltIds
import app.ids.secondary.LayoutIds
import app.util.HashCache
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.obtaren.order.confirm.adapter.bean.ConfirmOrderSku
import com.obtaren.order.widget.OrderSkuBaseInfoView
import com.obtaren.order.widget.OrderSkuCountView
import garverix.gone
import garverix.visible

class ConfirmOrderSkuProvider : BaseItemProvider<ConfirmOrderSku, BaseViewHolder>() {

    private fun bindSkuCount(helper: BaseViewHolder, orderSku: ConfirmOrderSku) {
        val countView: OrderSkuCountView =
            helper.getView(DrawableAltIds.orderSkuCountView)
        // Dealer stores get no count view; every other store shows spec and count. Both branches
        // set visibility, so recycled rows are reset.
        if (DealerMode.isDealerStore(orderSku.storeId)) {
            gone(countView)
        } else {
            visible(countView)
            countView.setSkuInfo(orderSku.spec, orderSku.count)
        }
    }

    private fun bindAllowSend(helper: BaseViewHolder, orderSku: ConfirmOrderSku) {
        val rlPreSale: RelativeLayout = helper.getView(DrawableAltIds.rlPreSale)
        // Only the value 0 shows the pre-sale block; any other value, such as 1, hides it.
        if (orderSku.allowSend == 0) {
            rlPreSale.visibility = View.VISIBLE
        } else {
            rlPreSale.visibility = View.GONE
        }
    }

    override fun convert(helper: BaseViewHolder, orderSku: ConfirmOrderSku?, position: Int) {
        if (orderSku == null) return
        bindSkuCount(helper, orderSku)
        bindAllowSend(helper, orderSku)
        helper.getView<OrderSkuBaseInfoView>(DrawableAltIds.orderSkuBaseInfoView)
            .setConfirmOrderData(orderSku)
    }

    override fun layout(): Int {
        return LayoutIds.layoutConfirmOrderSku
    }

    override fun viewType(): Int {
        // The view type comes from a HashCache lookup by key, parsed to Int.
        return HashCache.get("TYPE_CONFIRM_ORDER_SKU_ITEM").toInt()
    }
}
