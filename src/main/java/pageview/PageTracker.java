package pageview;

import statistics.StatisticsManager;

/**
 * Records a page view (a screen, dialog or tab) under its display name and its class name.
 */
public final class PageTracker {

    /**
     * Only static helpers, so the class is never created.
     */
    private PageTracker() {
    }

    public static void trackPageView(String pageName, String className) {
        StatisticsManager.INSTANCE.trackPageResume(pageName, className);
    }

    /**
     * Same as trackPageView: both names report through StatisticsManager.trackPageResume.
     */
    public static void trackPage(String pageName, String className) {
        trackPageView(pageName, className);
    }
}
