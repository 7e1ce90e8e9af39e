// Small stand-in for the youth Banner 1.4.x API (not served by the registry), written from the app's callers.
package com.youth.banner;

/** Indicator gravity for Banner.setIndicatorGravity. */
public final class BannerConfig {
    public static final int CENTER = 6;

    private BannerConfig() {
    }
}
