/*
 * Supplies a row type that only inflates item_order_line and binds no data. Its view type comes
 * from HashCache like the other order providers.
 */
package app.order.adapter

import app.util.HashCache
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.obtaren.order.R
import com.obtaren.order.bean.OrderLine

class OrderLineProvider : BaseItemProvider<OrderLine, BaseViewHolder>() {
    override fun viewType(): Int {
        return HashCache.getHashCode("TYPE_ORDER_LINE_ITEM").toInt()
    }

    override fun layout(): Int {
        return R.layout.item_order_line
    }

    override fun convert(helper: BaseViewHolder, line: OrderLine?, position: Int) {
        // Nothing to bind for this item.
    }
}
