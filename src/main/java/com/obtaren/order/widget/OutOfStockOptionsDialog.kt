package com.obtaren.order.widget

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import app.base.BaseBottomDialog
import app.res.Ids
import app.res.Layouts
import app.res.Styles
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obtaren.order.databinding.DialogOrderOutOfStockBinding
import com.obtaren.shop.R

/**
 * The out-of-stock choice of the confirm-order screen: ship what is in stock and refund the rest
 * (a split order), or cancel the order. The choice shows on the host row and goes with the order
 * as the split flag.
 */
class OutOfStockOptionsDialog(private val host: IfOutOfStockView) :
    BaseBottomDialog(host.context, Styles.customDialog) {

    private val options = listOf(R.string.confirm_out_of_stock_split, R.string.confirm_out_of_stock_cancel)
    /**
     * Index into options; split (0) is the choice until the user picks.
     */
    private var selected = 0

    /** 1 when the order is split (the goods in stock are shipped), 0 when it is cancelled. */
    fun splitCount(): Int = if (selected == 0) 1 else 0

    fun stockText(): String = host.context.getString(options[selected])

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogOrderOutOfStockBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Full width at the bottom; set after setContentView.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)
        binding.icon.setOnClickListener { dismiss() }
        binding.list.adapter = object : BaseQuickAdapter<Int, BaseViewHolder>(Layouts.itemBottomPicker, options) {
            override fun convert(helper: BaseViewHolder, item: Int) {
                helper.getView<TextView>(Ids.tvName).setText(item)
                // The tick follows selected, compared by string resource id.
                helper.getView<android.view.View>(Ids.ivSelected).isSelected = options[selected] == item
                helper.getView<android.view.View>(Ids.layoutItem).setOnClickListener {
                    selected = options.indexOf(item)
                    // The host learns the choice before the dialog closes; splitCount() is 1
                    // exactly when split was picked.
                    host.setOutOfStockState(false, splitCount() == 1)
                    dismiss()
                }
            }
        }
    }
}
