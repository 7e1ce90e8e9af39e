/*
 * Shows one label group's goods as a single growing list that runs through the third-level labels
 * of the chosen second-level label in order. selectSecond sets labels and calls loadFrom, which
 * empties rows and calls loadPage; load-more calls loadNext, which asks for the next page of the
 * current label or the first page of the next label. loadPage takes a page from CategoryCache when
 * it has one and otherwise requests it, and showPage appends the page and records labelIndex,
 * pageNo and hasMore. Every loadPage takes a new number in request, and only the newest reply is
 * applied.
 */
package com.obtaren.category.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.EventValue
import category.cache.CategoryCache
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.loadmore.LoadMoreView
import com.obtaren.api.base.API
import com.obtaren.api.base.ApiCallback
import com.obtaren.api.base.ApiResult
import com.obtaren.api.util.ApiUtils
import com.obtaren.category.R
import com.obtaren.category.api.CategoryService
import com.obtaren.category.common.adapter.GoodsListAdapter
import com.obtaren.category.common.adapter.SecondCategoryAdapter
import com.obtaren.category.common.adapter.ThirdCategoryAdapter
import com.obtaren.category.common.bean.ApiLabelDataBean
import com.obtaren.category.common.bean.ApiLabelDataBean.Child
import com.obtaren.category.common.bean.LabelDivider
import com.obtaren.category.common.bean.LabelEmpty
import com.obtaren.category.common.bean.LabelGoods
import com.obtaren.category.widget.CategoryDropList
import com.obtaren.common.base.ZegoFragment
import com.obtaren.widget.LoadingView
import io.reactivex.Observable
import listener.CategoryListener
import paging.PageResult

/**
 * One label group's page: its second-level labels on the left; on the right the third-level labels
 * of the one picked (in a strip, also shown in a drop-down grid) over their goods. The goods list
 * pages through each third-level label in turn, each starting with its divider row, and the strip
 * follows the label at the top of the list. A label's pages, once loaded, are kept and reused.
 *
 * The group comes in the arguments under "data". Subclasses give the page request, the layouts,
 * the event and the owner in one of two forms: loadGoodsList / getPageLayoutId / getListLayoutId /
 * getPageEvent / getPageExtra, or loadLabelGoods / getPrimaryLayoutId / getSecondaryLayoutId /
 * getEventValue / getOwnerId.
 */
abstract class CategoryContentFragment : ZegoFragment() {
    protected val TAG: String = javaClass.simpleName
    protected val pageSize = 20

    private var listener: CategoryListener? = null
    /**
     * Read on first use; requireArguments and !! throw when the fragment was created without a
     * "data" group.
     */
    private val group: ApiLabelDataBean.Group by lazy { requireArguments().getParcelable<ApiLabelDataBean.Group>("data")!! }
    private val cache = CategoryCache()
    /**
     * loadFrom hands this list to the adapter, so list positions index straight into it.
     */
    private val rows = mutableListOf<MultiItemEntity>()
    /**
     * Set by selectSecond; loadPage needs it when building the cache key.
     */
    private var second: Child? = null
    /**
     * Never empty once selectSecond has run, since a label without children stands in for itself.
     */
    private var labels = listOf<Child>()
    /**
     * labelIndex, pageNo and hasMore describe the last page shown; loadNext reads all three to
     * choose the next request.
     */
    private var labelIndex = 0
    private var pageNo = 0
    private var hasMore = false
    /**
     * Data version from the last goods reply, passed on by the default loadGoodsList; 0 before any
     * reply.
     */
    private var version = 0
    /**
     * Bumped by each loadPage; callbacks carrying an older number do nothing.
     */
    private var request = 0
    private lateinit var loadingView: LoadingView
    private lateinit var statusViews: StatusViews
    private lateinit var iconView: ImageView
    private lateinit var dropList: CategoryDropList
    private lateinit var thirdAdapter: ThirdCategoryAdapter
    private lateinit var goodsAdapter: GoodsListAdapter

    /** The goods list footer; hasNextCategory tells whether another second-level label follows. */
    abstract fun createLoadMoreView(hasNextCategory: Boolean): LoadMoreView

    abstract fun createGoodsAdapter(goodsList: MutableList<MultiItemEntity>): GoodsListAdapter

    abstract fun parseGoodsResult(result: ApiResult<*>): PageResult

    // A subclass gives one of these two requests for a page of a label's goods.
    open fun loadGoodsList(labelId: String, page: Int, pageSize: Int): Observable<ApiResult<*>> =
        loadLabelGoods(labelId, version, page)

    open fun loadLabelGoods(labelId: String, version: Int, page: Int): Observable<ApiResult<*>> =
        loadGoodsList(labelId, page, pageSize)

    open fun getPageLayoutId(): Int = getPrimaryLayoutId()

    open fun getPrimaryLayoutId(): Int = R.layout.fragment_label_category_content

    /** The row layout of the second-level labels. */
    open fun getListLayoutId(): Int = getSecondaryLayoutId()

    open fun getSecondaryLayoutId(): Int = R.layout.item_first_category

    open fun getPageEvent(): EventValue? = getEventValue()

    open fun getEventValue(): EventValue? = null

    open fun getPageExtra(): String? = getOwnerId()

    open fun getOwnerId(): String? = null

    fun setCategoryListener(listener: CategoryListener) {
        this.listener = listener
    }

    fun getApiService(): CategoryService = API.getInstance(CategoryService::class.java)

    /** The icon that opens the drop-down grid of the third-level labels. */
    fun getIconView(): ImageView = iconView

    fun getLoadingView(): LoadingView = loadingView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(getPageLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadingView = view.findViewById<LoadingView>(R.id.labelLoadingView)!!
        statusViews = StatusViews(loadingView, view.findViewById(R.id.labelFailView))
        iconView = view.findViewById<ImageView>(R.id.labelThirdIcon)!!
        dropList = view.findViewById<CategoryDropList>(R.id.labelThirdDropList)!!

        val secondList = view.findViewById<RecyclerView>(R.id.labelSecondList)!!
        secondList.layoutManager = LinearLayoutManager(context)
        secondList.adapter = object : SecondCategoryAdapter(group.labelTwoList, getListLayoutId()) {
            override fun onChildSelected(child: Child, position: Int) = selectSecond(position)
        }

        thirdAdapter = object : ThirdCategoryAdapter(mutableListOf(), l8.LayoutIds.itemThirdCategory) {
            // Tapping a strip item restarts the goods list at that label.
            override fun onCategorySelected(item: Child?, position: Int) = loadFrom(position)
        }
        val thirdList = view.findViewById<RecyclerView>(R.id.labelThirdList)!!
        thirdList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        thirdList.adapter = thirdAdapter

        val goodsList = view.findViewById<RecyclerView>(R.id.labelGoodsList)!!
        goodsAdapter = createGoodsAdapter(rows)
        goodsList.layoutManager = goodsAdapter.createGridLayoutManager()
        goodsList.adapter = goodsAdapter
        goodsAdapter.setOnLoadMoreListener({ loadNext() }, goodsList)
        goodsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val top = (recyclerView.layoutManager as GridLayoutManager).findFirstVisibleItemPosition()
                // findFirstVisibleItemPosition gives -1 on an empty list, and getOrNull turns that
                // into no label, so the strip is left alone; rows of other types also give no
                // label.
                labelIdAt(top)?.let { thirdAdapter.selectByLabelId(it) }
            }
        })

        dropList.source = getPageEvent()
        dropList.storeId = getPageExtra()
        dropList.onSelectThirdCategoryListener = object : CategoryDropList.ThirdCategorySelectListener {
            override fun onThirdCategorySelected(child: Child, position: Int) {
                thirdAdapter.selectByLabelId(child.labelId)
                // The drop-down was filled from labels, so position indexes labels just as
                // loadFrom expects.
                loadFrom(position)
            }
        }
        iconView.setOnClickListener {
            // The grid is refilled from the current labels on every opening, so it follows the
            // chosen second-level label.
            if (dropList.isShowing) dropList.dismiss() else dropList.setThirdCategoryData(labels.toMutableList()).show(true)
        }
        // With an empty group, selectSecond returns at once and nothing loads.
        selectSecond(0)
    }

    override fun onResume() {
        super.onResume()
        // Each time the page comes to the front, the listener learns which group it shows.
        listener?.onGroupSelected(group)
    }

    /** Shows the second-level label at position: its third-level labels (or itself) and their goods. */
    private fun selectSecond(position: Int) {
        val children = group.labelTwoList
        val child = children.getOrNull(position) ?: return
        second = child
        labels = child.childList?.takeIf { it.isNotEmpty() } ?: listOf(child)
        thirdAdapter.setNewData(labels.toMutableList())
        thirdAdapter.selectByLabelId(labels[0].labelId)
        // With three second-level labels, positions 0 and 1 pass true and position 2 passes false.
        goodsAdapter.setLoadMoreView(createLoadMoreView(position < children.size - 1))
        loadFrom(0)
    }

    /** Starts the goods list again at the third-level label at index. */
    private fun loadFrom(index: Int) {
        // Emptying rows before setNewData leaves the adapter on an empty list, so the next
        // showPage starts from scratch.
        rows.clear()
        goodsAdapter.setNewData(rows)
        statusViews.showLoading()
        loadPage(index, 1)
    }

    private fun loadNext() {
        when {
            // With labels A and B: while A has more, A's next page; after A's last page, page 1 of
            // B; after B's last page, the list ends.
            hasMore -> loadPage(labelIndex, pageNo + 1)
            labelIndex + 1 < labels.size -> loadPage(labelIndex + 1, 1)
            else -> goodsAdapter.loadMoreEnd()
        }
    }

    private fun loadPage(index: Int, page: Int) {
        val label = labels[index]
        // Pages are keyed by group, second-level label and third-level label together.
        val key = CategoryCache.buildLabelKey(group.groupId, second!!.labelId, label.labelId)
        // Taken before the cache check, so even a page served from cache makes any request still
        // in flight stale.
        val token = ++request
        val kept = cache.findGroup(key)?.getPage(page)
        if (kept != null) return showPage(index, page, kept.goodsList, kept.hasNext)
        ApiUtils.request(this, loadGoodsList(label.labelId, page, pageSize), object : ApiCallback<Any> {
            override fun onSuccess(t: ApiResult<Any>) {
                if (token != request) return
                val result = parseGoodsResult(t)
                // Kept so the next call of the default loadGoodsList sends this version.
                version = result.version
                // The rows shown are those cache.addGoodsPage returns for this page, paired with
                // the reply's own hasMore.
                showPage(index, page, cache.addGoodsPage(key, label, page, result.list, result.hasMore), result.hasMore)
            }

            override fun onFail(httpCode: Int, t: ApiResult<Any>?, e: Throwable?) {
                if (token != request) return
                // With nothing shown yet, the whole area turns to the failed view, whose retry
                // restarts at the same label; otherwise only the footer fails, and labelIndex,
                // pageNo and hasMore keep their values so the footer's retry repeats the same
                // request.
                if (rows.isEmpty()) statusViews.showFailed { loadFrom(index) } else goodsAdapter.loadMoreFail()
            }
        })
    }

    private fun showPage(index: Int, page: Int, items: List<MultiItemEntity>, more: Boolean) {
        statusViews.showContent()
        labelIndex = index
        pageNo = page
        hasMore = more
        goodsAdapter.addData(items)
        // The footer keeps loading while this label has more pages or another label follows; only
        // the last page of the last label ends it.
        if (more || index + 1 < labels.size) goodsAdapter.loadMoreComplete() else goodsAdapter.loadMoreEnd()
    }

    /**
     * Positions outside rows, or rows of other types, give null.
     */
    private fun labelIdAt(position: Int): String? = when (val row = rows.getOrNull(position)) {
        is LabelGoods -> row.labelId
        is LabelDivider -> row.labelId
        is LabelEmpty -> row.labelId
        else -> null
    }
}
