/*
 * Draws a merged-order row as a horizontal strip of goods images, and opens the order when an
 * image or the blank area after them is tapped. Each bound row gets its own inner image adapter
 * holding that order, so every tap reaches openOrder with the row's data. The 93dp item width is
 * computed lazily, so mContext is read only once a row is bound.
 */
package com.obtaren.order.list.adapter.provider

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.obtaren.order.bean.OrderGoodsImage
import com.obtaren.order.list.bean.ListMergeOrder
import dealer.DealerMode
import app.screen.ScreenSize
import app.ids.secondary.DrawableAltIds
import app.ids.secondary.LayoutIds
import router.RouterHelper
import search.AnalyticsTracker
import garverix.loadSizedImage
import app.util.HashCache
import app.util.ViewUtils

class OrderMergeGoodsProvider : BaseItemProvider<ListMergeOrder, BaseViewHolder>() {

    private val itemWidth: Lazy<Int> =
        lazy { ViewUtils.dpToPx(mContext, 93f) }

    private fun getItemWidth(): Int {
        return itemWidth.value
    }

    override fun viewType(): Int {
        return (HashCache.getHashCode("TYPE_LIST_ORDER_MERGE_GOODS_ITEM") as Number).toInt()
    }

    override fun layout(): Int {
        return LayoutIds.itemOrderMergeGoods
    }

    /**
     * Null items bind nothing. A fresh image adapter is made on every bind, replacing whatever
     * adapter the recycled view held.
     */
    override fun convert(baseViewHolder: BaseViewHolder, listMergeOrder: ListMergeOrder?, i: Int) {
        if (listMergeOrder == null) {
            return
        }
        val goodsRecyclerView = baseViewHolder.getView<RecyclerView>(DrawableAltIds.rvGoods)
        val goodsImageListAdapter = GoodsImageListAdapter(listMergeOrder.goodsList, listMergeOrder)
        goodsRecyclerView.adapter = goodsImageListAdapter

        // 商品总宽度布满一屏时不添加footerView
        if (getItemWidth() * listMergeOrder.goodsList.size < ScreenSize.screenWidth) {
            val footerView = View(mContext)
            footerView.layoutParams = ViewGroup.LayoutParams(
                ScreenSize.screenWidth - getItemWidth() * listMergeOrder.goodsList.size,
                getItemWidth()
            )
            // Index 0 and orientation 0 put the footer first in the footer layout, laid out
            // horizontally so it sits beside the images.
            goodsImageListAdapter.addFooterView(footerView, 0, 0)
            footerView.setOnClickListener {
                openOrder(listMergeOrder)
            }
        }
    }

    fun openOrder(orderBean: ListMergeOrder) {
        // Order type 12 and the dealer's own store open their orderInfoUrl in a web view; other
        // orders open in-app, the parent order's detail when state is 10.
        if (12 != orderBean.orderType && !DealerMode.isDealerStore(orderBean.storeId)) {
            if (10 == orderBean.orderState) {
                AnalyticsTracker.goToMasterOrderDetail(orderBean.orderId)
            } else {
                AnalyticsTracker.goToOrderDetail(orderBean.orderId)
            }
        } else {
            RouterHelper.getInstance()
                .build("/webview/jumpUrl")
                .withString("url", orderBean.orderInfoUrl)
                .withBoolean("boolean", true)
                .navigation()
        }
    }

    inner class GoodsImageListAdapter(listData: MutableList<OrderGoodsImage>, data: ListMergeOrder) :
        BaseQuickAdapter<OrderGoodsImage, BaseViewHolder>(LayoutIds.itemOrderMergeGoodsImage, listData) {

        /**
         * The order that every image tap in this adapter opens, fixed for the adapter's lifetime.
         */
        private val order: ListMergeOrder

        init {
            order = data
        }

        override fun convert(baseViewHolder: BaseViewHolder, goodsImage: OrderGoodsImage?) {
            if (goodsImage == null) {
                return
            }
            // The click listener goes on the value loadSizedImage returns, so each image opens the
            // same order as the footer.
            loadSizedImage(baseViewHolder.getView(DrawableAltIds.ivGoodPic), goodsImage.imageUrl).setOnClickListener {
                openOrder(order)
            }
        }

    }

}
