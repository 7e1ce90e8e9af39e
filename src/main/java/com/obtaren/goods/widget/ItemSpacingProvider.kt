package com.obtaren.goods.widget

import kotlin.jvm.internal.Lambda
import app.util.ViewUtils

/**
 * Lambda for GoodsDetailEvaluateItemView that yields a 3dp spacing in pixels.
 */

internal class ItemSpacingProvider(private val view: GoodsDetailEvaluateItemView) : Lambda<Int>(0),
    () -> Int {
    override fun invoke(): Int {
        // Converted on each call against the view's context, so the pixel count follows that
        // context's density.
        return ViewUtils.dpToPx(view.context, 3.0f)
    }
}
