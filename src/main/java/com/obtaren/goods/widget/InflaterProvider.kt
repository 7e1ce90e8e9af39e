package com.obtaren.goods.widget

import android.view.LayoutInflater
import kotlin.jvm.internal.Lambda

/**
 * Lambda for GoodsDetailEvaluateItemView that yields a LayoutInflater for its context.
 */

internal class InflaterProvider(private val view: GoodsDetailEvaluateItemView) : Lambda<LayoutInflater>(0),
    () -> LayoutInflater {
    override fun invoke(): LayoutInflater {
        // Each call asks the view's current context for its inflater.
        return LayoutInflater.from(view.context)
    }
}
