/*
 * Adapts a mixed list of date tips and SKU items to a RecyclerView through one provider per item
 * type. It also builds a three-column grid in which only SKU items share a row. getViewType
 * returns each entity's itemType, and the provider delegate uses that value to pick a provider.
 * The span lookup compares the same itemType with a value cached under "BuyOftenSku".
 */
package com.obtaren.shoppingcart.ui.buyoften.adapter

import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.MultipleItemRvAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import app.shoppingcart.callback.OnAddCartListener
import shop.adapter.BuyOftenDateTipProvider
import shop.adapter.BuyOftenSkuProvider
import app.util.HashCache

class BuyOftenAdapter(
    data: List<MultiItemEntity>?,
    private val source: String,
    private val onClickAddShoppingCartListener: OnAddCartListener
) : MultipleItemRvAdapter<MultiItemEntity, BaseViewHolder>(data) {

    init {
        // This is the library step that wires the providers added in registerItemProvider.
        finishInitialize()
    }

    fun createGridLayoutManager(): GridLayoutManager {
        val gridLayoutManager = GridLayoutManager(mContext, 3)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // SKU items take one column, everything else spans the whole row
            override fun getSpanSize(position: Int): Int {
                // Positions at or past data.size get the full row.
                if (position < data.size) {
                    val itemType = data[position].itemType
                    val cacheItemType = HashCache.getHashCode("BuyOftenSku")
                    // Example with 3 columns: three SKU items in a row get span 1 each and share
                    // one line, while a date tip gets span 3 and sits alone. If nothing is cached
                    // under the key, every item takes a full row.
                    if (cacheItemType != null && itemType == cacheItemType) {
                        return 1
                    }
                }
                return gridLayoutManager.spanCount
            }
        }
        return gridLayoutManager
    }

    override fun getViewType(t: MultiItemEntity?): Int {
        if (t == null) {
            // A null entity maps to view type -1.
            return -1
        }
        return t.itemType
    }

    override fun registerItemProvider() {
        mProviderDelegate.registerProvider(BuyOftenDateTipProvider())
        mProviderDelegate.registerProvider(BuyOftenSkuProvider(source, onClickAddShoppingCartListener))
    }
}
