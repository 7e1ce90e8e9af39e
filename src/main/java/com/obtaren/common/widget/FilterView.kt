/*
 * Builds its children in code: a weighted tab strip that takes the width left over, then the
 * category and filter buttons, which stay hidden until shown. setFilter rebuilds one tab per item
 * and selects index 0 quietly. Tab taps call select with notify true, and setDefaultFilter calls
 * it with notify false. select keeps selectedFilter and every tab's selected state and text colour
 * in step. It calls the listener only when a tap changes the selection.
 */
package com.obtaren.common.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.obtaren.common.R
import filter.FilterItem

/**
 * A bar of filter tabs (one per FilterItem, the first selected by default) with an optional
 * category button and filter button at its end. Picking another tab tells the listener.
 */
class FilterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface OnSelectFilterItemListener {
        fun onSelectFilterItem(filterItem: FilterItem)
    }

    private val tabs = LinearLayout(context)
    private val categoryButton = createButton(R.string.filter_view_category)
    private val filterButton = createButton(R.string.filter_view_filter)
    /**
     * Kept index-aligned with items, so select can colour tab i for item i.
     */
    private val tabViews = mutableListOf<TextView>()
    private var items: List<FilterItem> = emptyList()
    private var listener: OnSelectFilterItemListener? = null

    var selectedFilter: FilterItem? = null
        private set

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // Width 0 with weight 1 gives the tabs all the width the two buttons leave. All three
        // children are 44dp tall.
        addView(tabs, LayoutParams(0, dp(44), 1f))
        addView(categoryButton, LayoutParams(LayoutParams.WRAP_CONTENT, dp(44)))
        addView(filterButton, LayoutParams(LayoutParams.WRAP_CONTENT, dp(44)))
    }

    /**
     * Converts dp to pixels with the display density and truncates the result. For example, 44dp
     * is 132 px at density 3.0 and 66 px at 1.5.
     */
    private fun dp(value: Int) =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()

    private fun createButton(textId: Int): TextView = TextView(context).apply {
        setText(textId)
        gravity = Gravity.CENTER
        setPadding(dp(12), 0, dp(12), 0)
        setTextColor(ContextCompat.getColor(context, R.color.filter_view_text_normal))
        visibility = GONE
    }

    /**
     * Replaces all tabs. With an empty list, select(0) returns at once, so selectedFilter keeps
     * its previous value.
     */
    fun setFilter(list: List<FilterItem>) {
        items = list
        tabs.removeAllViews()
        tabViews.clear()
        list.forEachIndexed { index, item ->
            val tab = TextView(context)
            tab.text = item.title
            tab.gravity = Gravity.CENTER
            // Captures the index rather than the item, so a tap selects whatever items holds at
            // that position.
            tab.setOnClickListener { select(index, true) }
            // Every tab has weight 1, so n tabs share the strip's width equally.
            tabs.addView(tab, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
            tabViews.add(tab)
        }
        select(0, false)
    }

    /** Marks the tab at index as selected without telling the listener. */
    fun setDefaultFilter(index: Int) {
        select(index, false)
    }

    private fun select(index: Int, notify: Boolean) {
        // An out-of-range index is ignored, and on an empty list every index is out of range.
        if (index !in items.indices) return
        // Compared with equals before the field is overwritten. Tapping the tab that is already
        // selected gives changed false and sends nothing.
        val changed = selectedFilter != items[index]
        selectedFilter = items[index]
        tabViews.forEachIndexed { i, tab ->
            tab.isSelected = i == index
            tab.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (i == index) R.color.filter_view_text_selected else R.color.filter_view_text_normal
                )
            )
        }
        // Example: tabs A and B with A selected. Tapping B notifies with B, tapping B again does
        // not, and setDefaultFilter(0) moves back to A without notifying.
        if (notify && changed) listener?.onSelectFilterItem(items[index])
    }

    fun setOnSelectFilterItemListener(listener: OnSelectFilterItemListener?) {
        this.listener = listener
    }

    fun setCategoryAction(show: Boolean, action: () -> Unit) {
        categoryButton.visibility = if (show) VISIBLE else GONE
        // The click action is replaced on every call, even when show is false.
        categoryButton.setOnClickListener { action() }
    }

    /** A null action keeps the one set before. */
    fun showFilterButton(show: Boolean, action: (() -> Unit)?) {
        filterButton.visibility = if (show) VISIBLE else GONE
        if (action != null) filterButton.setOnClickListener { action() }
    }
}
