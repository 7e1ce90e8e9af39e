package statistics

import analytics.AnalyticsTracker

/**
 * Page views: each screen reports its page name when it resumes.
 */
object StatisticsManager {
    fun trackPageResume(pageName: String?, className: String) {
        // A null or empty page name logs the class name instead.
        AnalyticsTracker.logNamedEvent(if (pageName.isNullOrEmpty()) className else pageName, null)
    }
}
