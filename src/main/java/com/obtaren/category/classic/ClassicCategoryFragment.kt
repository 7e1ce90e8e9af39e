/*
 * Keeps the first-level menus and a mixed content list for the selected one, both filled from
 * CategoryService. loadMenus fills menus and calls selectMenu, which resets the content to that
 * menu's adverts and calls loadContent for page 1; later pages append a title row and sub-category
 * items for each child. selected, pageNo and hasMore describe what the content list holds, and
 * pull gestures step through pages or neighbouring menus through onPullUp and selectMenu. Each
 * content request takes a fresh number in request, and only the reply to the newest one is
 * applied.
 */
package com.obtaren.category.classic

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.EventValue
import app.tracking.CategoryTracker
import app.track.SearchTracker
import app.util.ViewUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.MultipleItemRvAdapter
import com.gyf.immersionbar.ImmersionBar
import com.obtaren.api.base.API
import com.obtaren.api.base.ApiCallback
import com.obtaren.api.base.ApiResult
import com.obtaren.api.util.ApiUtils
import com.obtaren.base.BaseActivity
import com.obtaren.category.api.CategoryService
import com.obtaren.category.classic.adapter.FirstCategoryAdapter
import com.obtaren.category.classic.bean.ApiCategoryContentDataBean
import com.obtaren.category.classic.bean.ApiFirstCategoryDataBean
import com.obtaren.category.classic.bean.Category
import com.obtaren.category.classic.bean.CategoryTitle
import com.obtaren.category.common.StatusViews
import com.obtaren.category.databinding.FragmentClassicCategoryBinding
import com.obtaren.common.base.ZegoFragment
import resources.LayoutIds
import router.RouterHelper
import topic.provider.CategoryImageProvider
import topic.provider.CategoryTextProvider
import topic.provider.CategoryTitleProvider
import topic.provider.TopicAdProvider

/**
 * The category tab: the first-level menus on the left; on the right the picked menu's adverts and
 * its children, each a title row over a grid of its sub-categories, whose tap opens their goods.
 * Pulling down past the top shows the menu before; pulling up at the end loads the next page of
 * children and, after the last one, shows the menu after.
 */
open class ClassicCategoryFragment : ZegoFragment() {
    private lateinit var binding: FragmentClassicCategoryBinding
    private lateinit var statusViews: StatusViews
    private val service: CategoryService by lazy { API.getInstance(CategoryService::class.java) }
    /**
     * Shared with menuAdapter, so clearing and refilling it here changes what the menu list shows.
     */
    private val menus = mutableListOf<Category>()
    private val menuAdapter = object : FirstCategoryAdapter(menus) {
        override fun onCategorySelected(item: Category) {
            CategoryTracker.trackCategoryClick(item.menuId, item.menuName)
            // indexOf gives -1 for an item not in menus, which selectMenu treats as out of range.
            selectMenu(menus.indexOf(item))
        }
    }
    private val contentAdapter = ContentAdapter()
    /**
     * Index into menus of the menu whose content is shown.
     */
    private var selected = 0
    /**
     * Version of the menus last applied; a reply with the same version leaves the screen as it is.
     */
    private var version = 0
    /**
     * Last content page applied for the selected menu; hasMore tells whether the server reported a
     * page after it.
     */
    private var pageNo = 1
    private var hasMore = false
    /**
     * Y of the last finger-down on the content list, used to measure the swipe when the finger
     * lifts.
     */
    private var downY = 0f
    /**
     * Bumped by each loadContent; a reply carrying an older number is dropped.
     */
    private var request = 0

    /**
     * Open so a subclass can give another layout, which must still hold the views the binding
     * looks up.
     */
    open fun getLayoutId(): Int = LayoutIds.fragment_classic_category

    override fun getPageName(): String = EventValue.分类.name

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentClassicCategoryBinding.bind(view)
        statusViews = StatusViews(binding.loadingView, binding.requestFailView)
        ImmersionBar.with(this)
            .titleBar(binding.linearLayout)
            .statusBarDarkFont(BaseActivity.isDarkFont(), 0.3f)
            .init()
        binding.innerLayout.setOnClickListener {
            SearchTracker.trackOpenSearch(EventValue.分类)
            RouterHelper.getInstance().build("/search/index").navigation()
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = menuAdapter
        binding.secondRecyclerView.layoutManager = contentAdapter.createLayoutManager(view.context)
        binding.secondRecyclerView.adapter = contentAdapter
        binding.refreshLayout.setOnRefreshListener {
            CategoryTracker.trackPullDownPaging()
            // On the first menu the same menu is reloaded: with selected at 2 this loads 1, with
            // selected at 0 it loads 0 again.
            selectMenu(if (selected > 0) selected - 1 else selected)
        }
        // A swipe up that ends with the list at its bottom is a pull up.
        binding.secondRecyclerView.setOnTouchListener { list, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> downY = event.y
                // At density 3, 60dp is 180px: a press at y=900 released at y=600 travels 300px,
                // so it counts as a pull up if the list is already at its bottom.
                MotionEvent.ACTION_UP -> if (downY - event.y > ViewUtils.dpToPx(list.context, 60f) && !list.canScrollVertically(1)) onPullUp()
            }
            // Returning false lets the list handle the touch and scroll as usual.
            false
        }
        loadMenus()
    }

    /** The next page of the menu's children, or after the last one the next menu. */
    private fun onPullUp() {
        // Repeated pulls while a page is loading ask for the same page again; only the newest
        // reply is applied. On the last menu with no more pages, nothing happens.
        if (hasMore) {
            loadContent(pageNo + 1)
        } else if (selected + 1 < menus.size) {
            CategoryTracker.trackPullUpPaging()
            selectMenu(selected + 1)
        }
    }

    /** Called each time the tab is shown: the menus are asked for again and redrawn if they changed. */
    fun updatePage() {
        // view is null before the view is created and after it is destroyed, when binding cannot
        // be used.
        if (view != null) loadMenus()
    }

    private fun loadMenus() {
        // The loading view shows only on first load, so a later refresh keeps the current menus on
        // screen.
        if (menus.isEmpty()) statusViews.showLoading()
        ApiUtils.request(this, service.firstCategory, object : ApiCallback<ApiFirstCategoryDataBean> {
            override fun onSuccess(t: ApiResult<ApiFirstCategoryDataBean>) {
                // A reply without data goes down the failure path.
                val data = t.response ?: return onFail(t.code, t, null)
                statusViews.showContent()
                // An unchanged version keeps the current menu and its loaded pages.
                if (menus.isNotEmpty() && data.version == version) return
                version = data.version
                menus.clear()
                menus.addAll(data.menuList)
                // A new menu list starts from its first menu; an empty list makes selectMenu only
                // stop the refresh.
                selectMenu(0)
            }

            override fun onFail(httpCode: Int, t: ApiResult<ApiFirstCategoryDataBean>?, e: Throwable?) {
                // With menus already on screen, a failed reload is silent.
                if (menus.isEmpty()) statusViews.showFailed { loadMenus() }
            }
        })
    }

    private fun selectMenu(index: Int) {
        // An index such as -1 or one past the end only stops the refresh spinner.
        if (index !in menus.indices) return finishPaging()
        selected = index
        menuAdapter.setSelectedPosition(index)
        binding.recyclerView.scrollToPosition(index)
        // Adverts are added before the request, so they sit above the children and show while page
        // 1 loads.
        contentAdapter.clear()
        menus[index].menuAd?.forEach { contentAdapter.add(TopicAdProvider.viewType, it) }
        contentAdapter.notifyDataSetChanged()
        pageNo = 1
        // hasMore stays false until page 1 answers, so a pull up in that gap moves on to the next
        // menu.
        hasMore = false
        loadContent(1)
    }

    private fun loadContent(page: Int) {
        val token = ++request
        ApiUtils.request(this, service.getCategoryContent(menus[selected].menuId, page, PAGE_SIZE), object : ApiCallback<ApiCategoryContentDataBean> {
            override fun onSuccess(t: ApiResult<ApiCategoryContentDataBean>) {
                // Runs before the stale check, so the refresh spinner stops whichever reply comes
                // back.
                finishPaging()
                val content = t.response?.menuItemList
                if (token != request || content == null) return
                // pageNo moves only on success, so after a failed page the next pull up asks for
                // that page again.
                pageNo = page
                hasMore = content.apiPageEntity?.isHasMore == true
                for (child in content.list) {
                    // Each child adds a full-width title row, which carries itemMore, or itemData
                    // when itemMore is null.
                    contentAdapter.add(TITLE, CategoryTitle(child.itemName, child.itemMore ?: child.itemData))
                    // Children of item type 2 list their sub-categories as names, the others as pictures.
                    val type = if (child.itemType == 2) CategoryTextProvider.viewType else CategoryImageProvider.viewType
                    child.subitemData?.forEach { contentAdapter.add(type, it) }
                }
                contentAdapter.notifyDataSetChanged()
                // A new menu scrolls back to the top; later pages keep the scroll position.
                if (page == 1) binding.secondRecyclerView.scrollToPosition(0)
            }

            override fun onFail(httpCode: Int, t: ApiResult<ApiCategoryContentDataBean>?, e: Throwable?) {
                finishPaging()
            }
        })
    }

    private fun finishPaging() {
        binding.refreshLayout.finishRefresh()
    }

    /** The right-hand list: title rows over grids of pictures or names (three a row), and adverts. */
    private class ContentAdapter : MultipleItemRvAdapter<Any, BaseViewHolder>(mutableListOf()) {
        /**
         * View type for each entry of data at the same index; clear and add keep the two lists the
         * same length.
         */
        private val types = mutableListOf<Int>()

        init {
            // Sets up the provider delegate and runs registerItemProvider, which has to happen
            // before the adapter is asked for any view type.
            finishInitialize()
        }

        fun clear() {
            data.clear()
            types.clear()
        }

        /**
         * Does not notify; callers call notifyDataSetChanged after adding a batch.
         */
        fun add(type: Int, item: Any) {
            data.add(item)
            types.add(type)
        }

        fun createLayoutManager(context: Context) = GridLayoutManager(context, 3).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val type = types.getOrNull(position)
                    // Picture and name items take one of three spans; titles, adverts and
                    // positions beyond types, such as a footer, take all three.
                    return if (type == CategoryImageProvider.viewType || type == CategoryTextProvider.viewType) 1 else 3
                }
            }
        }

        /**
         * Finds the item's index in data and returns the type stored at that index.
         */
        override fun getViewType(t: Any?): Int = types[data.indexOf(t)]

        override fun registerItemProvider() {
            mProviderDelegate.registerProvider(CategoryTitleProvider(com.obtaren.category.R.layout.item_classic_category_title))
            mProviderDelegate.registerProvider(CategoryImageProvider())
            mProviderDelegate.registerProvider(CategoryTextProvider())
            mProviderDelegate.registerProvider(TopicAdProvider())
        }
    }

    companion object {
        /**
         * Children asked for per content page.
         */
        private const val PAGE_SIZE = 20
        /**
         * View type recorded in types for title rows.
         */
        private const val TITLE = 101

        @JvmStatic
        fun newInstance(): ClassicCategoryFragment = ClassicCategoryFragment()
    }
}
