/*
 * Shows third-level category rows and keeps one selected row by adapter position. convert fills
 * each row's name and shows a bottom indicator, sized to the text, only on the selected row. A tap
 * or selectByLabelId moves the selection and redraws the list. Taps are also reported through
 * onCategorySelected, which subclasses supply.
 */
package com.obtaren.category.common.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obtaren.category.common.bean.ApiLabelDataBean
import app.util.ViewUtils

/**
 * 三级分类适配器
 */
abstract class ThirdCategoryAdapter(
    data: List<ApiLabelDataBean.Child>,
    layoutId: Int
) :
    BaseQuickAdapter<ApiLabelDataBean.Child, BaseViewHolder>(
        layoutId, data
    ) {
    /**
     * Starts at 0, so the first row is highlighted before any tap. A value of -1 leaves no row
     * selected.
     */
    private var selectedPosition = 0

    override fun convert(helper: BaseViewHolder, item: ApiLabelDataBean.Child?) {
        item ?: return
        val rootView = helper.getView<RelativeLayout>(l8.ViewIds.itemRoot)
        val nameTv = helper.getView<TextView>(l8.ViewIds.itemName)
        val bottomView = helper.getView<View>(l8.ViewIds.itemIndicator)

        nameTv.text = item.displayLabelName

        val isSelected = selectedPosition == helper.bindingAdapterPosition
        bottomView.visibility =
            if (isSelected) View.VISIBLE
            else View.GONE

        // The indicator is as wide as the measured text, truncated by toInt, plus the 20dp
        // padding; a measured 60.7 contributes 60. Using LinearLayout params requires the
        // indicator's parent to be a LinearLayout.
        val nameWith = nameTv.paint.measureText(nameTv.text.toString())
        bottomView.layoutParams = LinearLayout.LayoutParams(
            nameWith.toInt() + ViewUtils.dpToPx(
                mContext,
                20f
            ),
            ViewUtils.dpToPx(mContext, 2f)
        )

        rootView.setOnClickListener {
            // The whole list is refreshed so that the previously selected row hides its indicator
            // before the subclass is notified.
            selectedPosition = helper.bindingAdapterPosition
            notifyDataSetChanged()

            onCategorySelected(item, selectedPosition)
        }
    }


    abstract fun onCategorySelected(item: ApiLabelDataBean.Child?, position: Int)

    /**
     * 获取当前选中的position
     */
    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    fun selectByLabelId(labelId: String) {
        val result = data
        val item = data.find { it.labelId == labelId }
        // When no labelId matches, find yields null and indexOf returns -1, so no row stays
        // highlighted. A duplicate labelId selects its first occurrence.
        val newIndex = result.indexOf(item)
        if (selectedPosition != newIndex) {
            selectedPosition = newIndex
            notifyDataSetChanged()
        }
    }
}
