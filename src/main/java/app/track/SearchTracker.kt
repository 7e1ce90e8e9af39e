/*
 * Logs search, sort and filter actions: each function builds a fresh Bundle keyed by Chinese
 * labels and passes it to AnalyticsTracker.logEvent with the matching TrackEvent. EventValue
 * arguments are logged by their name property. No state is kept between calls, so they can be
 * called in any order.
 */
package app.track

import analytics.AnalyticsTracker
import analytics.EventValue
import analytics.TrackEvent
import android.os.Bundle
import android.text.TextUtils

object SearchTracker {

    fun trackSort(sort: EventValue) {
        val map = Bundle()
        map.putString("排序方式", sort.name)
        AnalyticsTracker.logEvent(TrackEvent.商品排序, map)
    }

    fun trackSearch(method: EventValue, content: String) {
        val map = Bundle()
        map.putString("搜索方式", method.name)
        map.putString("搜索内容", content)
        AnalyticsTracker.logEvent(TrackEvent.商品搜索, map)
    }

    fun trackFilter(
        priceRange: String,
        秒杀: EventValue,
        优惠券: EventValue,
        赠品: EventValue,
        is3Days: EventValue,
        免运费: EventValue,
        isGlobalMart: EventValue,
        fl: String?
    ) {
        val map = Bundle()
        // An empty price range omits the key entirely instead of logging a blank value.
        if (!TextUtils.isEmpty(priceRange)) {
            map.putString("价格范围", priceRange)
        }
        map.putString("秒杀", 秒杀.name)
        map.putString("优惠券", 优惠券.name)
        map.putString("赠品", 赠品.name)
        // The 3-day flag is logged under the key "_3Days".
        map.putString("_3Days", is3Days.name)
        map.putString("免运费", 免运费.name)
        map.putString("GlobalMart", isGlobalMart.name)
        // TextUtils.isEmpty is true for null as well as empty, so fl is non-null whenever the !!
        // below runs, and a missing category leaves the key out.
        if (!TextUtils.isEmpty(fl)) {
            map.putString("分类", fl!!)
        }
        AnalyticsTracker.logEvent(TrackEvent.商品筛选, map)
    }

    fun trackShopSort(sort: EventValue) {
        val map = Bundle()
        map.putString("排序方式", sort.name)
        AnalyticsTracker.logEvent(TrackEvent.店铺排序, map)
    }

    fun trackShopSearch(content: String) {
        val map = Bundle()
        map.putString("搜索内容", content)
        AnalyticsTracker.logEvent(TrackEvent.店铺搜索, map)
    }

    fun trackOpenSearch(pageName: EventValue) {
        val map = Bundle()
        map.putString("来源", pageName.name)
        AnalyticsTracker.logEvent(TrackEvent.打开搜索, map)
    }

}
