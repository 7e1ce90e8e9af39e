/*
 * Base activity that reports each resume to StatisticsManager with getPageName, empty unless
 * overridden, and its runtime class's simple name.
 */
package com.obtaren.common.base;

import com.obtaren.base.BaseActivity;

import statistics.StatisticsManager;

public class ZegoActivity extends BaseActivity {

    public String getPageName() {
        return "";
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatisticsManager.INSTANCE.trackPageResume(getPageName(), this.getClass().getSimpleName());
    }
}
