/*
 * Shows the free-shipping line in the cart list, choosing one of three messages from the item's
 * money and fullReduction. If money is 0 or less, the threshold text is shown. If money is above 0
 * and still below fullReduction, an HTML-formatted message shows the gap. If money is above 0 and
 * has reached fullReduction, the reached text is shown. Amounts are formatted with NumberFormatter
 * and prefixed with the money_ks currency string.
 */
package shoppingcart.provider

import android.widget.TextView
import androidx.core.text.HtmlCompat
import app.util.HashCache
import app.util.LanguageUtils
import app.util.NumberFormatter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.obtaren.shoppingcart.bean.FreeShipping
import shoppingcart.res.LayoutIds
import shoppingcart.res.ShoppingCartStrings
import shoppingcart.res.ViewIds

/**
 * 免邮提示
 */
class FreeShippingProvider : BaseItemProvider<FreeShipping, BaseViewHolder>() {
    override fun viewType(): Int {
        return HashCache.get(FreeShipping.TYPE).toInt()
    }

    override fun layout(): Int {
        return LayoutIds.item_shopping_cart_free_shipping
    }

    override fun convert(
        helper: BaseViewHolder,
        item: FreeShipping?,
        position: Int
    ) {
        if (item == null) {
            return
        }
        helper.getView<TextView>(ViewIds.tvFreeShipping).run {
            text =
                    if (item.money > 0) {
                        // Example: fullReduction 50000 and money 30000 give a gap of 20000. A gap
                        // of 0 or less means the threshold has been reached.
                        val gap: Long = item.fullReduction - item.money
                        if (gap > 0) {
                            HtmlCompat.fromHtml(
                                if ("my" == LanguageUtils.getLanguage() ||
                                    LanguageUtils.getLanguage() == "my-MM"
                                ) {
                                    mContext.getString(
                                        ShoppingCartStrings.free_shipping_gap, mContext.getString(
                                            ShoppingCartStrings.money_ks
                                        ) + NumberFormatter.formatLong(item.fullReduction),
                                        mContext.getString(ShoppingCartStrings.money_ks) + NumberFormatter.formatLong(gap)
                                    )
                                } else {
                                    mContext.getString(
                                        ShoppingCartStrings.free_shipping_gap, mContext.getString(
                                            ShoppingCartStrings.money_ks
                                        ) + NumberFormatter.formatLong(gap),
                                        mContext.getString(ShoppingCartStrings.money_ks) + NumberFormatter.formatLong(
                                            item.fullReduction
                                        )
                                    )
                                },
                                0
                            )
                        } else {
                            mContext.getString(ShoppingCartStrings.free_shipping_reached)
                        }
                    } else {
                        // Reached when money is 0 or less, so only the threshold is shown and no
                        // gap is worked out.
                        mContext.getString(
                            ShoppingCartStrings.free_shipping_threshold,
                            mContext.getString(ShoppingCartStrings.money_ks) + NumberFormatter.formatLong(item.fullReduction)
                        )
                    }
        }
    }

}
