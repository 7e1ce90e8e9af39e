/*
 * Renders a list of Category rows with one highlighted at a time, tracked by a position index that
 * starts at 0. Each bind compares the row's binding position with that index to pick the selected
 * or unselected image, the text state, the background colour and the indicator line. A tap stores
 * the new index, redraws every row, then hands the item to the subclass through
 * onCategorySelected.
 */
package com.obtaren.category.classic.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obtaren.category.classic.bean.Category
import res.ColorIds
import res.LayoutIds
import res.ViewIds
import garverix.ColorUtils
import garverix.gone
import garverix.loadImageWithOptions
import garverix.visible

abstract class FirstCategoryAdapter(data: List<Category>) : BaseQuickAdapter<Category, BaseViewHolder>(LayoutIds.itemFirstCategory,data) {
    /**
     * Index of the highlighted row; it starts at 0, so the first row shows as selected before any
     * tap.
     */
    private var selectedPosition=0
    override fun convert(helper: BaseViewHolder, item: Category?) {
        val item:Category = item ?:return

        val tvCategory:TextView = helper.getView(ViewIds.tvCategory)
        val  vSelected:View = helper.getView(ViewIds.line)
        val ivCategory:ImageView = helper.getView(ViewIds.ivCategory)
        val llContainer:RelativeLayout = helper.getView(ViewIds.container)

        tvCategory.isSelected = selectedPosition == helper.bindingAdapterPosition

        ivCategory.loadImageWithOptions(
            if (selectedPosition ==helper.bindingAdapterPosition) item.selectedImageSrc else item.noSelectedImageSrc,
            80,
            80
        )
        tvCategory.text= item.displayMenuName

        if (selectedPosition  ==helper.bindingAdapterPosition){
            llContainer.setBackgroundColor(ColorUtils.getColor(mContext,ColorIds.categorySelectedBg))
            visible(vSelected)
        }else{
            llContainer.setBackgroundColor(ColorUtils.getColor(mContext,ColorIds.categoryNormalBg))
            gone(vSelected)
        }

        // The lambda reads bindingAdapterPosition when the tap happens, not at bind time, so the
        // stored index follows the row's current place in the list.
        llContainer.setOnClickListener { v: View? ->
            setSelectedPosition(helper.bindingAdapterPosition)
            onCategorySelected(item)
        }
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        // The whole list is redrawn because both the previously selected row and the new one must
        // change appearance.
        notifyDataSetChanged()
    }

    abstract fun onCategorySelected(item: Category)
}
