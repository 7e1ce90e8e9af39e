package app.order.adapter

import android.view.View
import app.util.DateUtils
import app.util.HashCache
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.obtaren.order.R
import com.obtaren.order.bean.TakeOutSpec
import com.obtaren.order.widget.OrderSkuCountView
import search.AnalyticsTracker

/**
 * Binds a TakeOutSpec row into an OrderSkuCountView. The text is a slash-formatted riceBoxTime
 * followed by a meal label, next to buyNum. Tapping the row tracks an order event for the spec's
 * orderId.
 */
class TakeOutSpecProvider : BaseItemProvider<TakeOutSpec, BaseViewHolder>() {

    private fun onSpecClick(spec: TakeOutSpec, v: View) {
        AnalyticsTracker.trackOrderEvent(spec.orderId)
    }

    /**
     * mealType 0 gives no label, 1 gives the lunch string, and any other value gives the night
     * string.
     */
    private fun mealTypeLabel(spec: TakeOutSpec): String {
        if (spec.mealType == 0) {
            return ""
        }
        return mContext.getString(if (spec.mealType == 1) R.string.string_lunch else R.string.string_night)
    }

    override fun viewType(): Int {
        return HashCache.getHashCode("TYPE_ORDER_TAKE_OUT_SPEC_ITEM").toInt()
    }

    override fun layout(): Int {
        return R.layout.item_order_take_out_spec
    }

    override fun convert(helper: BaseViewHolder, spec: TakeOutSpec?, position: Int) {
        spec ?: return
        val view = helper.getView<OrderSkuCountView>(R.id.order_sku_count_view)
        // The space is always added, so with mealType 0 the text ends in a trailing space after
        // the date.
        view.setSkuInfo(
            DateUtils.formatDateAsSlashes(spec.riceBoxTime) + " " + mealTypeLabel(spec),
            spec.buyNum
        )
        view.setOnClickListener { v -> onSpecClick(spec, v) }
    }

}
