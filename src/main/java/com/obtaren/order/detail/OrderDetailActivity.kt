/*
 * Shows one order, whose id comes in the intent, as store row blocks, an optional card-code row,
 * and action buttons for that order. load() picks the dealer or member detail request and rebuilds
 * all rows on each answer. OrderActionHandler runs the button actions; its callback either closes
 * the page after a delete or calls load() again. Because of that, an action's result is always
 * shown by fetching the order again.
 */
package com.obtaren.order.detail

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.obtaren.api.base.API
import com.obtaren.api.base.ApiCallback
import com.obtaren.api.base.ApiResult
import com.obtaren.api.util.ApiUtils
import com.obtaren.common.base.ZegoActivity
import com.obtaren.order.OrderActionHandler
import com.obtaren.order.api.OrderService
import com.obtaren.order.api.bean.ApiOrderDetailDataBean
import com.obtaren.order.databinding.ActivityOrderDetailBinding
import com.obtaren.order.detail.adapter.OrderDetailAdapter
import com.obtaren.order.detail.adapter.bean.OrderDetailKM
import com.obtaren.order.list.bean.ListOrderFooter
import com.obtaren.shop.R
import dealer.DealerMode

/**
 * One order (orderId extra) by its stores' rows, its card codes, and the order's action buttons.
 */
@Route(path = "/order/detail")
class OrderDetailActivity : ZegoActivity() {

    private val binding by lazy { ActivityOrderDetailBinding.inflate(layoutInflater) }
    private val service by lazy { API.getInstance(OrderService::class.java) }
    private val adapter by lazy { OrderDetailAdapter() }
    private val orderId by lazy { intent.getStringExtra("orderId") ?: "" }
    /**
     * The callback's flag tells whether the order was deleted: a deleted order has nothing left to
     * show, so the page closes. Any other completed action refreshes the page.
     */
    private val actions by lazy { OrderActionHandler(this) { deleted -> if (deleted) finish() else load() } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.imageView.setOnClickListener { finish() }
        binding.textView.setText(R.string.order_detail_title)
        binding.recyclerView.adapter = adapter
        binding.containerLayout.setOnClickReLoadBtnListener { load() }
        load()
    }

    override fun getPageName() = "订单详情"

    private fun load() {
        binding.containerLayout.showLoading()
        // The endpoint is chosen on every load, so the current DealerMode decides which detail
        // request is used.
        val call = if (DealerMode.isDealerMode()) service.getDealerOrderDetail(orderId) else service.getOrderDetail(orderId)
        ApiUtils.request(this, call, object : ApiCallback<ApiOrderDetailDataBean> {
            override fun onSuccess(result: ApiResult<ApiOrderDetailDataBean>) {
                val data = result.response
                val main = data?.mainOrder
                // Without mainOrder there is no data for the action buttons, so the response is
                // treated as an error even when ordersVoList is present.
                if (main == null) {
                    binding.containerLayout.showError()
                    return
                }
                binding.containerLayout.showContent()
                val items = ArrayList<MultiItemEntity>()
                // Each order in the response adds its own block of rows, in server order. The
                // card-code row, if any, comes after all of them.
                data.ordersVoList.forEach { items.addAll(OrderDetailAdapter.buildStoreItems(it)) }
                cardCodes(data)?.let { items.add(it) }
                adapter.setNewData(items)
                // The buttons are built from the main order and wired to the same actions handler,
                // whose callback refreshes or closes this page.
                binding.actionButtonLayout.bind(ListOrderFooter.getOrderFooter(main), true, actions, false)
            }

            override fun onFail(httpCode: Int, result: ApiResult<ApiOrderDetailDataBean>?, e: Throwable?) {
                binding.containerLayout.showError()
            }
        })
    }

    /** The card code and its deadline, for orders that deliver one. */
    private fun cardCodes(data: ApiOrderDetailDataBean): OrderDetailKM? {
        // Returns null when there is no card code (null or empty pwd), and then no row is added.
        // Otherwise the row gets a code line and, only when pwdDeadline is non-empty, a deadline
        // line. isLast is set to true because this page adds at most one such row.
        val pwd = data.pwd
        if (pwd.isNullOrEmpty()) return null
        val km = OrderDetailKM()
        km.kmList.add(OrderDetailKM.Km(getString(R.string.order_card_code), pwd))
        data.pwdDeadline?.takeIf { it.isNotEmpty() }?.let {
            km.kmList.add(OrderDetailKM.Km(getString(R.string.order_card_deadline), it))
        }
        km.isLast = true
        return km
    }
}
