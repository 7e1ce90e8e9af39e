/*
 * Shows a parent order, whose id comes in the intent, with the orders under it, followed by the
 * parent's cost footer. A single RecyclerView holds one row block per order, each built by
 * OrderDetailAdapter.buildStoreItems. The footer view is added once in onCreate and rebound on
 * each load. Pull-to-refresh, the reload button and the first load all go through load(); only the
 * first load shows the loading state.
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
import com.obtaren.order.api.OrderService
import com.obtaren.order.api.bean.ApiMasterOrderDetailDataBean
import com.obtaren.order.databinding.ActivityMasterOrderDetailBinding
import com.obtaren.order.detail.adapter.OrderDetailAdapter
import com.obtaren.order.widget.OrderInfoView
import com.obtaren.shop.R

/**
 * A parent order (orderId extra): the orders it was split into or merged from, by their stores'
 * rows, then the parent's costs.
 */
@Route(path = "/order/master/detail")
class MasterOrderDetailActivity : ZegoActivity() {

    private val binding by lazy { ActivityMasterOrderDetailBinding.inflate(layoutInflater) }
    private val service by lazy { API.getInstance(OrderService::class.java) }
    private val adapter by lazy { OrderDetailAdapter() }
    private val orderId by lazy { intent.getStringExtra("orderId") ?: "" }
    /**
     * Inflated against the list so it gets layout params, but not attached (false); the footer
     * layout's root must be an OrderInfoView, or the cast fails.
     */
    private val infoView by lazy {
        layoutInflater.inflate(R.layout.footer_master_order_info, binding.recyclerView, false) as OrderInfoView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.imageView.setOnClickListener { finish() }
        binding.recyclerView.adapter = adapter
        // The footer is added only once; later loads rebind it through bindMasterOrderInfo instead
        // of adding it again.
        adapter.addFooterView(infoView)
        binding.refreshLayout.setOnRefreshListener { load() }
        binding.containerLayout.setOnClickReLoadBtnListener { load() }
        // The loading state is shown only here and not inside load(), so a pull-to-refresh keeps
        // the current rows on screen while it waits.
        binding.containerLayout.showLoading()
        load()
    }

    override fun getPageName() = "主订单详情"

    private fun load() {
        ApiUtils.request(this, service.getMasterOrderDetail(orderId), object : ApiCallback<ApiMasterOrderDetailDataBean> {
            override fun onSuccess(result: ApiResult<ApiMasterOrderDetailDataBean>) {
                // The refresh spinner is stopped first on both the success and failure paths, so
                // it never keeps spinning after an answer.
                binding.refreshLayout.finishRefresh()
                val data = result.response
                // A response with no body is treated like a failed request.
                if (data == null) {
                    binding.containerLayout.showError()
                    return
                }
                binding.containerLayout.showContent()
                val items = ArrayList<MultiItemEntity>()
                // The result is flattened across two levels, pay groups and then their orders,
                // keeping the server's order; a null list at either level adds nothing.
                data.ordersResult.orEmpty().forEach { pay ->
                    pay.ordersVoList.orEmpty().forEach { items.addAll(OrderDetailAdapter.buildStoreItems(it)) }
                }
                adapter.setNewData(items)
                // The footer is bound after the rows are replaced, so it shows the same response's
                // parent order.
                infoView.bindMasterOrderInfo(data.mainOrders)
            }

            override fun onFail(httpCode: Int, result: ApiResult<ApiMasterOrderDetailDataBean>?, e: Throwable?) {
                binding.refreshLayout.finishRefresh()
                binding.containerLayout.showError()
            }
        })
    }
}
