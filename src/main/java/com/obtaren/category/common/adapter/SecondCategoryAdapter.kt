/*
 * Single-selection list of child labels, with the selection held in selectedPosition, which starts
 * on the first row. convert picks the image, the text state and the indicator line from whether a
 * row is the selected one. When DealerMode is enabled, every row shows the selected image. A tap
 * stores the row's current position, redraws the list and reports the child and its index to the
 * subclass. Lookup helpers find neighbours by labelId, and selectByLabelId moves the selection
 * without calling onChildSelected.
 */
package com.obtaren.category.common.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import dealer.DealerMode
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obtaren.category.common.bean.ApiLabelDataBean
import res.ViewIds
import garverix.loadImageWithOptions

abstract class SecondCategoryAdapter(
    data: MutableList<ApiLabelDataBean.Child>,
    layoutResId: Int
) :
    BaseQuickAdapter<ApiLabelDataBean.Child, BaseViewHolder>(layoutResId,data) {
    private var selectedPosition = 0

    override fun convert(helper: BaseViewHolder, item: ApiLabelDataBean.Child?) {
        val child = item ?: return
        helper.run {
            val tvCategory: TextView = getView(ViewIds.tvCategory)
            val vSelected: View = getView(ViewIds.line)
            val ivCategory: ImageView = getView(ViewIds.ivCategory)
            val llContainer: RelativeLayout = getView(ViewIds.container)
            val dealEnable: Boolean = DealerMode.isEnabled()
            ivCategory.loadImageWithOptions(
                if (dealEnable || selectedPosition == bindingAdapterPosition)
                    child.imageUrl else child.noImageUrl,
                80,
                80
            )
            tvCategory.isSelected= selectedPosition == bindingAdapterPosition
            // INVISIBLE rather than GONE keeps the line's space, so row height does not change
            // when the selection moves.
            vSelected.visibility = if (selectedPosition == bindingAdapterPosition) View.VISIBLE else View.INVISIBLE
            tvCategory.text = child.displayLabelName
            llContainer.setOnClickListener {
                // The position is read at tap time, so it matches the row's current place in the
                // list.
                selectedPosition = helper.bindingAdapterPosition
                notifyDataSetChanged()
                onChildSelected(child, selectedPosition)
            }
        }
    }

    /**
     * Returns the child after the one with labelId, or null when labelId is absent or belongs to
     * the last child. The loop always runs to the end, so with duplicate ids the last match wins.
     */
    fun getNextChild(labelId: String): ApiLabelDataBean.Child? {
        var ret: ApiLabelDataBean.Child? = null
        data.forEachIndexed { index, child ->
            if (child.labelId == labelId) {
                if (index < data.size - 1) {
                    ret = data[index + 1]
                }
            }
        }
        return ret
    }

    /**
     * Mirror of getNextChild: it returns null when labelId is absent or belongs to the first
     * child.
     */
    fun getPreviousChild(labelId: String): ApiLabelDataBean.Child? {
        var ret: ApiLabelDataBean.Child? = null
        data.forEachIndexed { index, child ->
            if ((child.labelId == labelId)) {
                if (index > 0) {
                    ret = data[index - 1]
                }
            }
        }
        return ret
    }
    abstract fun onChildSelected(child: ApiLabelDataBean.Child, position: Int)

    fun getSelectedPosition(): Int {
        return  selectedPosition
    }
    /**
     * Only redraws when the match is not already selected; an unknown labelId leaves the selection
     * unchanged.
     */
    fun selectByLabelId(labelId:String){
        data.forEachIndexed { index, child ->
            if (child.labelId ==labelId && selectedPosition!= index){
                selectedPosition = index
                this.notifyDataSetChanged()
            }
        }
    }

}
