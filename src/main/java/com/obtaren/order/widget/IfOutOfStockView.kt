/*
 * Shows the out-of-stock choice on the confirm-order page. With stock info it displays a message
 * from OutOfStockMessage; otherwise it shows a clickable row whose text comes from
 * OutOfStockOptionsDialog and which opens that dialog. setOutOfStockState switches between the two
 * modes and stores the flag the click listener checks, and splitCount reads the choice from the
 * same dialog.
 */
package com.obtaren.order.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ids.secondary.ConfirmOrderColors
import app.util.LogUtils
import com.obtaren.order.databinding.WidgetIfOutOfStockViewBinding
import garverix.ColorUtils
import garverix.gone
import garverix.visible

class IfOutOfStockView(context: Context?, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {
    init {
        // Kotlin runs init blocks and property initializers in declaration order, so this runs
        // before the lazy dialog delegate is assigned; initView may reference the dialog only
        // inside the click listener, not directly.
        initView()
    }

    /**
     * The dialog is created on first use with this view as its argument, whether that is
     * splitCount, the stockText read in setOutOfStockState, or a click.
     */
    private val outOfStockOptionsDialog by lazy {
        OutOfStockOptionsDialog(this)
    }



    private var isSplitOrder: Boolean = false
    private var hasStockInfo = false
    private lateinit var binding: WidgetIfOutOfStockViewBinding
    private fun initView() {
        binding = WidgetIfOutOfStockViewBinding.inflate(LayoutInflater.from(context), this, true)
        binding.rightLayout.setOnClickListener {
            // hasStockInfo is false until setOutOfStockState runs, so a click opens the dialog.
            if (!hasStockInfo){
                outOfStockOptionsDialog.show()
            }

        }
    }

    val splitCount: Int get() {
        // Reading this property creates the dialog if it does not exist yet, and queries
        // splitCount twice, once for the log.
        LogUtils.logError("IfOutOfStockView","isSplitOrder:"+(outOfStockOptionsDialog.splitCount()))
            return outOfStockOptionsDialog.splitCount()


    }

    fun setOutOfStockState(hasStockInfo: Boolean, isSplitOrder: Boolean) {
        this.isSplitOrder=isSplitOrder
        this.hasStockInfo = hasStockInfo
        // With stock info the clickable row is hidden, so the dialog cannot be opened from it.
        if (hasStockInfo) {
            binding.thirdText.setTextSize(12f)
            binding.firstText.visible()
            binding.firstText.text = OutOfStockMessage.message(context, isSplitOrder)
            binding.rightLayout.gone()
        } else {
            binding.firstText.gone()
            binding.rightLayout.visible()
            binding.secondText.text = outOfStockOptionsDialog.stockText()
            binding.thirdText.setTextColor(
                ColorUtils.getColor(
                    context,
                    ConfirmOrderColors.outOfStockTextColor
                )
            )
        }
    }
}
