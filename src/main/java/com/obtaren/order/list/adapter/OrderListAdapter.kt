/*
 * Shows an order list made of several item kinds in one RecyclerView, each drawn by a provider
 * registered here and picked by the item's type. Header rows span the full width through
 * FullSpanUtil. Taps on one action view of a header go to the order-action navigation. The button
 * listener given at construction is handed to the footer provider.
 */
package com.obtaren.order.list.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.MultipleItemRvAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.oushangfeng.pinnedsectionitemdecoration.callback.OnHeaderClickAdapter
import com.oushangfeng.pinnedsectionitemdecoration.utils.FullSpanUtil
import com.obtaren.order.list.adapter.provider.OrderMergeGoodsProvider
import com.obtaren.order.list.bean.ListOrderHeader
import com.obtaren.order.widget.OrderActionBtnLayout
import order.list.adapter.OrderDeliveryInfoProvider
import order.list.adapter.OrderFooterProvider
import order.list.adapter.OrderHeaderProvider
import app.order.adapter.OrderGiftProvider
import app.order.adapter.OrderGoodsProvider
import app.order.adapter.OrderLineProvider
import app.order.adapter.TakeOutSpecProvider
import app.ids.secondary.DrawableAltIds
import app.util.HashCache

class OrderListAdapter(
    onOrderBtnClickListener: OrderActionBtnLayout.OrderBtnClickListener,
    list: List<MultiItemEntity>?
) : MultipleItemRvAdapter<MultiItemEntity?, BaseViewHolder?>(list) {

    private var orderBtnClickListener: OrderActionBtnLayout.OrderBtnClickListener = onOrderBtnClickListener

    init {
        // finishInitialize creates the provider delegate and calls registerItemProvider, so the
        // listener field above must already be set for the footer provider to receive it.
        finishInitialize()
    }

    /**
     * Each read builds a new listener object, which the caller attaches wherever header clicks are
     * detected.
     */
    val headerClickListener: OnHeaderClickAdapter
        get() = object : OnHeaderClickAdapter() {
            override fun onHeaderClick(view: View?, i: Int, i2: Int) {
                super.onHeaderClick(view, i, i2)
                // i2 indexes the adapter's data list and i is compared with a view id, so only
                // that action view on a header item navigates.
                val multiItemEntity = getData()[i2]
                if (multiItemEntity is ListOrderHeader && i == DrawableAltIds.orderHeaderAction) {
                    OrderHeaderProvider.navigateOrderAction(multiItemEntity)
                }
            }
        }

    override fun getViewType(multiItemEntity: MultiItemEntity?): Int {
        // A null entity maps to type -1.
        return multiItemEntity?.getItemType() ?: -1
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Both attach hooks pass the same header type so header rows fill the whole span in grid
        // and staggered layouts.
        FullSpanUtil.onAttachedToRecyclerView(
            recyclerView,
            this,
            (HashCache.getHashCode("TYPE_LIST_ORDER_HEADER_ITEM") as Number).toInt()
        )
    }

    override fun onViewAttachedToWindow(baseViewHolder: BaseViewHolder) {
        super.onViewAttachedToWindow(baseViewHolder)
        FullSpanUtil.onViewAttachedToWindow(
            baseViewHolder,
            this,
            (HashCache.getHashCode("TYPE_LIST_ORDER_HEADER_ITEM") as Number).toInt()
        )
    }

    override fun registerItemProvider() {
        mProviderDelegate.registerProvider(OrderHeaderProvider())
        mProviderDelegate.registerProvider(OrderFooterProvider(this.orderBtnClickListener))
        mProviderDelegate.registerProvider(OrderGiftProvider(canOpenOrder = true))
        mProviderDelegate.registerProvider(OrderLineProvider())
        mProviderDelegate.registerProvider(OrderDeliveryInfoProvider())
        mProviderDelegate.registerProvider(OrderMergeGoodsProvider())
        mProviderDelegate.registerProvider(OrderGoodsProvider())
        mProviderDelegate.registerProvider(TakeOutSpecProvider())
    }
}
