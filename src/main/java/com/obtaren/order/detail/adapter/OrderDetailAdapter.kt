/*
 * Shows an order's rows in one list, with one view per row type. Each row's itemType picks the
 * provider registered in registerItemProvider. buildStoreItems makes one order's row block: a
 * header, the goods rows from OrderListBuilder, the gift rows, and a store footer. Callers join
 * these blocks and may add a card-code row at the end.
 */
package com.obtaren.order.detail.adapter

import app.order.adapter.OrderGiftProvider
import app.order.adapter.OrderGoodsProvider
import app.order.adapter.OrderHeaderProvider
import app.order.adapter.OrderLineProvider
import app.order.adapter.TakeOutSpecProvider
import app.order.list.OrderListBuilder
import app.order.provider.OrderDetailKmProvider
import app.order.provider.OrderDetailStoreFooterProvider
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.MultipleItemRvAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.obtaren.order.bean.OrderHeader
import com.obtaren.order.bean.OrdersVo
import com.obtaren.order.detail.adapter.bean.OrderDetailStoreFooter

/**
 * The rows of an order's detail: per store a header, the goods (tapping one opens its goods or
 * recharge page), the gifts and the store's costs with chat and call; and card codes.
 */
class OrderDetailAdapter : MultipleItemRvAdapter<MultiItemEntity, BaseViewHolder>(ArrayList()) {

    /**
     * MultipleItemRvAdapter needs finishInitialize() after construction to set up its providers
     * through registerItemProvider. Without this call, no row type has a view.
     */
    init {
        finishInitialize()
    }

    /**
     * The row's own itemType is the view type, so it must match the type of one of the providers
     * below.
     */
    override fun getViewType(item: MultiItemEntity): Int = item.itemType

    override fun registerItemProvider() {
        mProviderDelegate.registerProvider(OrderHeaderProvider())
        // The goods and gift providers here get flags the list page's adapter may set differently:
        // recharge handling is on, and gift details are shown.
        mProviderDelegate.registerProvider(OrderGoodsProvider(rechargeEnabled = true))
        mProviderDelegate.registerProvider(OrderGiftProvider(showDetail = true))
        mProviderDelegate.registerProvider(OrderLineProvider())
        mProviderDelegate.registerProvider(TakeOutSpecProvider())
        mProviderDelegate.registerProvider(OrderDetailStoreFooterProvider())
        mProviderDelegate.registerProvider(OrderDetailKmProvider())
    }

    companion object {
        /** One store's block of the detail. */
        fun buildStoreItems(order: OrdersVo): List<MultiItemEntity> {
            // The row order matters for display: the header first, then the goods, then the gifts
            // that addGiftItems adds in place, and the store footer last.
            val items = ArrayList<MultiItemEntity>()
            items.add(OrderHeader.getOrderHeader(order))
            items.addAll(OrderListBuilder.buildSingleOrderItems(order))
            OrderListBuilder.addGiftItems(items, order)
            items.add(OrderDetailStoreFooter.getOrderDetailStoreFooter(order))
            return items
        }
    }
}
