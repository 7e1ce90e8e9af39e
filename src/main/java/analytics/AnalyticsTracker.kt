/*
 * Sends events to Firebase Analytics with shared parameters added. init must run first: it stores
 * the application context and an AnalyticsCallback, and both logging methods drop events while
 * that context is null. Each logging path goes through buildParams, then an empty enrichment hook,
 * then FirebaseAnalytics.
 */
package analytics

import android.content.Context
import android.os.Bundle
import app.util.LanguageUtils
import app.util.LogUtils
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * 埋点工具，补充公共参数后上报至 Firebase Analytics。
 */
object AnalyticsTracker {

    private var appContext: Context? = null
    private var callback: AnalyticsCallback? = null

    /**
     * 构建公共事件参数（语言，已登录时再加性别、用户ID）。
     */
    private fun buildParams(bundle: Bundle?): Bundle {
        // A bundle passed in by the caller is reused, not copied, so the shared keys are written
        // into the caller's own object and replace any keys it already had with the same names.
        val params = bundle ?: Bundle()

        // 1. 公共标签：语言
        val language = LanguageUtils.currentLanguage()
        // Only these three exact tags get their own label; any other value falls back to the
        // English label.
        val languageName = when (language) {
            "my" -> "ZWG"
            "my-MM" -> "MM3"
            "zh-Hans" -> "中文"
            else -> "English"
        }
        params.putString("语言", languageName)

        // 2. 公共标签：已登录时的性别、用户ID
        callback?.let {
            if (it.isLoggedIn()) {
                // 已登录：添加性别和用户ID
                val genderVal = when (it.getMemberSex()) {
                    1 -> "男"
                    2 -> "女"
                    else -> "未知"
                }
                params.putString("性别", genderVal)
                params.putString("用户ID", it.userId())
            }
        }

        return params
    }

    /**
     * 初始化埋点上下文。
     */
    fun init(_context: Context, callback: AnalyticsCallback) {
        LogUtils.logError("ShopAnalytics", "初始化")
        // Keeping the application context rather than the one passed in avoids holding an Activity
        // in this process-wide object.
        appContext = _context.applicationContext
        this.callback = callback
    }

    /**
     * 按 Firebase 事件记录。
     *
     * @param event 枚举事件
     */
    fun logEvent(event: TrackEvent, bundle: Bundle? = null) {
        val context = appContext ?: return
        val params = buildParams(bundle)
        // 附加事件专属参数（当前为空实现）
        enrichEvent(event, params)
        val analyticsEventName = event.name
        FirebaseAnalytics.getInstance(context).logEvent(analyticsEventName, params)
    }

    /**
     * 按自定义事件名格式记录。
     *
     * @param event 事件名
     */
    fun logNamedEvent(event: String, bundle: Bundle?) {
        val context = appContext ?: return
        val params = buildParams(bundle)
        // 附加事件专属参数（当前为空实现）
        enrichNamedEvent(event, params)
        FirebaseAnalytics.getInstance(context).logEvent(event, params)
    }

    private fun enrichEvent(event: TrackEvent, bundle: Bundle) {
        // no-op
    }

    private fun enrichNamedEvent(event: String, bundle: Bundle) {
        // no-op
    }
}
