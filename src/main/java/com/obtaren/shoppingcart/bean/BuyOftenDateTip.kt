package com.obtaren.shoppingcart.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import app.util.HashCache

class BuyOftenDateTip(val tip: String) : MultiItemEntity {
    /**
     * The view type is derived from the TYPE string, so each bean class gets a fixed type as long
     * as its TYPE stays unique.
     */
    override fun getItemType(): Int = HashCache.getHashCode(TYPE).toInt()

    companion object {
        const val TYPE = "BuyOftenDateTip"
    }
}
