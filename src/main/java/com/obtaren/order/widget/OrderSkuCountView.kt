/*
 * Shows a title and a quantity line in a layout inflated at construction, so setSkuInfo can be
 * called right after the view is created.
 */
package com.obtaren.order.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ids.secondary.ConfirmOrderStrings
import com.obtaren.order.databinding.WidgetOrderSkuCountBinding

class OrderSkuCountView : LinearLayout {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initBinding()
    }

    private lateinit var binding: WidgetOrderSkuCountBinding

    private fun initBinding() {
        binding = WidgetOrderSkuCountBinding.inflate(LayoutInflater.from(this.context), this, true)
    }

    @SuppressLint("SetTextI18n")
    fun setSkuInfo(title: String?, count: Int) {
        binding.titleText.text = title
        // The count is appended raw to the localized prefix, so 3 shows as the prefix followed by
        // 3. Zero or negative counts appear unchanged.
        binding.countText.text = context.getString(ConfirmOrderStrings.quantityPrefix) + count
    }
}
