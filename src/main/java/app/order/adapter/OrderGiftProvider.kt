/*
 * Binds an OrderGift row in a multi-type order list. It sets line and arrow visibility and the
 * gift name and count text. It picks a click action from the three constructor flags. showArrow or
 * showDetail tracks a goods-detail event. Otherwise canOpenOrder tracks an order event. With all
 * three flags false, the row has no click listener.
 */
package app.order.adapter

import analytics.TrackEvent
import android.view.View
import app.util.HashCache
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.obtaren.common.widget.GiftItemView
import com.obtaren.order.R
import com.obtaren.order.bean.OrderGift
import search.AnalyticsTracker

class OrderGiftProvider(
    private val showArrow: Boolean = false,
    private val canOpenOrder: Boolean = false,
    private val showDetail: Boolean = false,
) : BaseItemProvider<OrderGift, BaseViewHolder>() {
    private fun onGiftDetailClick(gift: OrderGift, v: View) {
        AnalyticsTracker.trackGoodsEvent(gift.commonId, TrackEvent.订单赠品_商品详情)
    }

    private fun onGiftOrderClick(gift: OrderGift, v: View) {
        AnalyticsTracker.trackOrderEvent(gift.orderId)
    }

    override fun viewType(): Int {
        // Row type id comes from HashCache for a fixed key string and is narrowed to Int. Each
        // provider uses its own key.
        return HashCache.getHashCode("TYPE_ORDER_GIFT_ITEM").toInt()
    }

    override fun layout(): Int {
        return R.layout.item_order_gift
    }

    override fun convert(helper: BaseViewHolder, gift: OrderGift?, position: Int) {
        gift ?: return
        val iv = helper.getView<GiftItemView>(R.id.gift_item_view)
        iv.setTopLineVisibility(if (gift.isShowTopLine) View.VISIBLE else View.GONE)
        iv.setArrowVisibility(if (!showArrow) View.GONE else View.VISIBLE)
        iv.setGiftInfo(
            gift.giftName, mContext.getString(R.string.string_gift_count) + gift.count
        )
        if (showArrow || showDetail) {
            iv.setOnClickListener { v -> onGiftDetailClick(gift, v) }
        } else if (canOpenOrder) {
            iv.setOnClickListener { v -> onGiftOrderClick(gift, v) }
        } else {
            // Clearing is needed because view holders are reused, and a listener from an earlier
            // gift would otherwise stay attached.
            iv.setOnClickListener(null)
        }
    }
}
