/*
 * Loads and caches one store's category label tree by giving CategoryFragment store-scoped keys
 * and requests. The store id comes from the arguments set by newInstance. It builds both cache
 * keys and the label request, and it is handed to ZegoMartPageAdapter so that each pager page
 * becomes a StoreCategoryContentFragment for the same store. Before labels are requested,
 * getCachedVersion reads the version from the cached file's name. It falls back to 0 when no
 * usable file exists.
 */
package com.obtaren.category.store

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentManager
import analytics.EventValue
import com.obtaren.api.base.ApiResult
import com.obtaren.category.common.CategoryContentFragment
import com.obtaren.category.common.CategoryFragment
import com.obtaren.category.common.adapter.CategoryContentFragmentPagerAdapter
import com.obtaren.category.common.bean.ApiLabelDataBean
import io.reactivex.Observable
import l8.LayoutIds
import category.cache.CategoryCache
import app.util.FileUtils2
import app.util.LogUtils
import listener.CategoryListener
import garverix.ColorUtils

class StoreCategoryFragment : CategoryFragment() {

    /**
     * Evaluated on first use only. It throws if the STORE_ID argument is absent.
     */
    private val storeIdLazy = lazy { arguments!!.getString(STORE_ID)!! }
    private val storeId by storeIdLazy

    private val categoryKeyPrefix = "store_category"

    override fun getEventValue(): EventValue? {
        return null
    }

    override fun getOwnerId(): String {
        return storeId
    }

    override fun getCacheKey(): String {
        // For storeId "42" the key is "store_category_42".
        return "${categoryKeyPrefix}_$storeId"
    }

    override fun getCachedVersion(): Int {
        try {
            val file =
                CategoryCache.findCacheFile(activity!!, getCacheKey())
            val fileName =
                FileUtils2.getFileName(file)
            if (TextUtils.isEmpty(fileName)) {
                return 0
            }
            // 文件名按 "_" 分隔后第4段为版本号
            val splitArray =
                fileName.split("_").toTypedArray()
            // A name such as "store_category_42_7" splits into four parts, which gives version 7.
            // A missing or non-numeric fourth part throws, and the catch below turns that into 0.
            return splitArray[3].toInt()
        } catch (e: Exception) {
            LogUtils.logError(
                TAG,
                "获取版本号失败"
            )
        }
        return 0
    }

    override fun loadLabelData(): Observable<ApiResult<ApiLabelDataBean>> {
        // getCachedVersion runs on every call, so the version sent matches the cache file present
        // at request time.
        return getApiService().getZegowholesalesLabelData(storeId, getCachedVersion())

    }

    override fun getLayoutId(): Int {
        return LayoutIds.fragmentStoreCategory
    }

    override fun getContentCacheKey(): String {
        // Uses the same prefix and store id as getCacheKey, then appends getKeySuffix() so content
        // entries are kept under their own key.
        return "${categoryKeyPrefix}_${storeId}_${getKeySuffix()}"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getStatusViews().getLoadingView()?.setLoadingView(l8.LoadingRes.storeLoading)
        getIconView().setColorFilter(ColorUtils.getColor(activity!!, l8.ColorIds.iconTint))
    }

    /**
     * Passing this fragment as the listener routes selection events from every child page back
     * here.
     */
    override fun createPagerAdapter(): CategoryContentFragmentPagerAdapter =
        ZegoMartPageAdapter(
            storeId,
            getGroupList(),
            this,
            childFragmentManager
        )

    /**
     * Keeps storeId because createFragment is handed only a group and a listener.
     */
    class ZegoMartPageAdapter(
        private val storeId: String,
        groupList: List<ApiLabelDataBean.Group>,
        listener: CategoryListener,
        fm: FragmentManager
    ) : CategoryContentFragmentPagerAdapter(
        groupList,
        listener,
        fm
    ) {

        override fun createFragment(
            group: ApiLabelDataBean.Group,
            listener: CategoryListener
        ): CategoryContentFragment {
            return StoreCategoryContentFragment.newInstance(
                storeId,
                group,
                listener
            )
        }
    }


    companion object {

        private const val STORE_ID = "storeId"

        /**
         * The store id is the only argument, and storeIdLazy depends on it being set here.
         */
        fun newInstance(storeId: String): StoreCategoryFragment {

            val args = Bundle()
            args.putString(STORE_ID, storeId)
            val fragment = StoreCategoryFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
