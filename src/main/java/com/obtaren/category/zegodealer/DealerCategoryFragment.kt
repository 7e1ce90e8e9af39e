/*
 * Builds the dealer top-level category screen on top of CategoryFragment, with one
 * DealerCategoryContentFragment per label group through the pager adapter. The label data is
 * cached on disk. The version read back from the cache file name is sent with each label-data
 * request. The status bar is set up in onViewCreated, the search and menu clicks are wired in
 * initView, and each resume is reported to PageTracker. The lazily found views search
 * getContentView(), so they can only be touched after the base has created that view.
 */
package com.obtaren.category.zegodealer

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import analytics.EventValue
import category.cache.CategoryCache
import com.gyf.immersionbar.ImmersionBar
import com.obtaren.api.base.ApiResult
import com.obtaren.base.BaseActivity
import com.obtaren.category.common.CategoryContentFragment
import com.obtaren.category.common.CategoryFragment
import com.obtaren.category.common.adapter.CategoryContentFragmentPagerAdapter
import com.obtaren.category.common.bean.ApiLabelDataBean
import io.reactivex.Observable
import listener.CategoryListener
import pageview.PageTracker
import res.ColorIds
import res.LayoutIds
import res.ViewIds
import router.RouterHelper
import app.track.SearchTracker
import statusbar.StatusBarUtils
import garverix.ColorUtils
import app.util.FileUtils2
import app.util.LogUtils

class DealerCategoryFragment : CategoryFragment() {
    companion object

    /**
     * The same prefix serves three uses: the cache name, the start of the cache key, and the name
     * passed to CategoryCache.findCacheFile. Changing it changes which cache file is found.
     */
    private val cachePrefix = "zegodelear"

    /**
     * On first access the view is looked up and then kept for the fragment's lifetime. The `as`
     * cast throws if the content view or the id is missing, rather than giving null.
     */
    private val topBarLayout: LinearLayout by lazy {
        getContentView()?.findViewById<LinearLayout>(ViewIds.topBar) as LinearLayout
    }

    private val searchLayout: LinearLayout by lazy {
        getContentView()?.findViewById<LinearLayout>(ViewIds.searchLayout) as LinearLayout
    }

    private val menuIcon: ImageView by lazy {
        getContentView()?.findViewById<ImageView>(ViewIds.menuIcon) as ImageView
    }


    override fun getLayoutId(): Int {
        return LayoutIds.dealerCategoryFragment
    }

    override fun getContentLayoutId(): Int {
        return LayoutIds.dealerCategoryContent
    }

    override fun getCacheKey(): String {
        // For example, if getCacheSuffix() returns "1", the key is "zegodelear_1".
        return "${cachePrefix}_${getCacheSuffix()}"
    }

    override fun createPagerAdapter(): CategoryContentFragmentPagerAdapter {
        // The fragment itself is passed as the CategoryListener. Using childFragmentManager makes
        // the page fragments children of this fragment.
        return ContentPagerAdapter(getGroupList(), this, childFragmentManager)
    }

    /**
     * Only the factory method is overridden, so that each group becomes a dealer content page.
     */
    private class ContentPagerAdapter(groupList: MutableList<ApiLabelDataBean.Group>, listener: CategoryListener, fm: FragmentManager) : CategoryContentFragmentPagerAdapter(groupList, listener, fm) {
        override fun createFragment(group: ApiLabelDataBean.Group, listener: CategoryListener): CategoryContentFragment {
            return DealerCategoryContentFragment.newInstance(group, listener)
        }
    }

    override fun getCacheName(): String {
        return cachePrefix
    }

    override fun getPageEvent(): EventValue {
        return EventValue.标签分组
    }

    override fun getPageExtra(): String? {
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // titleBar lets ImmersionBar offset the top bar under the status bar. The 0.3f is the
        // status bar alpha ImmersionBar applies where dark status icons are not supported.
        ImmersionBar.with(this)
            .titleBar(topBarLayout)
            .statusBarDarkFont(BaseActivity.isDarkFont(), 0.3f)
            .init()
    }

    override fun initView() {
        super.initView()
        // Touching the lazy views here resolves them, so the content view must exist by the time
        // initView runs.
        searchLayout.setOnClickListener { onSearchClick(it) }
        menuIcon.setOnClickListener { onMenuClick(it) }
        getIconView().setColorFilter(ColorUtils.getColor(activity!!, ColorIds.primary))
    }

    private fun onMenuClick(view: View) {
        // The status bar adjustment is applied to menuIcon, whatever view was clicked.
        StatusBarUtils.adjustForStatusBar(activity, menuIcon)
    }

    private fun onSearchClick(view: View) {
        // The search open is tracked under this page's event before the route to "/search/index"
        // is followed.
        SearchTracker.trackOpenSearch(EventValue.标签分组)
        RouterHelper.getInstance().build("/search/index").navigation()
    }

    override fun loadLabelData(): Observable<ApiResult<ApiLabelDataBean>> {
        // getCacheVersion() supplies the version sent with the request. It is 0 when no usable
        // cache file name is found.
        return getApiService().getZegoDealerLabelData(getCacheVersion())
    }

    /**
     * Reads the version from the second "_"-separated part of the cache file name, so
     * "zegodelear_12" gives 12. An empty name returns 0 at once. Any exception, including a
     * detached fragment in requireActivity, a missing second part or a non-numeric part, is logged
     * and also gives 0.
     */
    override fun getCacheVersion(): Int {
        try {
            val file = CategoryCache.findCacheFile(requireActivity(), cachePrefix)
            val fileName = FileUtils2.getFileName(file)
            if (TextUtils.isEmpty(fileName)) {
                return 0
            }
            val fileNames = fileName.split("_")
            return fileNames[1].toInt()
        } catch (e: Exception) {
            LogUtils.logError(TAG, "获取版本号失败")
        }

        return 0
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, reporting the event name and the class's simple name.
        PageTracker.trackPage(EventValue.标签分组.name, javaClass.simpleName)
    }
}
