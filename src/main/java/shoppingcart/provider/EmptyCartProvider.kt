/*
 * Registers the empty-cart layout under the view type taken from ShoppingCartEmpty.TYPE. Its
 * convert binds nothing, because everything that row shows comes from the layout itself.
 */
package shoppingcart.provider

import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.obtaren.shoppingcart.bean.ShoppingCartEmpty
import shoppingcart.res.LayoutIds
import app.util.HashCache

/**
 * 购物车空布局
 */
class EmptyCartProvider : BaseItemProvider<ShoppingCartEmpty, BaseViewHolder>() {

    override fun viewType(): Int {
        return HashCache.get(ShoppingCartEmpty.TYPE).toInt()
    }

    override fun layout(): Int {
        return LayoutIds.item_shopping_cart_empty
    }

    override fun convert(
        helper: BaseViewHolder,
        item: ShoppingCartEmpty?,
        position: Int
    ) {
    }
}
