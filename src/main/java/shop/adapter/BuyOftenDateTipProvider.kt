/*
 * Binds a date-tip row in a multi-type list adapter by copying the item's tip into one text view.
 * A null item leaves the recycled row as it was.
 */
package shop.adapter

import android.widget.TextView
import app.util.HashCache
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.obtaren.shoppingcart.bean.BuyOftenDateTip
import shop.res.LayoutIds
import shop.res.ViewIds

class BuyOftenDateTipProvider : BaseItemProvider<BuyOftenDateTip, BaseViewHolder>() {
    /**
     * The adapter picks this provider by its view type, so the value, taken from HashCache for a
     * fixed key, has to differ from the other providers' types.
     */
    override fun viewType(): Int = HashCache.get("BuyOftenDateTip").toInt()

    override fun layout(): Int = LayoutIds.itemBuyOftenDateTip

    override fun convert(helper: BaseViewHolder, data: BuyOftenDateTip?, position: Int) {
        if (data == null) return
        helper.getView<TextView>(ViewIds.tvDateTip).text = data.tip
    }
}
