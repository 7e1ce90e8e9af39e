/*
 * Fetches the game goods with RechargeService.gameGoods and shows its SKUs in a two-column grid,
 * the first preselected. goods and selected are filled only by a successful load; the button then
 * orders one unit of the selected SKU through RechargeOrderPresenter with order type 7, no voucher
 * and no number. A failed load shows the error view, whose retry runs the same request again.
 */
package com.obtaren.recharge.ui.steam

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import app.callback.RechargeOrderPresenter
import app.util.NumberFormatter
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obtaren.api.base.API
import com.obtaren.api.base.ApiCallback
import com.obtaren.api.base.ApiResult
import com.obtaren.api.util.ApiUtils
import com.obtaren.common.base.ZegoActivity
import com.obtaren.common.bean.GoodsSku
import com.obtaren.common.bean.GoodsVo
import com.obtaren.recharge.api.RechargeService
import com.obtaren.recharge.api.bean.ApiGameGoodsDataBean
import com.obtaren.recharge.databinding.ActivitySteamRechargeBinding
import com.obtaren.shop.R

/**
 * Game recharge: the SKUs of the game goods (gameGoods). The member picks one and the button buys
 * it as a game order, as the e-load screen buys a top-up.
 */
@Route(path = "/recharge/steam")
class SteamRechargeActivity : ZegoActivity() {

    private val binding by lazy { ActivitySteamRechargeBinding.inflate(layoutInflater) }
    private val service by lazy { API.getInstance(RechargeService::class.java) }
    private val orderPresenter by lazy { RechargeOrderPresenter(this) }
    /**
     * The goodsDetail of the last successful reply; buy does nothing until it is set.
     */
    private var goods: GoodsVo? = null
    /**
     * The SKU the button buys; convert compares rows with it by identity for the highlight.
     */
    private var selected: GoodsSku? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.firstList.layoutManager = GridLayoutManager(this, 2)
        binding.button.setOnClickListener { buy() }
        binding.container.setOnRetryListener { loadGoods() }
        loadGoods()
    }

    private fun loadGoods() {
        binding.container.showLoading()
        ApiUtils.request(this, service.gameGoods, object : ApiCallback<ApiGameGoodsDataBean> {
            override fun onSuccess(result: ApiResult<ApiGameGoodsDataBean>) {
                // goods comes from goodsDetail and the SKUs from goodsList of the same reply.
                goods = result.response.goodsDetail
                binding.container.showContent()
                val skus = result.response.goodsList.orEmpty()
                // Each load resets the selection to the first SKU, or to null when the list is
                // empty, which leaves the button inert.
                selected = skus.firstOrNull()
                binding.firstList.adapter = SkuAdapter(skus)
            }

            // Any failure, with or without a reply, swaps in the error view.
            override fun onFail(code: Int, result: ApiResult<ApiGameGoodsDataBean>?, e: Throwable?) =
                binding.container.showError()
        })
    }

    private fun buy() {
        val sku = selected ?: return
        // Quantity is fixed at 1, the voucher id is empty and no mobile number is passed.
        orderPresenter.buyGoods(GAME_ORDER_TYPE, goods ?: return, sku.goodsId, 1, "", null)
    }

    private inner class SkuAdapter(skus: List<GoodsSku>) :
        BaseQuickAdapter<GoodsSku, BaseViewHolder>(R.layout.item_recharge_amount, skus) {

        override fun convert(helper: BaseViewHolder, item: GoodsSku) {
            helper.setText(R.id.amountName, item.goodsSpecs)
            helper.setText(R.id.amountPrice, getString(R.string.recharge_ksh) + NumberFormatter.formatLong(item.displayPrice))
            helper.itemView.setBackgroundResource(
                if (item === selected) R.drawable.recharge_amount_selected else R.drawable.recharge_amount_normal
            )
            // Selecting only moves the highlight; nothing is bought until the button is pressed.
            helper.itemView.setOnClickListener {
                selected = item
                notifyDataSetChanged()
            }
        }
    }

    companion object {
        /** A game order (OrderTypeUtils.isGame); its "buy again" opens this screen. */
        private const val GAME_ORDER_TYPE = 7
    }
}
