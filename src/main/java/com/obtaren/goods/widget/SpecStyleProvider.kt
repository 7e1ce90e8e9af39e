/*
 * Builds the colour set that GoodsDetailSpecLayout uses to draw spec options. It resolves six text
 * and border colours, then picks background and tag resources by whether the goods' store is a
 * dealer store.
 */
package com.obtaren.goods.widget

import android.content.Context
import com.obtaren.common.bean.BaseGoodsBean
import dealer.DealerMode
import kotlin.jvm.internal.Lambda
import app.ids.primary.ColorRes
import app.ids.primary.DrawableRes2
import garverix.ColorUtils

/**
 * Lambda for GoodsDetailSpecLayout that builds the spec style; dealer stores get their own backgrounds.
 */

internal class SpecStyleProvider(private val layout: GoodsDetailSpecLayout) : Lambda<GoodsDetailSpecLayout.SpecStyle>(0),
    () -> GoodsDetailSpecLayout.SpecStyle {
    override fun invoke(): GoodsDetailSpecLayout.SpecStyle {
        val goodsVo: BaseGoodsBean?
        goodsVo = layout.getGoodsVo()
        val isDealer: Boolean
        val context2: Context
        // getGoodsVo() must not be null here, or the !! throws a NullPointerException before any
        // colour is read.
        isDealer = DealerMode.isDealer(goodsVo!!.storeId)
        context2 = layout.context
        val color: Int = ColorUtils.getColor(context2, DrawableRes2.specTextSelected)
        val color2: Int = ColorUtils.getColor(context2, DrawableRes2.specTextNormal)
        val color3: Int = ColorUtils.getColor(context2, DrawableRes2.specTextDisabled)
        val color4: Int = ColorUtils.getColor(context2, DrawableRes2.specBorderSelected)
        val color5: Int = ColorUtils.getColor(context2, DrawableRes2.specBorderNormal)
        val color6: Int = ColorUtils.getColor(context2, DrawableRes2.specBorderDisabled)
        // The first six arguments are resolved colour ints and the rest are unresolved resource
        // ids. Dealer mode swaps only the selected background and the normal tag, so the normal
        // and disabled backgrounds and the disabled tag stay shared.
        return GoodsDetailSpecLayout.SpecStyle(
            color,
            color2,
            color3,
            color4,
            color5,
            color6,
            ColorRes.specBgNormal,
            ColorRes.specBgDisabled,
            if (isDealer) ColorRes.specBgSelectedDealer else ColorRes.specBgSelected,
            if (isDealer) ColorRes.specTagDealer else ColorRes.specTag,
            ColorRes.specTagDisabled
        )
    }
}
