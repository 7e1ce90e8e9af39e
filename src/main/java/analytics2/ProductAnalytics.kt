/*
 * Logs goods analytics through AnalyticsTracker: trackEvent passes a prepared event straight on,
 * and trackProductView packs the viewed goods into a Bundle logged under the name of
 * EventValue.商品详情.
 */
package analytics2

import analytics.AnalyticsTracker
import analytics.EventValue
import analytics.TrackEvent
import android.os.Bundle

/**
 * Goods analytics: the event that led to a goods detail page, and the goods viewed there.
 */
object ProductAnalytics {

    /**
     * A static field holding the object itself, so Java callers can use ProductAnalytics.instance.
     */
    @JvmField
    val instance = this

    fun trackEvent(event: TrackEvent) {
        AnalyticsTracker.logEvent(event)
    }

    fun trackProductView(
        goodsType: EventValue,
        promotion: EventValue,
        commonId: String?,
        price: String,
        delivery: EventValue
    ) {
        val bundle = Bundle()
        bundle.putString("商品类型", goodsType.name)
        bundle.putString("秒杀", promotion.name)
        // commonId may be null; putString then stores a null value under 商品ID.
        bundle.putString("商品ID", commonId)
        bundle.putString("价格", price)
        bundle.putString("配送", delivery.name)
        AnalyticsTracker.logNamedEvent(EventValue.商品详情.name, bundle)
    }
}
