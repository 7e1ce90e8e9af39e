/*
 * Pages through the member's past purchases, turns each page of skus into grid rows with a date
 * row wherever the day changes, and lets each sku be added to the cart. Two fields carry state
 * between pages: refresh resets page and lastDateTip, and each successful load advances page. Each
 * load also leaves lastDateTip at the day of the last sku, so the next page repeats no date row.
 * Adding to the cart posts loading, success or hide events tagged with source over EventBus, and
 * on success also posts list and count refresh events.
 */
package com.obtaren.shoppingcart.ui.buyoften

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.order.list.GoodsPriceCalculator
import app.shoppingcart.callback.OnAddCartListener
import app.util.DateUtils
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.obtaren.api.base.API
import com.obtaren.api.base.ApiCallback
import com.obtaren.api.base.ApiResult
import com.obtaren.api.util.ApiUtils
import com.obtaren.base.BaseFragment
import com.obtaren.shoppingcart.api.ShoppingCartService
import com.obtaren.shoppingcart.api.bean.ApiBuyOftenListDataBean
import com.obtaren.shoppingcart.api.bean.ApiSkuCountDataBean
import com.obtaren.shoppingcart.bean.BuyOftenDateTip
import com.obtaren.shoppingcart.bean.BuyOftenSku
import com.obtaren.shoppingcart.databinding.FragmentBuyOftenBinding
import com.obtaren.shoppingcart.ui.buyoften.adapter.BuyOftenAdapter
import dealer.DealerMode
import event.EventMessage
import org.greenrobot.eventbus.EventBus

/**
 * The goods the member bought before (member/often/list), newest first under a row per day, three
 * to a row, each with an add-to-cart button. Cart events carry [source] so only the host that
 * opened this list animates them.
 */
class BuyOftenFragment : BaseFragment(), OnAddCartListener {

    companion object {
        private const val KEY_SOURCE = "source"
        /**
         * Used both as the request size and as the test for the last page.
         */
        private const val PAGE_SIZE = 20

        fun newInstance(source: String) = BuyOftenFragment().apply {
            arguments = Bundle().apply { putString(KEY_SOURCE, source) }
        }
    }

    private val binding by lazy { FragmentBuyOftenBinding.inflate(layoutInflater) }
    private val service by lazy { API.getInstance(ShoppingCartService::class.java) }
    /**
     * Without the argument the events carry an empty source.
     */
    private val source by lazy { arguments?.getString(KEY_SOURCE) ?: "" }
    private val adapter by lazy { BuyOftenAdapter(ArrayList(), source, this) }
    private var page = 1
    /**
     * Day of the last sku turned into rows; the empty value after refresh forces a date row before
     * the first sku.
     */
    private var lastDateTip = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = adapter.createGridLayoutManager()
        binding.recyclerView.adapter = adapter
        // Load more calls loadPage with page already advanced by the previous success.
        adapter.setOnLoadMoreListener({ loadPage() }, binding.recyclerView)
        binding.refreshLayout.setOnRefreshListener { refresh() }
        binding.containerLayout.setOnRetryListener { refresh() }
        // The full-screen loading state shows only for the first load; later refreshes use the
        // pull indicator.
        binding.containerLayout.showLoading()
        refresh()
    }

    private fun refresh() {
        page = 1
        lastDateTip = ""
        loadPage()
    }

    private fun loadPage() {
        // A refresh can reset page while this request is in flight, so the captured value decides
        // between replacing and appending and sets the next page number.
        val requestPage = page
        ApiUtils.request(this, service.getBuyOftenList(requestPage, PAGE_SIZE),
            object : ApiCallback<ApiBuyOftenListDataBean> {
                override fun onSuccess(result: ApiResult<ApiBuyOftenListDataBean>) {
                    binding.refreshLayout.finishRefresh()
                    binding.containerLayout.showContent()
                    val skus = result.response?.logList ?: emptyList()
                    val rows = toRows(skus)
                    if (requestPage == 1) adapter.setNewData(rows) else adapter.addData(rows)
                    // Built from requestPage, not from page, so an answer that arrives late still
                    // gives the page after the one it loaded.
                    page = requestPage + 1
                    // A short page is the last one.
                    if (skus.size < PAGE_SIZE) adapter.loadMoreEnd() else adapter.loadMoreComplete()
                    // Checked on the adapter's data after the update, so an empty later page does
                    // not show the empty view while earlier rows exist.
                    binding.emptyView.root.visibility = if (adapter.data.isEmpty()) View.VISIBLE else View.GONE
                }

                override fun onFail(code: Int, result: ApiResult<ApiBuyOftenListDataBean>?, throwable: Throwable?) {
                    binding.refreshLayout.finishRefresh()
                    // A failed first page shows the error screen, whose retry refreshes; a failed
                    // later page keeps the rows and lets load more retry.
                    if (requestPage == 1) {
                        binding.containerLayout.showError()
                    } else {
                        adapter.loadMoreFail()
                    }
                }
            })
    }

    /** Puts a date row before the first goods of each day, continuing the day of the last page. */
    private fun toRows(skus: List<BuyOftenSku>): List<MultiItemEntity> {
        val rows = ArrayList<MultiItemEntity>()
        for (sku in skus) {
            // Formatting to the day makes skus of one day share a row even when their times
            // differ. Example: days A, A, B give tip A, sku, sku, tip B, sku.
            val day = DateUtils.formatMillis(sku.getOftenTimeMilliseconds(), "yyyy-MM-dd")
            if (day != lastDateTip) {
                rows.add(BuyOftenDateTip(day))
                lastDateTip = day
            }
            rows.add(sku)
        }
        return rows
    }

    /** Adds one of the sku; the host shows the loading card, then flies it to its cart icon. */
    override fun onAddCart(sku: BuyOftenSku, value: String) {
        // The value from the adapter travels as imageUrl for the host's loading card.
        postCartEvent("EVENT_SHOW_ADD_SHOPPING_CART_LOADING", value)
        // Always adds a quantity of one of the goods.
        val params = GoodsPriceCalculator.buildBuyDataJson(sku.goodsId, 1)
        // Dealers use a separate add endpoint with the same parameters.
        ApiUtils.request(this,
            if (DealerMode.isDealer()) service.dealerAddShoppingCart(params) else service.addShoppingCart(params),
            object : ApiCallback<ApiSkuCountDataBean> {
                override fun onSuccess(result: ApiResult<ApiSkuCountDataBean>) {
                    postCartEvent("EVENT_ADD_SHOPPING_CART_SUCCESS", null)
                    EventBus.getDefault().post(EventMessage("EVENT_REFRESH_SHOPPING_CART_LIST"))
                    EventBus.getDefault().post(
                        EventMessage("EVENT_REFRESH_SHOPPING_CART_COUNT", result.response?.skuCount ?: 0)
                    )
                }

                override fun onFail(code: Int, result: ApiResult<ApiSkuCountDataBean>?, throwable: Throwable?) {
                    // On failure the loading card is hidden instead of flown to the cart.
                    postCartEvent("EVENT_HIDE_SHOPPING_CART_LOADING", null)
                    showToastText(ApiUtils.getRequestMsg(result))
                }
            })
    }

    private fun postCartEvent(event: String, imageUrl: String?) {
        val info = JSONObject()
        info["source"] = source
        // Only the loading event carries an image; the success and hide events carry only the
        // source.
        if (imageUrl != null) {
            info["imageUrl"] = imageUrl
        }
        EventBus.getDefault().post(EventMessage(event, info))
    }
}
