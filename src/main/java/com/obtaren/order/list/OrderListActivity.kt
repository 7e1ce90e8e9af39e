/*
 * Shows the member's orders page by page, filtered by the status in the intent and by the searched
 * keyword. keyword and page are the shared state that search(), reload() and load() work on.
 * search() sets the keyword and resets the page, reload() resets the page to 1, and load() asks
 * for the current page. Only a successful answer moves page on by one. An EventBus subscription,
 * kept from onCreate to onDestroy, reloads the list when another page posts
 * EVENT_UPDATE_ORDER_LIST.
 */
package com.obtaren.order.list

import android.os.Bundle
import app.order.list.OrderListBuilder
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.obtaren.api.base.API
import com.obtaren.api.base.ApiCallback
import com.obtaren.api.base.ApiResult
import com.obtaren.api.util.ApiUtils
import com.obtaren.common.base.ZegoActivity
import com.obtaren.order.OrderActionHandler
import com.obtaren.order.api.OrderService
import com.obtaren.order.api.bean.ApiOrderListDataBean
import com.obtaren.order.databinding.ActivityOrderListBinding
import com.obtaren.order.list.adapter.OrderListAdapter
import com.obtaren.shop.R
import com.obtaren.widget.ClearBtnEditText
import event.EventMessage
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The member's orders in the state given by the STATUS extra ("" for all, as the server names the
 * states), page by page, narrowed by the searched keyword. Reloads when an order changed
 * (EVENT_UPDATE_ORDER_LIST).
 */
@Route(path = "/order/list")
class OrderListActivity : ZegoActivity() {

    private val binding by lazy { ActivityOrderListBinding.inflate(layoutInflater) }
    private val service by lazy { API.getInstance(OrderService::class.java) }
    /**
     * The action handler's callback does nothing here; after an action, this list is refreshed
     * through the EVENT_UPDATE_ORDER_LIST event instead.
     */
    private val adapter by lazy { OrderListAdapter(OrderActionHandler(this) {}, ArrayList()) }
    private val status by lazy { intent.getStringExtra("STATUS") ?: "" }
    private var keyword = ""
    /**
     * This is the next page to request. It starts at 1 and is moved forward only in onSuccess.
     */
    private var page = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.backIcon.setOnClickListener { finish() }
        binding.clearIcon.setOnClickListener {
            // The text is cleared and then an empty keyword is searched, so the list goes back to
            // showing all orders for the status.
            binding.searchEditText.clearText()
            search("")
        }
        binding.filterIcon.setOnClickListener { search(binding.searchEditText.keyword) }
        binding.searchEditText.setOnSearchEditTextListener(object : ClearBtnEditText.OnSearchEditTextListener {
            // Typing does nothing; a search runs only on the keyboard search action or the filter
            // icon.
            override fun onTextChanged(text: String) {}

            override fun onSearch(keyword: String) = search(keyword)
        })
        // Loading more calls load() directly, with no page reset, so it asks for the page that the
        // last success stored.
        adapter.setOnLoadMoreListener({ load() }, binding.recyclerView)
        binding.recyclerView.adapter = adapter
        binding.refreshLayout.setOnRefreshListener { reload() }
        binding.containerLayout.setOnClickReLoadBtnListener { reload() }
        binding.containerLayout.showLoading()
        // Registering here is paired with unregistering in onDestroy; without that pair, EventBus
        // would keep a reference to the destroyed activity and keep delivering events to it.
        EventBus.getDefault().register(this)
        load()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun getPageName() = "订单列表"

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventMessage) {
        if (event.event == "EVENT_UPDATE_ORDER_LIST") reload()
    }

    private fun search(text: String) {
        keyword = text
        // Unlike pull-to-refresh and event reloads, a search shows the full loading state, because
        // the old rows no longer match.
        binding.containerLayout.showLoading()
        reload()
    }

    private fun reload() {
        page = 1
        load()
    }

    private fun load() {
        // The page number is captured for this request, so the callback decides between replace
        // and append by what was asked for, even if page changes before the answer arrives.
        val requested = page
        ApiUtils.request(this, service.getOrderList(requested, status, keyword), object : ApiCallback<ApiOrderListDataBean> {
            override fun onSuccess(result: ApiResult<ApiOrderListDataBean>) {
                binding.refreshLayout.finishRefresh()
                val items: List<MultiItemEntity?> =
                    OrderListBuilder.buildOrderItems(result.response?.ordersPayVoList.orEmpty())
                // An empty first page clears the rows and shows the empty state. An empty later
                // page just appends nothing, and load-more then ends or stays open as pageEntity
                // says.
                if (requested == 1 && items.isEmpty()) {
                    adapter.setNewData(ArrayList())
                    binding.containerLayout.showEmpty(R.drawable.no_data_b, getString(R.string.order_list_empty), "")
                    return
                }
                binding.containerLayout.showContent()
                // Page 1 replaces all rows and later pages are added to the end. For example,
                // after page 1 succeeds page becomes 2, and the next load-more requests 2 and
                // appends the rows.
                if (requested == 1) adapter.setNewData(ArrayList(items)) else adapter.addData(items)
                // A missing pageEntity or hasMore flag counts as no more pages, so load-more
                // stops.
                if (result.response?.pageEntity?.isHasMore == true) adapter.loadMoreComplete() else adapter.loadMoreEnd()
                page = requested + 1
            }

            override fun onFail(httpCode: Int, result: ApiResult<ApiOrderListDataBean>?, e: Throwable?) {
                binding.refreshLayout.finishRefresh()
                // A failed page leaves page unchanged, so a retry asks for the same page again.
                // Page 1 shows the full error state, while later pages only mark the load-more
                // footer as failed.
                if (requested == 1) binding.containerLayout.showError() else adapter.loadMoreFail()
            }
        })
    }
}
