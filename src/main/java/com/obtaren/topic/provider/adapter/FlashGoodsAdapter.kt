/*
 * Binds each GoodsVo into the store-goods item layout: a square image sized to the screen, the
 * price with a currency prefix, and a click that calls AnalyticsTracker.goToGoodsDetail with the
 * goods' commonId. If the list has no layout manager when the adapter attaches, it gets a
 * horizontal one.
 */
package com.obtaren.topic.provider.adapter

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.screen.ScreenSize
import app.util.NumberFormatter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obtaren.common.bean.GoodsVo
import garverix.loadSizedImage
import search.AnalyticsTracker
import searchres.SearchLayoutIds
import searchres.SearchStringRes
import searchres.SearchViewIds

/**
 * The flash-sale goods of the home page in one horizontal row: image and price, a tap opens the
 * goods.
 */
class FlashGoodsAdapter(data: List<GoodsVo>?) :
    BaseQuickAdapter<GoodsVo, BaseViewHolder>(SearchLayoutIds.itemStoreGoods, data) {

    /** About three and a half goods show across the screen. */
    private val thumbSize by lazy { (ScreenSize.width / 3.5).toInt() }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // A layout manager set by the caller is kept; only a missing one is replaced.
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager =
                LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
        }
    }

    override fun convert(helper: BaseViewHolder, item: GoodsVo?) {
        // A null item leaves the recycled view as it was last bound.
        item ?: return
        val image = helper.getView<ImageView>(SearchViewIds.ivGoods)
        // Each side is width / 3.5; for example, a 1080 px wide screen gives 308 px per side.
        image.layoutParams = LinearLayout.LayoutParams(thumbSize, thumbSize)
        image.loadSizedImage(item.imageSrc)
        helper.getView<TextView>(SearchViewIds.tvGoodsPrice).text =
            mContext.getString(SearchStringRes.currency) + NumberFormatter.formatLong(item.displayPrice)
        helper.itemView.setOnClickListener {
            AnalyticsTracker.goToGoodsDetail(item.commonId, null)
        }
    }
}
