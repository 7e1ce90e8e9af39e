/*
 * Base fragment that reports each resume to StatisticsManager with getPageName, empty unless
 * overridden, and its runtime class's simple name.
 */
package com.obtaren.common.base;

import com.obtaren.base.BaseFragment;

import statistics.StatisticsManager;

public class ZegoFragment extends BaseFragment {

    public String getPageName() {
        return "";
    }

    @Override
    public void onResume() {
        super.onResume();
        StatisticsManager.INSTANCE.trackPageResume(getPageName(), this.getClass().getSimpleName());
    }
}
