/*
 * Multi-type grid adapter that mixes label dividers, goods items and an empty state, each drawn by
 * a provider registered in registerItemProvider. View types come from each entity's itemType, and
 * HashCache supplies the type values for the goods and divider kinds. Goods take one grid column,
 * while dividers and every other type span the full row. finishInitialize runs in init, after the
 * constructor properties are stored, so the providers built in registerItemProvider can use
 * columns, labelEnabled and event.
 */
package com.obtaren.category.common.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.HashCache
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.MultipleItemRvAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.oushangfeng.pinnedsectionitemdecoration.utils.FullSpanUtil
import com.obtaren.category.common.bean.LabelDivider
import analytics.TrackEvent
import labelitem.LabelDividerProvider
import labelitem.LabelEmptyProvider
import labelitem.LabelGoodsProvider

class GoodsListAdapter(
    private val labelEnabled:Boolean,
    private val event: TrackEvent,
    data: MutableList<MultiItemEntity>?,
    private val columns: Int
) : MultipleItemRvAdapter<MultiItemEntity, BaseViewHolder>(data) {

    init {
        finishInitialize()
    }

    /**
     * Scans data for LabelDivider entries and returns the last one's labelId, or an empty string
     * when there are none.
     */
    fun getLastLabelId():String{
        val label = data.filterIsInstance(LabelDivider::class.java)
        if (label.isEmpty())
            return  ""
        return  label[label.size - 1].labelId
    }

    /**
     * Same scan as getLastLabelId, taking the first divider instead.
     */
    fun getFirstLabelId() :String{
        val label = data.filterIsInstance(LabelDivider::class.java)
        if (label.isEmpty())
            return  ""
        return  label[0].labelId
    }

     fun createGridLayoutManager(): GridLayoutManager? {
         // The span count is fixed at 2 here, whatever columns holds. A goods item returns 1, so
         // two goods sit side by side, and any other type returns 2 and fills the row.
         val layoutManager = GridLayoutManager(mContext,2)
         layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup(){
             override fun getSpanSize(position: Int): Int {
                 // Positions at or beyond data.size fall through to the full row width.
                 if (position < data.size){
                     val itemType = data[position].itemType
                     // 只有商品占一列，其余类型占满整行
                     val goodsType: Int? = HashCache.getHashCode("LabelGoods")
                     // If HashCache has no entry for "LabelGoods", no item matches and every row
                     // spans the full width.
                     if (goodsType != null && itemType == goodsType) {
                         return 1
                     }
                 }

                 return layoutManager.spanCount
             }
         }

         return  layoutManager
     }

    override fun getViewType(entity: MultiItemEntity?): Int {
        // A null entity maps to the type stored in HashCache under "unkown".
        return entity?.itemType ?: HashCache.getHashCode("unkown")
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Passes the divider type so that FullSpanUtil treats divider rows as full-span, both here
        // when the adapter attaches to the RecyclerView and below as each holder attaches to the
        // window.
        FullSpanUtil.onAttachedToRecyclerView(recyclerView,this,
                            HashCache.getHashCode("LabelDivider"))
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        FullSpanUtil.onViewAttachedToWindow(holder,this,
                            HashCache.getHashCode("LabelDivider"))
    }

    override fun registerItemProvider() {
        mProviderDelegate.registerProvider(LabelDividerProvider(columns))
        mProviderDelegate.registerProvider(LabelGoodsProvider(labelEnabled,event))
        mProviderDelegate.registerProvider(LabelEmptyProvider())
    }


}
