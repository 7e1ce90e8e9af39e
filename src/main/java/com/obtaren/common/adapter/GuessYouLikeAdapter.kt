/*
 * Lays out a mixed list of "guess you like" entries on a two-column grid, where goods-grid entries
 * sit side by side and every other entry fills its own row. Each entity's itemType serves as its
 * view type, so the item provider registered for that type renders it. Two ways to apply the span
 * rule are offered: the adapter's own SpanSizeLookup, set at construction, and a ready-made
 * GridLayoutManager. Both read the live data list at lookup time, so they follow later list
 * changes.
 */
package com.obtaren.common.adapter

import analytics.TrackEvent
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.MultipleItemRvAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import app.guess.GuessGoodsGridProvider
import app.guess.GuessYouLikeImageProvider
import app.util.HashCache

class GuessYouLikeAdapter(data: MutableList<MultiItemEntity>?, private val eventListener: TrackEvent) :
    MultipleItemRvAdapter<MultiItemEntity, BaseViewHolder>(data) {

    /**
     * finishInitialize runs here, after the constructor property eventListener is set, because
     * provider registration reads it.
     */
    init {
        finishInitialize()
        setSpanSizeLookup(createSpanSizeLookup())
    }

    // Grid goods items take one column, every other item spans the whole row.
    fun createSpanSizeLookup(): BaseQuickAdapter.SpanSizeLookup {
        return BaseQuickAdapter.SpanSizeLookup { gridLayoutManager, position ->

            val spanCount = gridLayoutManager.spanCount
            // Positions at or past data.size are not looked up and always get the full row.
            if (position < data.size) {
                val itemType = data[position].itemType
                // When HashCache returns null no item matches, and every position gets the full
                // row. With spanCount 2, a goods-grid item returns 1, so two share a row, while an
                // image item returns 2.
                HashCache.getHashCode("TYPE_GRID_GOODS_ITEM")?.also {
                    if (itemType == it) {
                        return@SpanSizeLookup 1
                    }
                }
            }
            spanCount
        }
    }

    /**
     * The span count is fixed at 2, and the span rule is the same as createSpanSizeLookup's, but
     * it is set on this manager instead of on the adapter.
     */
    fun createGridLayoutManager(): GridLayoutManager {
        return GridLayoutManager(mContext, 2).also { gridLayoutManager ->
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    if (position < data.size) {
                        val itemType = data[position].itemType
                        HashCache.getHashCode("TYPE_GRID_GOODS_ITEM")?.also {
                            if (itemType == it) {
                                return 1
                            }

                        }
                    }
                    return gridLayoutManager.spanCount
                }
            }
        }
    }

    /**
     * Of the two providers, only the goods-grid one gets eventListener.
     */
    override fun registerItemProvider() {
        with(mProviderDelegate) {
            registerProvider(GuessYouLikeImageProvider())
            registerProvider(GuessGoodsGridProvider(eventListener))
        }
    }

    /**
     * A null entity maps to -1 instead of an itemType.
     */
    override fun getViewType(t: MultiItemEntity?): Int {
        return if (t == null) -1 else t.itemType
    }
}
