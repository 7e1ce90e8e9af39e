/*
 * Single-selection list of Group rows whose layout is supplied by the caller. selectedPosition
 * drives the selected state of each row's text and container in convert. Taps, setSelectedPosition
 * and indexOfGroup all change it and redraw the whole list, and getSelectedGroup reads it back
 * with a bounds check.
 */
package com.obtaren.category.common.adapter

import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obtaren.category.common.bean.ApiLabelDataBean
import com.obtaren.category.common.bean.ApiLabelDataBean.Group
import res.ViewIds

abstract class FirstCategoryAdapter(data: MutableList<ApiLabelDataBean.Group> ,
                                    layoutResId:Int
) : BaseQuickAdapter<Group, BaseViewHolder>(layoutResId,data) {

    private var selectedPosition=0


    override fun convert(helper: BaseViewHolder, item: Group?) {
        val group = item ?:return
        helper.run {
            val tvGroup : TextView = getView(ViewIds.tvGroup)
            val llContainer : RelativeLayout = getView(ViewIds.container)

            tvGroup.isSelected = selectedPosition ==bindingAdapterPosition
            tvGroup.setText(group.displayGroupName)

            llContainer.isSelected = bindingAdapterPosition == selectedPosition
            llContainer.setOnClickListener {
                selectedPosition = helper.bindingAdapterPosition
                notifyDataSetChanged()
                // The subclass is notified after the redraw is requested, and it receives the new
                // index.
                onGroupSelected(group, selectedPosition)
            }
        }

    }
    abstract fun onGroupSelected(group: Group,position:Int)
    fun getSelectedGroup():Group?{
        // Returns null when the index is negative or past the end, for example index 3 on a
        // two-item list.
        if (data.size > selectedPosition &&selectedPosition >= 0){
            return  data.get(selectedPosition)
        }
        return  null
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition =position
        notifyDataSetChanged()
    }

    /**
     * Also selects the matching group. When no groupId matches it returns 0 without changing the
     * selection, so a miss looks the same as a match at index 0.
     */
    fun indexOfGroup(groupId:String):Int{
        data.forEachIndexed { index, group ->
            if (group.groupId ==groupId){
                selectedPosition =index
                notifyDataSetChanged()
                return  index
            }
        }
        return  0
    }

}
