/*
 * Binds a store's promotion-rule row: the first rule's contentRule text is shown when the
 * StoreConform has any rules, and a tap on the row opens ConformDialog with the full list.
 */
package shoppingcart.provider

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.util.HashCache
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.obtaren.shoppingcart.bean.StoreConform
import res.LayoutIds
import res.ViewIds
import shop.dialog.ConformDialog

class StoreConformProvider : BaseItemProvider<StoreConform, BaseViewHolder>() {
    override fun convert(helper: BaseViewHolder, data: StoreConform?, position: Int) {
        if (data == null) {
            return
        }
        // A null or empty list hides the row; the click listener below is still attached on every
        // bind.
        if (data.conformList.isNullOrEmpty()) {
            helper.getView<LinearLayout>(ViewIds.llConform).visibility = View.GONE
        } else {
            helper.getView<LinearLayout>(ViewIds.llConform).visibility = View.VISIBLE
            helper.getView<TextView>(ViewIds.tvConformRule).text = data.conformList[0].contentRule
        }
        helper.getView<LinearLayout>(ViewIds.llConform).setOnClickListener { refreshConform(data) }
    }

    private fun refreshConform(conform: StoreConform) {
        // A new dialog is built on each tap from the list held by the bound item.
        val conformDialog = ConformDialog(mContext, conform.conformList)
        conformDialog.show()
    }

    override fun layout(): Int = LayoutIds.storeConform

    override fun viewType(): Int {
        return HashCache.get("TYPE_SHOPPING_CART_STORE_CONFORM_ITEM").toInt()
    }
}
