/*
 * Binds an OrderHeader row, whose only content is the store-name text. Order type 4 shows a fixed
 * string resource in place of the header's storeName. Every other type shows storeName as given.
 */
package app.order.adapter

import android.widget.TextView
import app.util.HashCache
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.obtaren.order.R
import com.obtaren.order.bean.OrderHeader

class OrderHeaderProvider : BaseItemProvider<OrderHeader, BaseViewHolder>() {
    private fun bindStoreName(helper: BaseViewHolder, header: OrderHeader) {
        // Both branches set the text, so a reused row never keeps a previous header's name.
        if (header.orderType == 4) {
            helper.getView<TextView>(R.id.tv_store_name).text =
                mContext.getString(R.string.string_order_store_name)
        } else {
            helper.getView<TextView>(R.id.tv_store_name).text = header.storeName
        }
    }

    override fun viewType(): Int {
        // Row type id comes from HashCache for this provider's fixed key.
        return HashCache.getHashCode("TYPE_ORDER_HEADER_ITEM").toInt()
    }

    override fun layout(): Int {
        return R.layout.item_order_header
    }

    override fun convert(helper: BaseViewHolder, header: OrderHeader?, position: Int) {
        header ?: return
        bindStoreName(helper, header)
    }
}
