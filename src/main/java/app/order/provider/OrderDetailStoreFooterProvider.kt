/*
 * Renders the store footer of an order detail list. It binds the footer data into OrderInfoView
 * and wires two actions. Customer service routes to "/im/cs" through ARouter with the storeId.
 * Call store asks for confirmation in a ConfirmDialog, and on confirm dials through
 * LanguageUtils.callPhone using the host Activity.
 */
package app.order.provider

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.obtaren.order.detail.adapter.bean.OrderDetailStoreFooter
import com.obtaren.order.widget.OrderInfoView
import app.dialog3.ConfirmDialog
import app.ids.secondary.DrawableAltIds
import app.ids.secondary.LayoutIds
import app.util.HashCache
import app.util.LanguageUtils

class OrderDetailStoreFooterProvider : BaseItemProvider<OrderDetailStoreFooter, BaseViewHolder>() {

    override fun viewType(): Int = HashCache.getHashCode("TYPE_DETAIL_ORDER_STORE_FOOTER_ITEM")

    override fun layout(): Int = LayoutIds.itemOrderDetailStoreFooter

    override fun convert(helper: BaseViewHolder, footer: OrderDetailStoreFooter?, position: Int) {
        footer ?: return
        helper.getView<OrderInfoView>(DrawableAltIds.orderInfoView)
            .bindOrderDetailFooter(footer)

        // Listeners are set again on each bind so they capture the current footer, not the one
        // from a recycled holder.
        helper.getView<LinearLayout>(DrawableAltIds.customerServiceLayout)
            .setOnClickListener { view -> onImClick(footer, view) }

        helper.getView<LinearLayout>(DrawableAltIds.callStoreLayout)
            .setOnClickListener { view -> onCallClick(footer, view) }
    }

    private fun onImClick(footer: OrderDetailStoreFooter, it: View) {
        ARouter.getInstance().build("/im/cs")
            .withString("storeId", footer.storeId)
            .navigation()
    }

    private fun onCallClick(footer: OrderDetailStoreFooter, it: View) {
        // A null or empty phone shows no dialog and gives no feedback.
        footer.storePhone?.let { phone ->
            if (!TextUtils.isEmpty(phone)) {
                ConfirmDialog(mContext)
                    .setTitle("Call $phone")
                    .setConfirmListener(CallConfirmListener(this, phone))
                    .show()
            }
        }
    }

    /**
     * Keeps the provider rather than its context, so mContext is read when the user confirms. That
     * context must be an Activity or the cast fails.
     */
    class CallConfirmListener(
        private val provider: OrderDetailStoreFooterProvider,
        private val phone: String
    ) : ConfirmDialog.ConfirmListener {
        override fun onConfirm() {
            LanguageUtils.callPhone(provider.mContext as Activity, phone)
        }

    }
}
