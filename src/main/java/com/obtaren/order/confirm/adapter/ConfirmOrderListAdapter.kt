/*
 * Feeds the confirm-order list to BRVAH's multi-provider adapter and derives order money totals
 * from the ConfirmOrderFooter items mixed into its data, while other item types only render. Each
 * total getter re-scans data on every read, so the values follow each footer's current
 * selectedVoucher, selectedConform and prices. applyConform and applyVoucher write one choice into
 * every footer and let each footer recompute its own total, which the getters then read.
 */
package com.obtaren.order.confirm.adapter

import android.app.Activity
import app.order.adapter.OrderGiftProvider
import app.order.adapter.OrderHeaderProvider
import app.order.adapter.OrderLineProvider
import app.order.adapter.TakeOutSpecProvider
import app.order.confirm.ConfirmOrderFooterProvider
import app.order.confirm.ConfirmOrderSkuProvider
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.MultipleItemRvAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.obtaren.common.bean.Conform
import com.obtaren.common.bean.VoucherVo
import com.obtaren.order.confirm.adapter.bean.ConfirmOrderFooter

/**
 * 确认订单页面多布局适配器
 */
class ConfirmOrderListAdapter(
        private val activity: Activity,
        private val onSelectVoucherListener: OnSelectVoucherListener,
    list: List<MultiItemEntity>?
) :
    MultipleItemRvAdapter<MultiItemEntity, BaseViewHolder>(list) {

    init {
        // finishInitialize triggers registerItemProvider, which uses mProviderDelegate; until it
        // runs, no view type has a provider to render it.
        finishInitialize()
    }

    /**
     * Sums every store footer's subtotal less its selected voucher and promotion; with no footers
     * the result is 0. Unlike totalPrice2, a negative result is not clamped.
     */
    val payableTotal: Long get() {
        var total: Long = 0
        data.filterIsInstance<ConfirmOrderFooter>().forEach {
            total += it.subTotalPrice
            it.selectedVoucher?.let { v ->
                total -= v.price
            }
            it.selectedConform?.let { f ->
                total -= f.conformPrice
            }
        }
        return total
    }

    /**
     * Discount is voucher price plus promotion price across all footers, so the payable total
     * equals subTotal minus this value.
     */
    val discountTotal: Long get() {
        var total: Long = 0
        data.filterIsInstance<ConfirmOrderFooter>().forEach {
            it.selectedVoucher?.let { v ->
                total += v.price
            }
            it.selectedConform?.let { f ->
                total += f.conformPrice
            }
        }
        return total
    }

    /**
     * Plain sum of every footer's subTotalPrice before any discount; with no footers it is 0.
     */
    val subTotal: Long get() {
        var total: Long = 0
        data.filterIsInstance<ConfirmOrderFooter>().forEach {
            total += it.subTotalPrice
        }
        return total
    }

    val shippingTotal: Long get() {
        var total: Long = 0
        data.filterIsInstance<ConfirmOrderFooter>().forEach {
            // Freight is waived only when a promotion is selected and its isFreeFreight is
            // non-zero; the surcharge is added in every case.
            val price = (if (it.selectedConform == null) {
                it.freightAmount
            } else if (it.selectedConform!!.isFreeFreight == 0) {
                it.freightAmount
            } else 0L)+it.surcharge
            // Each footer's shipping is capped at its totalPrice: freight 800 plus surcharge 200
            // against a totalPrice of 600 contributes 600.
            total += if (it.totalPrice > price) {
                price
            } else
                it.totalPrice
        }

        return total
    }

    val totalPrice2: Long get() {
        var total: Long = 0
        val rlt: Long
        data.filterIsInstance<ConfirmOrderFooter>().forEach {
            total += it.totalPrice
        }
        // Only the grand sum is clamped, so a negative footer total still offsets positive ones:
        // 500 and -700 give 0, while 500 and -200 give 300.
        rlt = if (total < 0)
            0
        else
            total
        return rlt
    }

    override fun getViewType(item: MultiItemEntity?): Int {
        // A null item maps to view type -1 instead of failing.
        return item?.itemType ?: -1
    }

    /**
     * 是否全部包邮
     */
    val isAllFreeFreight: Boolean get() {
        data.filterIsInstance<ConfirmOrderFooter>().forEach {
            // Any footer without a free-freight promotion ends the scan with false; with no
            // footers at all the result is true.
            if (!(it.selectedConform != null && it.selectedConform!!.isFreeFreight != 0)) {
                return false
            }
        }
        return true
    }

    fun applyConform(conform: Conform?) {
        // The same promotion, or null to clear it, goes to every store footer; totals read through
        // the getters afterwards reflect the recomputed footer prices.
        data.filterIsInstance<ConfirmOrderFooter>().forEach {
            // 更新选中的优惠活动
            it.selectedConform = conform
            // 重新计算商品总价
            it.calculateStoreGoodsTotalPrice()
        }
    }

    fun applyVoucher(vo: VoucherVo?) {
        // One voucher, or null to clear it, is written into every footer, in the same way as
        // applyConform.
        data.filterIsInstance<ConfirmOrderFooter>().forEach {
            // 更新选中优惠券
            it.selectedVoucher = vo
            // 重新计算商品总价
            it.calculateStoreGoodsTotalPrice()
        }
    }

    override fun registerItemProvider() {
        mProviderDelegate.registerProvider(OrderHeaderProvider())
        mProviderDelegate.registerProvider(ConfirmOrderSkuProvider())
        mProviderDelegate.registerProvider(OrderLineProvider())
        // Only the footer provider gets the activity, this adapter and the voucher listener; the
        // other providers are built without references back to this list.
        mProviderDelegate.registerProvider(ConfirmOrderFooterProvider(activity, this, onSelectVoucherListener))
        mProviderDelegate.registerProvider(TakeOutSpecProvider())
        mProviderDelegate.registerProvider(OrderGiftProvider(false))
    }

    /**
     * Implemented by the host and handed only to ConfirmOrderFooterProvider.
     */
    interface OnSelectVoucherListener {
        fun onSelectVoucher()
    }
}
