/*
 * Shows the inflated binding and lets ImmersionBar place the title row below the status bar. It
 * makes the search box open the search page and puts a StoreCategoryFragment for the storeId extra
 * into the frame.
 */
package com.obtaren.category.store

import android.os.Bundle
import analytics.EventValue
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.obtaren.base.BaseActivity
import com.obtaren.category.databinding.ActivityZegowholesalesCategoryBinding
import com.obtaren.common.base.ZegoActivity
import router.RouterHelper
import app.track.SearchTracker

/**
 * The wholesale store's category screen (/category/store/activity, from a "zegowholesales" topic
 * link with its storeId): the title row over the store's StoreCategoryFragment.
 */
@Route(path = "/category/store/activity")
class StoreCategoryActivity : ZegoActivity() {

    /**
     * Inflated on first access, which setContentView in onCreate triggers before anything else
     * reads binding.
     */
    private val binding: ActivityZegowholesalesCategoryBinding by lazy {
        ActivityZegowholesalesCategoryBinding.inflate(layoutInflater)
    }

    override fun getPageName(): String {
        return "ZegoWholesale"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // titleBar(linearLayout) has ImmersionBar offset the title row by the status bar height;
        // the dark-font flag comes from BaseActivity and 0.3f is the alpha argument for that call.
        ImmersionBar.with(this)
            .titleBar(binding.linearLayout)
            .statusBarDarkFont(BaseActivity.isDarkFont(), 0.3f)
            .init()

        binding.innerLayout.setOnClickListener {
            // The open-search event is recorded under the ZegoWholesale value before routing to
            // /search/index.
            SearchTracker.trackOpenSearch(EventValue.ZegoWholesale)
            RouterHelper.getInstance().build("/search/index").navigation()
        }

        // A missing storeId extra becomes an empty string rather than null. replace removes any
        // fragment already in the frame, so a recreated activity does not stack a second one.
        // commitAllowingStateLoss does not throw when state has already been saved.
        supportFragmentManager.beginTransaction().replace(binding.frameLayout.id,
            StoreCategoryFragment.newInstance(intent.getStringExtra("storeId").orEmpty())
        ).commitAllowingStateLoss()
    }
}
