package com.obtaren.goods.widget

import app.screen.ScreenSize
import kotlin.jvm.internal.Lambda
import app.util.ViewUtils

/**
 * Lambda for GoodsDetailEvaluateItemView that splits the screen width into five items.
 */

internal class ItemWidthCalculator(private val view: GoodsDetailEvaluateItemView) : Lambda<Int>(0),
    () -> Int {
    override fun invoke(): Int {
        // Width left after five dp3 gaps, 20dp of padding and 3 spare pixels, split evenly;
        // integer division drops the remainder.
        return (ScreenSize.screenWidth - view.dp3 * 5 - ViewUtils.dpToPx(view.context, 20.0f) - 3) / 5
    }
}
