package com.obtaren.category.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import analytics.EventValue
import category.cache.CategoryCache
import com.alibaba.fastjson.JSON
import com.obtaren.api.base.API
import com.obtaren.api.base.ApiCallback
import com.obtaren.api.base.ApiResult
import com.obtaren.api.util.ApiUtils
import com.obtaren.category.R
import com.obtaren.category.api.CategoryService
import com.obtaren.category.common.adapter.CategoryContentFragmentPagerAdapter
import com.obtaren.category.common.adapter.FirstCategoryAdapter
import com.obtaren.category.common.bean.ApiLabelDataBean
import com.obtaren.category.common.bean.ApiLabelDataBean.Group
import com.obtaren.category.widget.CategoryDropList
import com.obtaren.common.base.ZegoFragment
import io.reactivex.Observable
import listener.CategoryListener

/**
 * A label category screen: the label groups in a strip, also shown in a drop-down grid, over a
 * pager with one CategoryContentFragment per group.
 *
 * The label data is kept in the file cache as one file, named getContentCacheKey(), whose name
 * starts with getCacheName() and ends with the data version (getCacheSuffix()). The request sends
 * the cached version; when the reply has the same version, the groups are read from the file.
 *
 * Subclasses name the cache, event and owner in one of two forms: getCacheName / getCacheKey /
 * getCacheVersion / getPageEvent / getPageExtra, or getCacheKey / getContentCacheKey /
 * getCachedVersion / getEventValue / getOwnerId.
 */
abstract class CategoryFragment : ZegoFragment(), CategoryListener {
    protected val TAG: String = javaClass.simpleName

    private val groupList = mutableListOf<Group>()
    /**
     * Version of the groups shown, from the cache or the latest reply.
     */
    private var cacheSuffix = 0
    private var contentView: View? = null
    private lateinit var statusViews: StatusViews
    private lateinit var groupListView: RecyclerView
    private lateinit var groupAdapter: FirstCategoryAdapter
    private lateinit var pager: ViewPager
    private lateinit var iconView: ImageView
    private lateinit var dropList: CategoryDropList

    abstract fun getLayoutId(): Int

    abstract fun getCacheKey(): String

    abstract fun loadLabelData(): Observable<ApiResult<ApiLabelDataBean>>

    abstract fun createPagerAdapter(): CategoryContentFragmentPagerAdapter

    /** The row layout of the group strip. */
    open fun getContentLayoutId(): Int = R.layout.item_label_group

    /** The start of the cache file's name, which finds the file whatever its version. */
    open fun getCacheName(): String = getCacheKey()

    /** The cache file's name for the version getCacheSuffix(). */
    open fun getContentCacheKey(): String = getCacheKey()

    fun getCacheSuffix(): Int = cacheSuffix

    fun getKeySuffix(): Int = cacheSuffix

    /** The version of the cached label data, 0 when there is none. */
    open fun getCacheVersion(): Int = getCachedVersion()

    open fun getCachedVersion(): Int = 0

    open fun getPageEvent(): EventValue? = getEventValue()

    open fun getEventValue(): EventValue? = null

    /** The store the screen belongs to, if any. */
    open fun getPageExtra(): String? = getOwnerId()

    open fun getOwnerId(): String? = null

    fun getApiService(): CategoryService = API.getInstance(CategoryService::class.java)

    fun getContentView(): View? = contentView

    fun getGroupList(): MutableList<Group> = groupList

    /** The icon that opens the drop-down grid of the groups. */
    fun getIconView(): ImageView = iconView

    fun getStatusViews(): StatusViews = statusViews

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Kept for getContentView; null before onCreateView.
        return inflater.inflate(getLayoutId(), container, false).also { contentView = it }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        statusViews = StatusViews(view.findViewById(R.id.loadingView), view.findViewById(R.id.requestFailView))
        groupListView = view.findViewById<RecyclerView>(R.id.labelGroupList)!!
        pager = view.findViewById<ViewPager>(R.id.labelPager)!!
        iconView = view.findViewById<ImageView>(R.id.labelIcon)!!
        dropList = view.findViewById<CategoryDropList>(R.id.labelDropList)!!
        initView()
        loadData()
    }

    open fun initView() {
        groupAdapter = object : FirstCategoryAdapter(groupList, getContentLayoutId()) {
            override fun onGroupSelected(group: Group, position: Int) {
                pager.currentItem = position
            }
        }
        groupListView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        groupListView.adapter = groupAdapter
        dropList.source = getPageEvent()
        dropList.storeId = getPageExtra()
        dropList.onSelectFirstCategoryListener = object : CategoryDropList.FirstCategorySelectListener {
            override fun onFirstCategorySelected(group: Group) {
                pager.currentItem = groupList.indexOf(group)
            }
        }
        iconView.setOnClickListener {
            if (dropList.isShowing) {
                dropList.dismiss()
            } else {
                // The drop-down gets the live groupList, so it shows the groups last loaded.
                dropList.setFirstCategoryData(groupList)
                dropList.show(true)
            }
        }
    }

    /** The page in front tells which group it shows; the strip follows it. */
    override fun onGroupSelected(group: Group) {
        groupListView.scrollToPosition(groupAdapter.indexOfGroup(group.groupId))
    }

    private fun loadData() {
        statusViews.showLoading()
        ApiUtils.request(this, loadLabelData(), object : ApiCallback<ApiLabelDataBean> {
            override fun onSuccess(t: ApiResult<ApiLabelDataBean>) {
                val data = t.response
                // Read even when a reply arrives, which also sets cacheSuffix to the cached
                // version.
                val cached = readCache()
                // The reply wins when there is no cache or its version differs, e.g. cached 5 and
                // reply 6; with reply 5 the file is used.
                if (data != null && (cached == null || data.version != getCacheVersion())) {
                    // Set before writing so that getContentCacheKey can name the file with the new
                    // version.
                    cacheSuffix = data.version
                    CategoryCache.writeCache(requireContext(), JSON.toJSONString(data.labelList), getCacheName(), getContentCacheKey())
                    showGroups(data.labelList)
                } else {
                    showGroups(cached)
                }
            }

            override fun onFail(httpCode: Int, t: ApiResult<ApiLabelDataBean>?, e: Throwable?) {
                val cached = readCache()
                // A failure falls back to the cache; the retry view shows only without one.
                if (cached != null) showGroups(cached) else statusViews.showFailed { loadData() }
            }
        })
    }

    /** The cached groups, also taking their version as getCacheSuffix(); null without a cache. */
    private fun readCache(): ApiLabelDataBean.LabelList? {
        val text = CategoryCache.readCache(requireContext(), getCacheName())
        // An empty read means nothing is cached.
        if (text.isEmpty()) return null
        cacheSuffix = getCacheVersion()
        // The text is parsed into groups only when the cache is not empty.
        return JSON.parseObject(text, ApiLabelDataBean.LabelList::class.java)
    }

    private fun showGroups(labelList: ApiLabelDataBean.LabelList?) {
        statusViews.showContent()
        groupList.clear()
        // A null list or group list leaves the strip and pager empty.
        labelList?.groupList?.let { groupList.addAll(it) }
        groupAdapter.setSelectedPosition(0)
        // A new pager adapter each time, so the pages are built again for the new groups.
        pager.adapter = createPagerAdapter()
    }
}
