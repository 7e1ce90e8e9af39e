/*
 * Renders an OrderDetailKM entry in a multi-type list. It shows a trailing spacer only for the
 * last entry and fills a container with one inflated row per kmList item, each showing an id and a
 * localized value. The view type comes from a fixed key string, so it is the same on every call.
 */
package app.order.provider

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.obtaren.order.detail.adapter.bean.OrderDetailKM
import app.ids.secondary.DrawableAltIds
import app.ids.secondary.LayoutIds
import app.util.HashCache
import app.util.LanguageUtils

class OrderDetailKmProvider : BaseItemProvider<OrderDetailKM, BaseViewHolder>() {

    override fun viewType(): Int = HashCache.getHashCode("TYPE_DETAIL_ORDER_KM_ITEM")

    override fun layout(): Int = LayoutIds.itemOrderDetailKm

    override fun convert(helper: BaseViewHolder, km: OrderDetailKM?, position: Int) {
        km ?: return
        helper.getView<View>(DrawableAltIds.lastItemSpace).visibility = if (km.isLast) View.VISIBLE else View.GONE
        val container = helper.getView<LinearLayout>(DrawableAltIds.kmContainer)
        // Views are recycled, so old rows are cleared first; without this, rows from earlier
        // bindings would pile up.
        container.removeAllViews()

        km.kmList.forEach {
            // Inflating with a null parent means the row root's layout attributes are not applied.
            val view = LayoutInflater.from(mContext).inflate(LayoutIds.itemOrderDetailKmRow, null)
            view.findViewById<TextView>(DrawableAltIds.kmIdText)!!.text = it.id
            view.findViewById<TextView>(DrawableAltIds.kmValueText)!!.run {
                text = it.value
                // The text is set first and then shown in the chosen language's script.
                text = LanguageUtils.localize(it.value)
            }
            container.addView(view)
        }
    }
}
