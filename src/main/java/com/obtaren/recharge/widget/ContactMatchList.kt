/*
 * Shows a dropdown of contacts that match a typed mobile number and reports the chosen one to a
 * single optional listener. Each call to showMatchedContacts decides what happens. No matches
 * hides the view. One exact phone match is selected at once and nothing is shown. Otherwise a new
 * adapter fills the recycler and the view becomes visible. Tapping a row or the outer layout hides
 * the view again.
 */
package com.obtaren.recharge.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.LanguageUtils
import ids.LayoutIds
import ids.ViewIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obtaren.bean.Contact
import garverix.gone
import garverix.visible

class ContactMatchList : LinearLayout {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    private var listener: OnContactMatchListener? = null

    private val recyclerView by lazy(ContactMatchListRecyclerGetter(this))

    private val llContact: LinearLayout by lazy(ContactMatchListLayoutGetter(this))

    private fun initView() {
        inflate(context, LayoutIds.contactMatchList, this)
        // The layout is inflated before llContact is first read, so the lazy lookup finds the
        // inflated child.
        llContact.setOnClickListener { gone(this@ContactMatchList) }
    }

    fun showMatchedContacts(mobile: String, list: List<Contact>?) {
        //没有匹配到联系人
        if (list == null || list.isEmpty()) {
            gone(this@ContactMatchList)
            return
        }
        // Example: one match whose phone equals the typed number is picked automatically. Two
        // matches, or one with a different phone, show the list instead.
        if (list.size == 1 && list[0].phone == mobile) {
            listener?.onContactSelected(list[0])
            gone(this@ContactMatchList)
            return
        }
        //显示联系人名称
        val adapter = ContactMatchAdapter(list)
        // A fresh adapter replaces the previous one on every call.
        recyclerView.adapter = adapter
        visible(this@ContactMatchList)
    }

    fun setOnContactMatchListListener(listener: OnContactMatchListener) {
        // Replaces any earlier listener. When no listener is set, selections still hide the view
        // but are not reported.
        this.listener = listener
    }

    private inner class ContactMatchAdapter(data: List<Contact>) :
        BaseQuickAdapter<Contact, BaseViewHolder>(LayoutIds.itemContactMatch, data) {

        override fun convert(helper: BaseViewHolder, contact: Contact?) {
            if (contact == null) {
                return
            }
            helper.getView<TextView>(ViewIds.tvContactName).text = contact.name
            helper.getView<TextView>(ViewIds.tvContactPhone).text = contact.phone
            val relativeLayout = helper.getView<RelativeLayout>(ViewIds.rlContactItem)
            relativeLayout.setOnClickListener {
                listener?.onContactSelected(contact)
                // The keyboard is hidden through llContact before the list collapses.
                LanguageUtils.hideKeyboard(llContact, context)
                gone(this@ContactMatchList)
            }
        }
    }

    interface OnContactMatchListener {
        /**
         * 选中联系人
         */
        fun onContactSelected(contact: Contact)
    }
}
