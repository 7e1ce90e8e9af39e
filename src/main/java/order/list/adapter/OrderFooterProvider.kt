/*
 * Item provider for an order's footer row in the order list. It shows the total, binds the action
 * button panel to the listener given in the constructor, and shows or hides a split-order note.
 */
package order.list.adapter

import android.widget.TextView
import app.util.HashCache
import app.util.NumberFormatter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.obtaren.order.list.bean.ListOrderFooter
import com.obtaren.order.widget.OrderActionBtnLayout
import order.R
import garverix.gone
import garverix.setHtmlText
import garverix.visible

class OrderFooterProvider(private val onOrderBtnClickListener: OrderActionBtnLayout.OrderBtnClickListener) :
    BaseItemProvider<ListOrderFooter, BaseViewHolder>() {

    override fun viewType(): Int = HashCache.get("TYPE_LIST_ORDER_FOOTER_ITEM").toInt()

    override fun layout(): Int = R.layout.sub_order_list_item_footer

    override fun convert(helper: BaseViewHolder, data: ListOrderFooter?, position: Int) {
        if (data == null) return
        // The label is the total string directly followed by the formatted orderTotalPrice.
        helper.getView<TextView>(R.id.textTotalAmount)
            .text = (mContext.getString(R.string.spa_total) + NumberFormatter.formatLong(data.orderTotalPrice))
        // Button clicks go to the listener passed in the constructor, and isNeverShowDelBtn
        // controls the delete button.
        helper.getView<OrderActionBtnLayout>(R.id.layoutActionBtnPanel)
            .bind(data, false, onOrderBtnClickListener, data.isNeverShowDelBtn())
        val tvSubOrderInfo = helper.getView<TextView>(R.id.textGroupInfo)
        // The note needs both conditions. For example, splitNum 3 with orderDeleteState 2 shows
        // the note with 3, while splitNum 3 with state 1 hides it. It is hidden explicitly for
        // recycled holders.
        if (data.splitNum > 0 && data.orderDeleteState == 2) {
            setHtmlText(tvSubOrderInfo, R.string.spa_confirm_order_shipping_info_multi_4, data.splitNum)
            tvSubOrderInfo.visible()
        } else {
            tvSubOrderInfo.gone()
        }
    }

}
