package com.obtaren.shoppingcart.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.obtaren.common.bean.GoodsSku
import app.util.DateUtils
import app.util.HashCache

class BuyOftenSku : GoodsSku(), MultiItemEntity {
    /**
     * Item type comes from hashing TYPE, matching how BuyOftenDateTip builds its type.
     */
    override fun getItemType(): Int = HashCache.getHashCode(TYPE).toInt()

    var oftenTime: String? = ""
    var purchasedNum = 0

    /**
     * Parses oftenTime with DATE_TIME_PATTERN and returns epoch milliseconds; an empty or
     * malformed value depends on how DateUtils.parseDate handles it.
     */
    fun getOftenTimeMilliseconds() = DateUtils.parseDate(oftenTime, DateUtils.DATE_TIME_PATTERN).time

    companion object {
        const val TYPE = "BuyOftenSku"
    }
}
