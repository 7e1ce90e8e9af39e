/*
 * Lets the user pick up to five values of one search Attribute and writes the picks back into that
 * same object. start parks the attribute in a companion field and launches for a result; onCreate
 * reads it, so the activity must be opened through start. The adapter toggles isSelected on each
 * AttributeValue directly. The back key, the title text and the title bar callback all run
 * applySelectionAndFinish, which joins the selected names and returns RESULT_OK. The field is
 * cleared only when the activity is finishing.
 */
package com.obtaren.search.filter

import android.app.Activity
import android.os.Bundle
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obtaren.base.BaseActivity
import com.obtaren.search.bean.Attribute
import com.obtaren.search.bean.AttributeValue
import com.obtaren.search.databinding.ActivitySearchGoodsAttrListBinding
import searchres.LayoutIds
import searchres.StringRes
import searchres.ViewIds
import app.util.ToastUtils

class SearchGoodsAttrListActivity : BaseActivity() {

    private val binding by lazy { ActivitySearchGoodsAttrListBinding.inflate(layoutInflater) }

    companion object {
        private var pendingAttribute: Attribute? = null

        fun start(activity: Activity, requestCode: Int, attr: Attribute) {
            pendingAttribute = attr
            activity.startActivityForResult(
                android.content.Intent(activity, SearchGoodsAttrListActivity::class.java), requestCode
            )
        }
    }
    private fun applySelectionAndFinish() {
        pendingAttribute?.let { attr ->
            val buildString = buildString {
                attr.attributeValueList.forEach {
                    if (it.isSelected) {
                        if (isNotEmpty()) append(",")
                        append(it.attributeValueName)
                    }
                }
            }
            attr.selectedAttrNames = buildString
        }
        setResult(Activity.RESULT_OK)
        finish()
    }


    override fun onBackPressed() {
        applySelectionAndFinish()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(binding.root)
        // start must have set pendingAttribute before this runs, or the !! throws.
        titleBar.setTitle(pendingAttribute!!.attributeName)
        binding.attrList.adapter = AttributeValueAdapter(pendingAttribute!!.attributeValueList)
        binding.titleText.setOnClickListener { applySelectionAndFinish() }
        titleBar.setCallback { applySelectionAndFinish() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A configuration change destroys the activity without finishing it, so the attribute is
        // kept for the recreated instance.
        if (isFinishing) pendingAttribute = null
    }


    private inner class AttributeValueAdapter(data: List<AttributeValue>) :
        BaseQuickAdapter<AttributeValue, BaseViewHolder>(LayoutIds.k, data) {

        private fun selectedCount(): Int {
            return mData.filter { attr -> attr.isSelected }.size
        }

        override fun convert(
            helper: BaseViewHolder,
            item: AttributeValue?
        ) {
            if (item == null) return
            helper.setText(ViewIds.Y, item.attributeValueName)

            val selectView = helper.getView<ImageView>(ViewIds.s)
            selectView.isSelected = item.isSelected
            selectView.setOnClickListener {
                // At most five values can be selected at once.
                if (!it.isSelected && selectedCount() >= 5) {
                    ToastUtils.showToastText(mContext, mContext.resources.getString(StringRes.j))
                } else {
                    // The view and the model flip together, so the next click's selectedCount sees
                    // this change.
                    it.isSelected = !it.isSelected
                    item.isSelected = it.isSelected
                }
            }
        }
    }

}
