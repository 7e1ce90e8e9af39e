package com.obtaren.order.widget

import android.content.Context
import com.obtaren.shop.R

/** The fixed out-of-stock line shown when the order's handling is already decided. */
object OutOfStockMessage {
    /**
     * isSplit true gives the split message, false the cancel one.
     */
    fun message(context: Context, isSplit: Boolean): String = context.getString(
        if (isSplit) R.string.confirm_out_of_stock_split_message else R.string.confirm_out_of_stock_cancel_message
    )
}
