/*
 * Lays out its children in code: a hairline on top, then one horizontal row of tag, name, count
 * and arrow. All sizes come from the display density. The setters only change the text or
 * visibility of views built in init.
 */
package com.obtaren.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.obtaren.shop.R

/**
 * A gift line under goods (cart and order rows): an optional top line, the gift tag, the gift's
 * name, its count and an optional arrow to the goods.
 */
class GiftItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val topLine = View(context)
    private val nameText = TextView(context)
    private val countText = TextView(context)
    private val arrow = ImageView(context)

    init {
        orientation = VERTICAL
        val density = resources.displayMetrics.density
        topLine.setBackgroundResource(R.color.pay_divider_normal)
        // Half a dp, but at least one pixel. At density 3.0, 1.5 truncates to 1 px; at density
        // 1.5, 0.75 truncates to 0 and is raised to 1 px.
        addView(topLine, LayoutParams(LayoutParams.MATCH_PARENT, (density / 2).toInt().coerceAtLeast(1)))
        val row = LinearLayout(context)
        row.gravity = Gravity.CENTER_VERTICAL
        // 6dp of padding above and below the row, which is 12 px at density 2.0.
        row.setPadding(0, (6 * density).toInt(), 0, (6 * density).toInt())
        val tag = TextView(context)
        tag.setText(R.string.gift_tag)
        tag.setTextColor(ContextCompat.getColor(context, R.color.confirm_price))
        row.addView(tag)
        nameText.setPadding((8 * density).toInt(), 0, (8 * density).toInt(), 0)
        nameText.maxLines = 1
        // Width 0 with weight 1 lets the name fill the space between tag and count. With maxLines
        // 1, a long name cannot make the row taller.
        row.addView(nameText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        row.addView(countText)
        arrow.setImageResource(R.drawable.ic_search_arrow_collapsed)
        row.addView(arrow, LayoutParams((16 * density).toInt(), (16 * density).toInt()))
        addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /**
     * Takes VISIBLE, INVISIBLE or GONE and applies it as given; the arrow setter below works the
     * same way.
     */
    fun setTopLineVisibility(visibility: Int) {
        topLine.visibility = visibility
    }

    fun setArrowVisibility(visibility: Int) {
        arrow.visibility = visibility
    }

    fun setGiftInfo(name: String?, count: String?) {
        nameText.text = name
        countText.text = count
    }

    /**
     * Another name for setGiftInfo.
     */
    fun setData(name: String?, count: String?) = setGiftInfo(name, count)
}
