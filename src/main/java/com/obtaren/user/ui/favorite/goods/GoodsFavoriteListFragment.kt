/*
 * Shows the user's favorited goods as a paged list grouped under month headers, with a
 * three-option filter, a category picker and an edit mode for deleting selected items in bulk.
 * Loads go through GoodsFavoriteListPresenter, which calls back into showGoodsList or
 * onLoadFailed; a reset load builds a new adapter, while a page load appends to the current one.
 * The goodsIds list works as a pending-reload flag: event messages and markNeedsRefresh fill it,
 * and onResume reloads and empties it. The chosen category lives in category and is cleared before
 * most full reloads.
 */
package com.obtaren.user.ui.favorite.goods

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.TrackEvent
import app.dialog3.ConfirmDialog
import app.favorite.goods.GoodsFavoriteListPresenter
import app.util.NumberFormatter
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obtaren.common.base.ZegoFragment
import com.obtaren.common.widget.FilterView
import com.obtaren.user.R
import com.obtaren.user.api.bean.ApiFavoriteGoodsCategoryListBean.CategoryListBean
import com.obtaren.user.bean.FavoriteGoods
import com.obtaren.user.databinding.FragmentGoodsFavoriteListBinding
import com.obtaren.user.ui.favorite.MyFavoriteActivity
import com.obtaren.user.ui.favorite.goods.filter.FavoriteGoodsCategoryActivity
import com.obtaren.widget.ContainerLayout
import filter.FilterItem
import event.EventMessage
import goods.GoodsNameBinder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import refresh.animation.LoadMoreView2
import search.AnalyticsTracker
import garverix.gone
import garverix.loadSizedImage
import garverix.visible

class GoodsFavoriteListFragment : ZegoFragment(), ContainerLayout.OnRetryListener, FilterView.OnSelectFilterItemListener {

    /**
     * Inflated once on first access; onCreateView returns this same root view.
     */
    private val binding by lazy { FragmentGoodsFavoriteListBinding.inflate(layoutInflater) }

    /**
     * Built on first use, so it takes the host activity's class name if an activity is attached
     * then, and a fixed name otherwise.
     */
    private val presenter by lazy {
        GoodsFavoriteListPresenter(
            this,
            activity?.javaClass?.name ?: "GoodsFavoriteListFragment"
        )
    }

    /**
     * Stays null until a reset load returns at least one item, so every call before that goes
     * through ?. and does nothing.
     */
    private var adapter: FavoriteGoodsAdapter? = null
    /**
     * Kept so an adapter rebuilt by a reset load starts with the same checkbox visibility as the
     * current edit state.
     */
    private var editMode: Boolean = false
    /**
     * Any entry means a reload is due on the next onResume, whatever the entries are.
     */
    private val goodsIds = mutableListOf<String>()

    /**
     * Needs arguments to be set, as newInstance does; without them the !! throws on first read.
     */
    private val booleanArgument: Boolean by lazy {
        arguments!!.getBoolean("boolean")
    }

    /**
     * Null means no category is passed to the presenter.
     */
    private var category: CategoryListBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so events are also received while the
        // view is not created.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Resets the category selection held by FavoriteGoodsCategoryActivity when this fragment
        // is destroyed.
        FavoriteGoodsCategoryActivity.setSelectedCategory(null)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: EventMessage) {
        when (event.action) {
            "EVENT_REFRESH_GOODS_FAVORITE_STATE" -> {
                // Any other payload type is ignored.
                if (event.getObject() !is JSONObject)
                    return
                val json = event.getObject() as JSONObject
                val goodsId = json.getString("commonId")
                val add = json.getBoolean("boolean")
                var deleted: String? = null
                // Toggles a pending entry: an add event for an id that is already pending removes
                // it, and anything else appends. Example: add "A" on [] gives ["A"], and a second
                // add "A" gives []. A remove event always appends, even duplicates.
                for (s in goodsIds) {
                    if (s == goodsId && add) {
                        deleted = s
                        break
                    }
                }
                if (deleted == null) {
                    goodsIds.add(goodsId)
                } else {
                    goodsIds.remove(deleted)
                }
            }
            "EVENT_REFRESH_GOODS_FAVORITE_LIST" -> if (activity !is MyFavoriteActivity) {
                // Ignored when hosted by MyFavoriteActivity; other hosts only mark a reload for
                // their next resume.
                markNeedsRefresh()
            }
            else -> {}
        }
    }

    override fun onResume() {
        super.onResume()
        if (goodsIds.size > 0) {
            // With no view yet the entries are kept, so the reload waits for a later resume. The
            // first load also comes through here, since onViewCreated marks a refresh before the
            // fragment resumes.
            if (viewCreated) {
                viewHelper.showProgress()
                category = null
                presenter.resetAndLoadFavorites(binding.filterView.selectedFilter, category)
                // Cleared only after the reload has been requested.
                goodsIds.clear()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setPresenter(presenter)
        viewHelper.bindContentView(binding.toolbarLayout)
        viewHelper.setRetryListener(this)
        markNeedsRefresh()
        setupListeners()
    }

    private fun setupListeners() {
        // Pull-to-refresh works only when the fragment was created with true.
        binding.refreshLayout.setEnableRefresh(booleanArgument)
        binding.refreshLayout.setOnRefreshListener { presenter.resetAndLoadFavorites(binding.filterView.selectedFilter, category) }
        binding.filterView.setCategoryAction(true) {
            // Passes the current category into the picker; the result comes back through
            // onActivityResult with request code 101.
            FavoriteGoodsCategoryActivity.startForResult(this@GoodsFavoriteListFragment, category, 101)
        }
        // The selected item's id is what the presenter receives as the filter.
        binding.filterView.setFilter(
            listOf(
                FilterItem("1", getString(R.string.favoriteFilterFirst)),
                FilterItem("2", getString(R.string.favoriteFilterSecond)),
                FilterItem("3", getString(R.string.favoriteFilterThird))
            )
        )
        binding.filterView.setOnSelectFilterItemListener(this)
        // The icon works as a select-all toggle: it flips its own state and then applies that
        // state to every item.
        binding.searchIcon.setOnClickListener {
            binding.searchIcon.isSelected = !binding.searchIcon.isSelected
            adapter?.setAllSelected(binding.searchIcon.isSelected)
        }
        binding.backIcon.setOnClickListener {
            // Does nothing before the first adapter exists; an empty selection only shows a toast.
            val data = adapter?.getSelectedGoods() ?: return@setOnClickListener
            if (data.isEmpty()) {
                showToastRes(R.string.pleaseSelectGoods)
                return@setOnClickListener
            }
            ConfirmDialog(activity!!)
                .setTitle(getString(R.string.isDelSelectGoodsCollection))
                .setConfirmListener(object : ConfirmDialog.ConfirmListener {
                    override fun onConfirm() {
                        // Reads the selection again when the user confirms, rather than reusing
                        // the list checked above.
                        presenter.deleteFavorites(adapter!!.getSelectedGoods())
                    }
                }).show()
        }
    }

    override fun onRetry() {
        // Clears the category, so a retry always reloads without the category filter.
        viewHelper.showProgress()
        category = null
        presenter.resetAndLoadFavorites(binding.filterView.selectedFilter, category)
    }

    override fun getPageName(): String? {
        return "商品收藏页"
    }

    /**
     * Presenter callback. An empty reset shows the empty state and returns early, so the previous
     * adapter and its footer are left as they were.
     */
    fun showGoodsList(
        isReset: Boolean,
        data: List<FavoriteGoods>,
        hasMore: Boolean
    ) {
        binding.refreshLayout.finishRefresh()
        // The select-all indicator is cleared on every delivery.
        setSelectAllState(false)
        if (isReset && data.isEmpty()) {
            viewHelper.showEmpty(R.drawable.ic_empty_favorite, resources.getString(R.string.noFavoriteGoods), "")
            return
        }
        viewHelper.showContent()
        if (isReset) {
            // Gets editMode so a rebuilt list keeps the checkboxes shown while in edit mode.
            adapter = FavoriteGoodsAdapter(data, editMode)
            adapter!!.setLoadMoreView(LoadMoreView2())
            adapter!!.setOnLoadMoreListener(
                { presenter.loadFavoritesPage(binding.filterView.selectedFilter, category) },
                binding.goodsList
            )
            binding.goodsList.adapter = adapter
            binding.goodsList.layoutManager = LinearLayoutManager(context)
        } else {
            adapter?.addData(data)
        }
        // hasMore decides whether the footer allows another page load or shows the end of the
        // list.
        if (hasMore) {
            adapter?.loadMoreComplete()
        } else {
            adapter?.loadMoreEnd()
        }
    }

    fun onLoadFailed(isReset: Boolean) {
        binding.refreshLayout.finishRefresh()
        // A failed reset shows the full error view, whose retry calls onRetry; a failed page load
        // only marks the footer as failed.
        if (isReset) {
            viewHelper.showError()
        } else {
            adapter?.loadMoreFail()
        }
    }

    fun refreshList() {
        viewHelper.showProgress()
        category = null
        // Posted before the reload so favorite lists in hosts other than MyFavoriteActivity mark
        // themselves for a reload.
        EventBus.getDefault().post(EventMessage("EVENT_REFRESH_GOODS_FAVORITE_LIST"))
        presenter.resetAndLoadFavorites(binding.filterView.selectedFilter, category)
    }

    fun setEditMode(edit: Boolean) {
        editMode = edit
        // Leaving edit mode clears every item's flags before the checkboxes are hidden.
        if (!edit) {
            adapter?.clearSelection()
        }
        adapter?.setSelectable(edit)
        setSelectAllState(false)
        // emptyLayout is visible only while editing.
        binding.emptyLayout.visibility = if (!edit) View.GONE else View.VISIBLE
    }

    fun markNeedsRefresh() {
        // Any entry makes onResume reload; this placeholder is never read as an id.
        goodsIds.add("00000")
    }

    fun setSelectAllState(select: Boolean) {
        binding.searchIcon.isSelected = select
    }

    /**
     * Inner class so it can call the fragment's getString and setSelectAllState. It keeps
     * selection flags on the FavoriteGoods items themselves.
     */
    inner class FavoriteGoodsAdapter(
        data: List<FavoriteGoods>,
        private var selectable: Boolean
    ) : BaseQuickAdapter<FavoriteGoods, BaseViewHolder>(R.layout.item_goods_favorite, data) {

        override fun convert(helper: BaseViewHolder, my: FavoriteGoods?) {
            if (my == null)
                return
            helper.getView<LinearLayout>(R.id.llGoods).setOnClickListener {
                AnalyticsTracker.openGoodsDetail(
                    my.goodsCommon.commonId,
                    TrackEvent.商品收藏_商品详情
                )
            }
            val categoryLayout = helper.getView<ImageView>(R.id.ivSelect)
            categoryLayout.visibility = if (selectable) View.VISIBLE else View.GONE
            categoryLayout.isSelected = my.isSelected
            // Flips the item, then sets isSelectedMonth on every item of that month only when none
            // of them is left unselected. Example: with 2 of 3 items in a month selected, tapping
            // the third checks the month, and select-all turns on if no other month has an
            // unselected item.
            categoryLayout.setOnClickListener {
                my.isSelected = !my.isSelected
                val currentData = data.filter { my.month == it.month }
                val firstNoselected = currentData.firstOrNull { !it.isSelected }
                currentData.forEach { it.isSelectedMonth = firstNoselected == null }
                setSelectAllState(data.firstOrNull { !it.isSelected } == null)
                notifyDataSetChanged()
            }
            val monthCheckedIcon = helper.getView<ImageView>(R.id.ivSelectMonth)
            monthCheckedIcon.isSelected = my.isSelectedMonth
            monthCheckedIcon.visibility = if (selectable) View.VISIBLE else View.GONE
            // Gives every item of this month the month's new state, for both flags.
            monthCheckedIcon.setOnClickListener {
                my.isSelectedMonth = !my.isSelectedMonth
                data.filter { it.month == my.month }.forEach {
                    it.isSelected = my.isSelectedMonth
                    it.isSelectedMonth = my.isSelectedMonth
                }
                setSelectAllState(data.firstOrNull { !it.isSelected } == null)
                notifyDataSetChanged()
            }
            // The month header is shown only on the first item of each month
            val monthLayout = helper.getView<LinearLayout>(R.id.llMonth)
            // A header shows at position 0 or where the month differs from the previous item.
            // Example: months [0,0,2] show headers at positions 0 and 2.
            when (helper.bindingAdapterPosition) {
                0 -> {
                    visible(monthLayout)
                }
                else -> {
                    if (helper.bindingAdapterPosition > 0 &&
                        my.month != data[helper.bindingAdapterPosition - 1].month
                    ) {
                        visible(monthLayout)
                    } else {
                        gone(monthLayout)
                    }
                }
            }
            if (monthLayout.visibility != View.GONE) {
                val monthText = helper.getView<TextView>(R.id.tvMonth)
                monthText.text = getString(
                    when {
                        // Example: month 0 gives withinOneMonth, 2 gives withinThreeMonths and 5
                        // gives moreThanThreeMonths.
                        my.month < 1 ->
                            R.string.withinOneMonth
                        my.month <= 3 ->
                            R.string.withinThreeMonths
                        else ->
                            R.string.moreThanThreeMonths
                    }
                )
            }
            val goodsComment = my.goodsCommon
            val tagCutPrice = helper.getView<TextView>(R.id.tvJiangJia)
            val originalPrice = goodsComment.displayPrice
            // Must be non-null or the !! throws. The price-drop tag shows only when the favorited
            // price is above the current display price. Example: 1200 against 1000 shows the
            // formatted 200.
            val favoritePrice = my.favGoodsPrice!!
            if (favoritePrice > originalPrice) {
                visible(tagCutPrice)
                tagCutPrice.text = String.format(
                    getString(R.string.bishoucangshijiangl),
                    NumberFormatter.formatLong(favoritePrice - originalPrice)
                )
            } else {
                gone(tagCutPrice)
            }

            val goodsImage = helper.getView<ImageView>(R.id.ivGoodsPic)
            goodsImage.loadSizedImage(my.goodsCommon.imageSrc)

            val goodsName = helper.getView<TextView>(R.id.tvGoodsName)
            GoodsNameBinder.bind(
                goodsName,
                my.goodsCommon.is3Days,
                goodsComment.storeId,
                goodsComment.displayGoodsName
            )

            helper.getView<TextView>(R.id.tvGoodsPrice).text =
                getString(R.string.priceUnit) + NumberFormatter.formatLong(goodsComment.displayPrice)

            // The promotion tag shows only for promotionType 1, and the gift icon only when isGift
            // is 1.
            helper.getView<TextView>(R.id.tvPromotion).visibility =
                if (goodsComment.promotionType == 1)
                    View.VISIBLE
                else
                    View.GONE
            helper.getView<ImageView>(R.id.ivGift).visibility =
                if (goodsComment.isGift == 1)
                    View.VISIBLE
                else
                    View.GONE
            // The divider depends on whether this item is the last one in the data.
            helper.setGone(R.id.divider, helper.bindingAdapterPosition != data.size - 1)
        }

        /**
         * Returns a new list of the selected items in adapter order.
         */
        fun getSelectedGoods(): List<FavoriteGoods> {
            val list = mutableListOf<FavoriteGoods>()
            data.forEach {
                if (it.isSelected) {
                    list.add(it)
                }
            }
            return list
        }

        fun clearSelection() {
            setAllSelected(false)
        }

        /**
         * Sets both flags, so the month checkboxes follow the select-all state.
         */
        fun setAllSelected(select: Boolean) {
            data.forEach {
                it.isSelectedMonth = select
                it.isSelected = select
            }
            notifyDataSetChanged()
        }

        fun setSelectable(selectable: Boolean) {
            this.selectable = selectable
            notifyDataSetChanged()
        }
    }

    /**
     * Keeps the current category and uses refreshFavorites instead of the reset call used
     * elsewhere.
     */
    override fun onSelectFilterItem(item: FilterItem) {
        viewHelper.showProgress()
        presenter.refreshFavorites(item, category)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results are ignored. A result for 101 without a "data" parcelable leaves the
        // category and list unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            101 -> {
                val b = data?.extras?.getParcelable<CategoryListBean>("data")
                if (b != null) {
                    category = b
                    viewHelper.showProgress()
                    presenter.resetAndLoadFavorites(binding.filterView.selectedFilter, category)
                }
            }
        }
    }

    companion object FragmentFactory {
        /**
         * The default of false turns pull-to-refresh off.
         */
        fun newInstance(boolean: Boolean = false): GoodsFavoriteListFragment {
            val args = Bundle()
            args.putBoolean("boolean", boolean)
            val fragment = GoodsFavoriteListFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
