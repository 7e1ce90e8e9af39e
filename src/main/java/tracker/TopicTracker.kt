/*
 * Singleton that sends topic and ad analytics events. trackEvent reads a source and module that
 * callers must store first through the setter methods, plus optional extra data; because this is
 * an object, that state is shared by every caller. The other track methods log a single event
 * straight away from their arguments.
 */
package tracker

import analytics.AnalyticsTracker
import analytics.EventValue
import analytics.TrackEvent
import android.os.Bundle
import android.text.TextUtils

object TopicTracker {

    /**
     * Returns the object itself, so instance.x and x reach the same state.
     */
    val instance get() = this

    private var source: EventValue? = null

    private var module: EventValue? = null

    private var data: String? = null

    fun setEventData(data: String?) {
        this.data = data
    }

    fun setPageName(source: EventValue?) {
        this.source = source
    }

    /**
     * All these aliases write the same field, so the last call before trackEvent wins.
     */
    fun setPage(source: EventValue?) = setPageName(source)
    fun setSourcePage(source: EventValue?) = setPageName(source)
    fun trackPage(source: EventValue?) = setPageName(source)
    fun trackClick(source: EventValue?) = setPageName(source)

    fun setEventValue(module: EventValue?) {
        this.module = module
    }

    fun setEvent(module: EventValue?) = setEventValue(module)
    fun setSourceModule(module: EventValue?) = setEventValue(module)
    fun trackElement(module: EventValue?) = setEventValue(module)

    /**
     * Logs the ad jump only when both source and module were set beforehand,
     * then clears the stored source, module and data.
     */
    fun trackEvent(类型: EventValue) {
        val bundle = Bundle()
        // A missing source or module returns before logging, and in that case the stored fields
        // are kept rather than cleared.
        bundle.putString("来源", source?.name ?: return)
        bundle.putString("模块", module?.name ?: return)
        bundle.putString("类型", 类型.name)
        // Null or empty data is left out of the bundle entirely.
        if (!TextUtils.isEmpty(data)) {
            bundle.putString("数据", data)
        }
        AnalyticsTracker.logEvent(TrackEvent.广告跳转, bundle)
        // Clearing happens only after a successful log, so each ad jump needs a fresh page name
        // and event value.
        source = null
        module = null
        data = null
    }

    fun track(内容: EventValue) {
        val bundle = Bundle().apply {
            putString("内容", 内容.name)
        }
        AnalyticsTracker.logEvent(TrackEvent.扫一扫, bundle)
    }

    fun trackTabClick(topicId: String, topicName: String) {
        val bundle = Bundle()
        bundle.putString("专题ID", topicId)
        bundle.putString("标题", topicName)
        AnalyticsTracker.logEvent(TrackEvent.点击专题菜单, bundle)
    }

    fun trackScrollRefresh() {
        // Logged with no bundle, so the event carries no parameters.
        AnalyticsTracker.logEvent(TrackEvent.滑动专题菜单, null)
    }

    fun trackPageSelected(topicId: String, topicName: String) {
        val bundle = Bundle()
        bundle.putString("专题ID", topicId)
        bundle.putString("标题", topicName)
        AnalyticsTracker.logEvent(TrackEvent.滑动切换专题, bundle)
    }

}
