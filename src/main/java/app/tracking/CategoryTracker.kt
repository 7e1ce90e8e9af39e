/*
 * Logs analytics events for the category page through AnalyticsTracker. Paging and category clicks
 * use TrackEvent constants through logEvent, and the click also sends the menu id and name. The
 * four drop-list methods share trackDropList, which logs a named event string with the source's
 * name and the store id.
 */
package app.tracking

import android.os.Bundle
import analytics.AnalyticsTracker
import analytics.EventValue
import analytics.TrackEvent

/**
 * 商品分类页面埋点追踪器。
 */
object CategoryTracker {

    /**
     * 分类菜单上拉翻页
     */
    @JvmStatic
    fun trackPullUpPaging() {
        AnalyticsTracker.logEvent(TrackEvent.分类菜单上拉翻页)
    }

    /**
     * 分类菜单下拉翻页
     */
    @JvmStatic
    fun trackPullDownPaging() {
        AnalyticsTracker.logEvent(TrackEvent.分类菜单下拉翻页)
    }

    /**
     * 点击左边分类
     *
     * @param menuId   分类 ID
     * @param menuName 分类名称
     */
    @JvmStatic
    fun trackCategoryClick(menuId: String, menuName: String) {
        val props = android.os.Bundle().apply {
            putString("分类ID", menuId)
            putString("标题", menuName)
        }
        AnalyticsTracker.logEvent(TrackEvent.点击左边分类, props)
    }

    // 分类下拉列表（CategoryDropList）：一级、三级分类的展示与滑动，带来源页面和店铺 ID
    @JvmStatic
    fun trackFirstLevelShow(source: EventValue?, storeId: String?) = trackDropList("first_level_category_show", source, storeId)

    @JvmStatic
    fun trackFirstLevelScroll(source: EventValue?, storeId: String?) = trackDropList("first_level_category_scroll", source, storeId)

    @JvmStatic
    fun trackThirdLevelShow(source: EventValue?, storeId: String?) = trackDropList("third_level_category_show", source, storeId)

    @JvmStatic
    fun trackThirdLevelScroll(source: EventValue?, storeId: String?) = trackDropList("third_level_category_scroll", source, storeId)

    /**
     * Event names here are plain strings passed to logNamedEvent, not TrackEvent constants.
     */
    private fun trackDropList(event: String, source: EventValue?, storeId: String?) {
        AnalyticsTracker.logNamedEvent(event, Bundle().apply {
            // A null source or storeId still puts its key into the bundle, with a null value.
            putString("来源", source?.name)
            putString("店铺ID", storeId)
        })
    }
}
