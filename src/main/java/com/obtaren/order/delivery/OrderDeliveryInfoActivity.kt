/*
 * Shows the tracking history of one shipment, using the waybill and order id passed in the intent.
 * load() shows the loading state and asks OrderService for the tracking data. On success it fills
 * the waybill header line and either fills the list or shows the empty view; on failure it shows
 * the error state, whose reload button runs load() again. Each entry shows its time and its text,
 * in the order the server sends them.
 */
package com.obtaren.order.delivery

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obtaren.api.base.API
import com.obtaren.api.base.ApiCallback
import com.obtaren.api.base.ApiResult
import com.obtaren.api.util.ApiUtils
import com.obtaren.common.base.ZegoActivity
import com.obtaren.order.api.OrderService
import com.obtaren.order.bean.OrderDeliverInfoBean
import com.obtaren.order.bean.OrderDeliverInfoItemBean
import com.obtaren.order.databinding.ActivityOrderDeliveryInfoBinding
import com.obtaren.shop.R
import garverix.gone
import garverix.visible

/**
 * The tracking of an order's waybill (shipSn, shipCode and orderId extras), newest entry first.
 */
@Route(path = "/order/deliveryInfo")
class OrderDeliveryInfoActivity : ZegoActivity() {

    private val binding by lazy { ActivityOrderDeliveryInfoBinding.inflate(layoutInflater) }
    private val service by lazy { API.getInstance(OrderService::class.java) }
    /**
     * Built with an empty list and filled only by setNewData in load(), so the list is blank until
     * the first answer arrives.
     */
    private val adapter = object : BaseQuickAdapter<OrderDeliverInfoItemBean, BaseViewHolder>(R.layout.item_order_delivery_info, ArrayList()) {
        override fun convert(helper: BaseViewHolder, item: OrderDeliverInfoItemBean) {
            helper.setText(R.id.order_delivery_time, item.time)
            helper.setText(R.id.order_delivery_context, item.context)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.imageView.setOnClickListener { finish() }
        binding.textView.setText(R.string.order_delivery_title)
        // Nested scrolling is turned off on the list, so the list does not take part in a parent's
        // nested scrolling.
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.adapter = adapter
        // The reload button and onCreate share load(), so a retry shows the loading state again
        // and re-sends the same three extras.
        binding.containerLayout.setOnClickReLoadBtnListener { load() }
        load()
    }

    override fun getPageName() = "物流信息"

    private fun load() {
        binding.containerLayout.showLoading()
        // A missing extra is sent as an empty string rather than null, so the request is always
        // made, even without a waybill.
        val call = service.zegoexpress(
            intent.getStringExtra("shipSn") ?: "",
            intent.getStringExtra("shipCode") ?: "",
            intent.getStringExtra("orderId") ?: ""
        )
        ApiUtils.request(this, call, object : ApiCallback<OrderDeliverInfoBean> {
            override fun onSuccess(result: ApiResult<OrderDeliverInfoBean>) {
                // The content state is shown before the branch below, so the empty view and the
                // list are toggled inside visible content.
                binding.containerLayout.showContent()
                val info = result.response
                // For the waybill number, the server's nu comes first, then the shipSn extra, then
                // an empty string; for example, with no nu and shipSn "SF1", the line shows "SF1".
                // The carrier falls back only to an empty string.
                binding.autofitTextView.text =
                    getString(R.string.order_delivery_waybill, info?.com ?: "", info?.nu ?: intent.getStringExtra("shipSn") ?: "")
                // A missing response or missing data both become an empty list here, which takes
                // the empty branch below instead of failing.
                val entries = info?.data.orEmpty()
                // The entries are copied into a new ArrayList, so the adapter does not share the
                // list held by the response.
                adapter.setNewData(ArrayList(entries))
                if (entries.isEmpty()) {
                    binding.emptyView.setEmpty(R.drawable.no_data_b, getString(R.string.order_delivery_empty), null)
                    binding.emptyView.visible()
                    binding.recyclerView.gone()
                } else {
                    binding.emptyView.gone()
                    binding.recyclerView.visible()
                }
            }

            override fun onFail(httpCode: Int, result: ApiResult<OrderDeliverInfoBean>?, e: Throwable?) {
                binding.containerLayout.showError()
            }
        })
    }
}
