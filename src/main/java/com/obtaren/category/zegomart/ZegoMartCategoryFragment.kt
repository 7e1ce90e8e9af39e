/*
 * Builds the ZegoMart top-level category screen on CategoryFragment and creates one
 * ZegoMartCategoryContentFragment per label group through a private pager adapter. Unlike the
 * dealer screen it wires no views of its own, because ZegoMartCategoryActivity owns the top bar
 * and search. The cache is named "zegomart". The version taken from the cache file name is sent
 * with each label-data request.
 */
package com.obtaren.category.zegomart

import android.text.TextUtils
import androidx.fragment.app.FragmentManager
import analytics.EventValue
import category.cache.CategoryCache
import com.obtaren.api.base.ApiResult
import com.obtaren.category.common.CategoryContentFragment
import com.obtaren.category.common.CategoryFragment
import com.obtaren.category.common.adapter.CategoryContentFragmentPagerAdapter
import com.obtaren.category.common.bean.ApiLabelDataBean
import io.reactivex.Observable
import listener.CategoryListener
import res.LayoutIds
import app.util.FileUtils2
import app.util.LogUtils

class ZegoMartCategoryFragment : CategoryFragment() {
    /**
     * The prefix serves as the cache name, the start of the cache key and the name looked up by
     * CategoryCache.findCacheFile.
     */
    private val cachePrefix = "zegomart"

    companion object {
        fun newInstance(): ZegoMartCategoryFragment {
            return ZegoMartCategoryFragment()
        }
    }

    override fun getLayoutId(): Int {
        return LayoutIds.zegomartCategoryFragment
    }

    override fun getContentLayoutId(): Int {
        return LayoutIds.zegomartCategoryContent
    }

    override fun getCacheKey(): String {
        // For example, a suffix of "2" gives the key "zegomart_2".
        return "${cachePrefix}_${getCacheSuffix()}"
    }

    override fun createPagerAdapter(): CategoryContentFragmentPagerAdapter {
        // The fragment itself acts as the listener. Using childFragmentManager keeps the page
        // fragments as children of this one.
        return ContentPagerAdapter(getGroupList(), this, childFragmentManager)
    }

    private class ContentPagerAdapter(groupList: MutableList<ApiLabelDataBean.Group>, listener: CategoryListener, fm: FragmentManager) : CategoryContentFragmentPagerAdapter(groupList, listener, fm) {
        override fun createFragment(group: ApiLabelDataBean.Group, listener: CategoryListener): CategoryContentFragment {
            return ZegoMartCategoryContentFragment.newInstance(group, listener)
        }
    }

    override fun getCacheName(): String {
        return cachePrefix
    }

    override fun getPageEvent(): EventValue {
        return EventValue.ZegoMart
    }

    override fun getPageExtra(): String? {
        return null
    }

    override fun loadLabelData(): Observable<ApiResult<ApiLabelDataBean>> {
        // The request carries the version found in the cache file name, or 0 when there is none.
        return getApiService().getZegomartLabelData(getCacheVersion())
    }

    /**
     * Parses the second "_"-separated part of the cache file name, so "zegomart_7" gives 7. An
     * empty name returns 0. Any exception, such as a detached fragment, a missing part or a
     * non-numeric part, is logged and also gives 0.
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
}
