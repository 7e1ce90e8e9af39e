package app.tracking

import android.os.Bundle
import analytics.AnalyticsTracker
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
        // The Bundle keys "分类ID" and "标题" are the property names sent with this event; renaming
        // them changes what analytics receives.
        val props = android.os.Bundle().apply {
            putString("分类ID", menuId)
            putString("标题", menuName)
        }
        AnalyticsTracker.logBundleEvent(TrackEvent.点击左边分类, props)
    }
}
