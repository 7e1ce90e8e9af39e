/*
 * Routed at "/zegomart/category", this activity hosts ZegoMartCategoryFragment in
 * fragmentContainer. Its own layout supplies the top bar, the search area and the menu icon. It
 * sets the status bar over that top layout and sends search taps to the search route, with
 * ZegoMart tracking.
 */
package com.obtaren.category.zegomart

import android.os.Bundle
import android.view.View
import analytics.EventValue
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.obtaren.base.BaseActivity
import com.obtaren.category.databinding.ActivityZegomartCategoryBinding
import com.obtaren.common.base.ZegoActivity
import res.ViewIds
import router.RouterHelper
import app.track.SearchTracker
import statusbar.StatusBarUtils

@Route(path = "/zegomart/category")
class ZegoMartCategoryActivity : ZegoActivity() {
    /**
     * The binding is inflated on first use, which happens in onCreate at setContentView.
     */
    private val binding: ActivityZegomartCategoryBinding by lazy {
        ActivityZegomartCategoryBinding.inflate(layoutInflater)
    }

    override fun getPageName(): String {
        return "ZegoMart"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ImmersionBar.with(this)
            .titleBar(binding.linearLayout)
            .statusBarDarkFont(BaseActivity.isDarkFont(), 0.3f)
            .init()

        binding.innerLayout.setOnClickListener { onSearchClick(it) }
        binding.secondImage.setOnClickListener { onMenuClick(it) }

        // replace runs on every onCreate, including after recreation, so a fresh fragment takes
        // the container each time. commitAllowingStateLoss lets the commit go ahead even after the
        // state has been saved.
        supportFragmentManager.beginTransaction().replace(ViewIds.fragmentContainer,
            ZegoMartCategoryFragment.newInstance()
        ).commitAllowingStateLoss()
    }

    private fun onMenuClick(view: View) {
        // Only binding.secondImage gets the status bar adjustment.
        StatusBarUtils.adjustForStatusBar(getActivity(), binding.secondImage)
    }

    private fun onSearchClick(view: View) {
        SearchTracker.trackOpenSearch(EventValue.ZegoMart)
        RouterHelper.getInstance().build("/search/index").navigation()
    }

}
