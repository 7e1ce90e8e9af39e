/*
 * Shows a store group's total as the currency string followed by totalPrice formatted by
 * NumberFormatter.formatLong.
 */
package shoppingcart.provider

import android.widget.TextView
import app.util.HashCache
import app.util.NumberFormatter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.obtaren.shoppingcart.bean.StoreTotalPrice
import res.LayoutIds
import res.ShoppingCartStrings
import res.ViewIds

class StoreTotalPriceProvider: BaseItemProvider<StoreTotalPrice, BaseViewHolder>() {
    override fun convert(helper: BaseViewHolder, data: StoreTotalPrice?, position: Int) {
        if (data == null) {
            return
        }


        // Unlike the goods rows, the currency is read from resources on every bind rather than
        // cached.
        val currency = mContext.getString(ShoppingCartStrings.currency)
        val totalPrice = NumberFormatter.formatLong(data.totalPrice)
        val price = currency + totalPrice
        helper.getView<TextView>(ViewIds.tvTotal).text = price
    }

    override fun layout(): Int = LayoutIds.storeTotal

    /**
     * Must match the view type the adapter gives total rows for this provider to be picked.
     */
    override fun viewType(): Int  = HashCache.get("TYPE_SHOPPING_CART_STORE_TOTAL_PRICE_ITEM").toInt()
}
