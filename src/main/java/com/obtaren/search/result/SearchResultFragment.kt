/*
 * Shows search results for either goods or stores in a paged grid, with a sort bar, a filter
 * button and a pull-to-refresh state view. onViewCreated builds one SearchCondition from the
 * fragment arguments, sets up the list and sort bar, and sends the first request. requestSearch
 * hands that condition to the presenter, which reports back through onDataLoaded,
 * onSearchConditionLoaded and showLoadFailed. The condition, the in-flight loading flag and the
 * store/goods mode are shared by every search path, so sort changes, filters, paging and refreshes
 * all go through the same guard.
 */
package com.obtaren.search.result

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics.EventValue
import analytics.TrackEvent
import androidx.recyclerview.widget.RecyclerView
import app.search.SearchResultPresenter
import app.track.SearchTracker
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.obtaren.base.BaseFragment
import com.obtaren.bean.PageEntity
import com.obtaren.common.widget.FilterView
import com.obtaren.search.bean.SearchCondition
import com.obtaren.search.databinding.FragmentSearchResultBinding
import com.obtaren.search.filter.SearchGoodsFilterActivity
import com.obtaren.search.result.adapter.SearchResultAdapter
import com.obtaren.search.result.bean.SearchStore
import com.obtaren.widget.ContainerLayout
import filter.FilterItem
import event.EventMessage
import res.StateType
import res.StringRes
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import refresh.animation.LoadMoreView2
import garverix.gone
import garverix.visible

/**
 * 搜索结果页
 */
class SearchResultFragment : BaseFragment(), FilterView.OnSelectFilterItemListener, ContainerLayout.OnRefreshListener {

    /**
     * The bundle becomes the fragment arguments; readArguments later reads the keys "keyword",
     * "category", "extSearchCondition", "isSearchStore", "isHideSort" and "isHideFilter" from it.
     */
    companion object Factory {
        fun newInstance(bundle: Bundle): SearchResultFragment {
            val f = SearchResultFragment()
            f.arguments = bundle
            return f
        }
    }

    private val presenterLazy = lazy { SearchResultPresenter(this) }
    /**
     * The adapter takes whatever getPresenter() returns on first use (in initViews), so
     * setPresenter2 must be called before then for the adapter to receive that TrackEvent.
     */
    private val adapterLazy = lazy { SearchResultAdapter(ArrayList(), getPresenter()) }
    private val bindingLazy = lazy { FragmentSearchResultBinding.inflate(layoutInflater) }
    /**
     * The mutable query shared by every search path; several methods replace it outright rather
     * than editing it.
     */
    private var searchCondition: SearchCondition? = null
    private var presenter3: TrackEvent? = null
    private var keyword: String? = null
    private var category: String? = null
    private var extSearchCondition: String? = null
    /**
     * Chooses between store and goods for the sort options, the presenter call, the tracking
     * events and the favorite-count updates.
     */
    private var isSearchStore = false
    /**
     * Blocks overlapping requests; it is set after each dispatch and cleared only in onDataLoaded
     * and showLoadFailed.
     */
    private var loading = false
    private var hideSort: Boolean? = false
    private var hideFilter: Boolean? = false
    private val filterItems = mutableListOf<FilterItem>()
    /**
     * The value -1 means unset; only values of 0 or more are written into the condition map.
     */
    private var searchUserAction: Int = -1

    private fun readArguments() {
        keyword = arguments?.getString("keyword")
        category = arguments?.getString("category")
        extSearchCondition = arguments?.getString("extSearchCondition")
        isSearchStore = arguments?.getBoolean("isSearchStore", false) ?: false
        hideSort = arguments?.getBoolean("isHideSort", false)
        hideFilter = arguments?.getBoolean("isHideFilter", false)
    }

    private fun getBinding(): FragmentSearchResultBinding = bindingLazy.value

    /**
     * Index 0 is always "default_desc", which onViewCreated uses as the fallback sort. Stores get
     * three options (default, sales, collect) and goods get five (default, sales, price down,
     * price up, comments).
     */
    private fun buildFilterItems(): List<FilterItem> {
        val items = mutableListOf<FilterItem>()
        items.add(FilterItem("default_desc", this.getString(StringRes.sortDefault)))
        items.add(FilterItem("sale_desc", this.getString(StringRes.sortSales)))
        if (isSearchStore) {
            items.add(FilterItem("collect_desc", this.getString(StringRes.sortCollect)))
        } else {
            items.add(FilterItem("price_desc", this.getString(StringRes.sortPriceDesc)))
            items.add(FilterItem("price_asc", this.getString(StringRes.sortPriceAsc)))
            items.add(FilterItem("comment_desc", this.getString(StringRes.sortComments)))
        }
        return items
    }

    private fun getPresenterInstance() = presenterLazy.value

    private fun getAdapter() = adapterLazy.value

    /**
     * Relies on readArguments having already set isSearchStore, hideSort and hideFilter.
     */
    private fun initViews() {
        filterItems.clear()
        filterItems.addAll(buildFilterItems())
        // Pushes the keyword to the host only when the host is a SearchResultActivity.
        if (this.activity is SearchResultActivity) {
            (this.activity as SearchResultActivity).setKeyword(searchCondition?.keyword)
        }
        getBinding().resultList.adapter = getAdapter()
        getBinding().resultList.layoutManager = getAdapter().createGridLayoutManager()
        getAdapter().setLoadMoreView(LoadMoreView2())
        // Load-more passes showLoading=false, which onDataLoaded treats as "append the page" and
        // not "replace the list".
        getAdapter().setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            requestSearch(false, false)
        }, getBinding().resultList)

        updateFilterVisibility()
        // This runs after updateFilterVisibility, so hideSort alone hides the bar here; later
        // updateFilterVisibility calls from onDataLoaded show it again unless hideFilter is also
        // set.
        getBinding().filterView.visibility = if (hideSort!!) View.GONE else View.VISIBLE
        getBinding().filterView.setOnSelectFilterItemListener(this)
        getBinding()
            .filterView
            .showFilterButton(!hideFilter!!, {
                SearchGoodsFilterActivity
                    .startForResult(this@SearchResultFragment, searchCondition!!, 101)
            })
        getBinding().filterView.setFilter(filterItems)
    }

    /**
     * showLoading also tells onDataLoaded to replace the list, not append to it. The method
     * returns without doing anything while a request is in flight or when there is no condition.
     */
    private fun requestSearch(showLoading: Boolean, clearCategoryBar: Boolean) {
        if (loading) return

        val condition = searchCondition ?: return
        // Written into the condition's own map, so the value stays there for every later request
        // that uses the same condition.
        if (searchUserAction >= 0) {
            condition.searchConditionMap["searchUserAction"] = searchUserAction.toString()
        }
        if (isSearchStore) {
            getPresenterInstance().loadStores(condition, showLoading)
        } else {
            getPresenterInstance().loadGoods(condition, showLoading, clearCategoryBar)
        }
        loading = true
    }

    private fun updateFilterState() {
        getBinding()
            .filterView
            .showFilterButton(!hideFilter!!, null)
    }

    /**
     * The view is hidden only when both sort and filter are hidden; every other combination makes
     * it visible.
     */
    private fun updateFilterVisibility() {
        getBinding().filterView.let { v ->
            if (hideSort!!) {
                if (hideFilter!!) {
                    v.gone()
                    return
                }
            }
            v.visible()
        }
    }

    /**
     * Pull-to-refresh reloads the list as a first page and clears the category bar.
     */
    override fun refreshData() {
        requestSearch(true, true)
    }

    fun getPresenter(): TrackEvent? = presenter3

    fun getRecyclerView(): RecyclerView = getBinding().resultList

    /**
     * Marks the category navigation as loaded, so later search and addFilterCondition calls on an
     * extended condition stop clearing the category bar.
     */
    fun onSearchConditionLoaded(newCondition: SearchCondition) {
        categoryNavLoaded = true

        // The navigation list is copied only when it is non-empty. Entries are then marked
        // selected by matching the current catId, e.g. catId "12" selects only categories whose id
        // is "12". The attribute lists below are copied even when they are empty.
        if (newCondition.categoryNavVoList.isNotEmpty()) {
            searchCondition?.categoryNavVoList = newCondition.categoryNavVoList
            searchCondition?.categoryNavVoList?.forEach { categoryNav ->
                categoryNav.categoryList.forEach {
                    it.isSelected = it.categoryId == searchCondition?.catId
                }
            }
        }

        searchCondition?.defaultAttributeList = newCondition.defaultAttributeList
        searchCondition?.attributeList = newCondition.attributeList

        updateFilterState()

        EventBus.getDefault().post(EventMessage("EVENT_REFRESH_GOODS_SEARCH_CONDITION_UI"))
    }

    /**
     * The result depends on the input. A null list means the load failed. With showLoading, an
     * empty list shows the empty state and a non-empty list replaces the data and scrolls to the
     * top. Without showLoading, the page is appended. isHasMore then picks between
     * loadMoreComplete and loadMoreEnd.
     */
    fun onDataLoaded(dataList: List<MultiItemEntity>?, showLoading: Boolean, pageInfo: PageEntity?) {
        loading = false

        updateFilterVisibility()

        getViewHelper().showContent()

        if (dataList != null) {
            if (showLoading) {
                if (dataList.isEmpty()) {
                    getViewHelper().showEmpty(StateType.EMPTY, getString(StringRes.noSearchResult), "")
                } else {
                    getAdapter().setNewData(dataList)
                    getBinding().resultList.scrollToPosition(0)
                }
            } else
                getAdapter().addData(dataList)
            if (pageInfo?.isHasMore == true)
                getAdapter().loadMoreComplete()
            else
                getAdapter().loadMoreEnd()
        } else {
            getAdapter().loadMoreFail()
        }
    }

    fun isSearchStoreMode(): Boolean = isSearchStore

    fun showLoadFailed() {
        // Clears the in-flight flag before the failed state shows, so a later request is not
        // blocked by an earlier one.
        loading = false
        getViewHelper().showLoadFailed()
    }

    fun onLoadFinished() {
        getViewHelper().hideLoading()
    }

    /**
     * The keyword is written into the existing condition first. Without an extended condition,
     * that condition is then replaced by a fresh one that keeps only the keyword and the sort, so
     * the category and any filters are dropped.
     */
    fun search(keyword: String, showLoading: Boolean) {
        if (searchCondition == null) searchCondition = SearchCondition()
        searchCondition!!.keyword = keyword

        if (TextUtils.isEmpty(this.extSearchCondition)) {
            val newCondition = SearchCondition()
            newCondition.keyword = keyword
            newCondition.sort = searchCondition?.sort
            this.searchCondition = newCondition
            requestSearch(showLoading, true)
        } else {
            // An extended condition keeps all its fields; the category bar is cleared only until
            // onSearchConditionLoaded has run once.
            requestSearch(showLoading, !categoryNavLoaded)
        }
    }

    fun setPresenter2(presenter: TrackEvent?) {
        this.presenter3 = presenter
    }

    /**
     * This follows the same split as search. Without an extended condition, only the keyword, the
     * sort and this one key/value pair survive. Otherwise, the pair is added to the existing
     * condition.
     */
    fun addFilterCondition(key: String, value: String) {
        if (TextUtils.isEmpty(this.extSearchCondition)) {
            val newCondition = SearchCondition()
            newCondition.keyword = searchCondition?.keyword
            newCondition.sort = searchCondition?.sort
            newCondition.setExtSearchCondition(key, value)
            this.searchCondition = newCondition
            requestSearch(true, true)
        } else {
            if (searchCondition == null) {
                searchCondition = SearchCondition()
            }
            searchCondition!!.setExtSearchCondition(key, value)
            requestSearch(true, !categoryNavLoaded)
        }
    }

    /**
     * Set only by onSearchConditionLoaded and never reset in this class.
     */
    private var categoryNavLoaded: Boolean = false

    fun setSearchUserAction(searchUserAction: Int) {
        this.searchUserAction = searchUserAction
    }

    /**
     * Changing the sort reloads the list as a first page and keeps the category bar. "sale_desc"
     * and "default_desc" exist in both modes, so they are tracked as shop sorts or goods sorts
     * depending on isSearchStore.
     */
    override fun onSelectFilterItem(filterItem: FilterItem) {
        if (searchCondition == null) searchCondition = SearchCondition()
        searchCondition!!.sort = filterItem.type
        requestSearch(true, false)
        when (filterItem.type) {
            "price_asc" -> SearchTracker.trackSort(EventValue.价格从低到高)
            "price_desc" -> SearchTracker.trackSort(EventValue.价格从高到低)
            "sale_desc" -> {
                if (isSearchStore) {
                    SearchTracker.trackShopSort(EventValue.按销量排序)
                } else {
                    SearchTracker.trackSort(EventValue.销量从高到低)
                }
            }
            "comment_desc" -> SearchTracker.trackSort(EventValue.评价数从高到低)
            "collect_desc" -> SearchTracker.trackShopSort(EventValue.按收藏量排序)
            "default_desc" -> {
                if (isSearchStore) {
                    SearchTracker.trackShopSort(EventValue.默认排序)
                } else {
                    SearchTracker.trackSort(EventValue.综合排序)
                }
            }
        }
    }

    /**
     * Only RESULT_OK for code 101 is handled. The returned "data" Parcelable replaces the whole
     * condition, and when it is absent the condition becomes null, so requestSearch returns
     * without searching.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return

        if (requestCode == 101) {
            if (data != null && data.extras != null) {
                searchCondition = data.extras!!.getParcelable("data")
                requestSearch(true, false)
            }
        }
    }

    /**
     * Returns the root of the lazily inflated binding; the value returned by super is ignored.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return getBinding().root
    }

    /**
     * Registration happens in onViewCreated behind an isRegistered check, so repeated view
     * creation does not register twice.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        searchCondition = null
        extSearchCondition = null
    }

    /**
     * Acts only in store mode with a JSONObject payload. The position is looked up in the full
     * adapter data, because indexes in the filtered SearchStore list can differ from adapter
     * positions when other item types are mixed in.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(eventObj: EventMessage) {
        when {
            eventObj.type == "EVENT_REFRESH_STORE_FAVORITE_STATE" && isSearchStore && eventObj.data is JSONObject -> {
                val storeId = (eventObj.data as JSONObject).getString("storeId")
                val count = (eventObj.data as JSONObject).getIntValue("count")
                val data = getAdapter().data.filterIsInstance<SearchStore>()
                data.firstOrNull { it.storeId == storeId }?.let {
                    it.storeCollect = count
                    getAdapter().notifyItemChanged(getAdapter().data.indexOf(it))
                }
            }
        }
    }

    /**
     * Order matters here. The arguments must be read before initViews builds the sort options from
     * isSearchStore, and the sort must be settled before the first request.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        setPresenter(getPresenterInstance())
        getViewHelper().bindContentView(getBinding().resultList)
        getViewHelper().setRefreshListener(this)
        searchCondition = SearchCondition()
        readArguments()
        searchCondition!!.keyword = keyword
        // A category argument sets both the current category and the default one.
        if (!TextUtils.isEmpty(category)) {
            searchCondition!!.catId = category
            searchCondition!!.defaultCateId = category
        }
        if (!TextUtils.isEmpty(extSearchCondition)) {
            searchCondition!!.setExtSearchCondition(extSearchCondition)
        }
        initViews()
        // When the sort bar is shown, an empty sort falls back to option 0. A known sort
        // highlights its option: for example, "price_asc" in goods mode is index 3. An unknown
        // sort also falls back to option 0.
        if (!hideSort!!) {
            if (TextUtils.isEmpty(searchCondition!!.sort)) searchCondition!!.sort =
                filterItems[0].type
            else {
                if (filterItems.any { it.type == searchCondition!!.sort }) {
                    val filterItem = filterItems.firstOrNull { it.type == searchCondition!!.sort }
                    val index = filterItems.indexOf(filterItem)
                    getBinding().filterView.setDefaultFilter(index)
                } else searchCondition!!.sort = filterItems[0].type
            }
        }
        requestSearch(true, true)
    }
}
