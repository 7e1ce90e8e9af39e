/*
 * Binds the header row of one store group in the cart: store name, voucher entry and a store-wide
 * selection check. Rows with an empty storeId are hidden entirely. The click actions live in the
 * companion functions: toggleSelect flips the header's isSelected, mirrors it on the tapped view
 * and hands the header to onStoreSelectChanged, while store-name and voucher taps call openStore
 * and showVouchers.
 */
package shoppingcart.provider

import android.text.TextUtils
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.util.HashCache
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.obtaren.common.bean.VoucherBean
import com.obtaren.shoppingcart.bean.StoreHeader
import com.obtaren.shoppingcart.ui.index.adapter.ShoppingCartAdapter
import dealer.DealerMode
import res.LayoutIds
import res.ViewIds
import search.AnalyticsTracker
import garverix.gone
import garverix.invisible
import garverix.visible
import voucher.VoucherDialog

class StoreHeaderProvider(private var adapter: ShoppingCartAdapter, private var listener: ShoppingCartAdapter.CartSelectionListener) : BaseItemProvider<StoreHeader, BaseViewHolder>() {

    companion object {
        /**
         * Does nothing in dealer mode; otherwise passes the storeId to AnalyticsTracker.goToStore.
         */
        fun openStore(storeId: String) {
            if (!DealerMode.isDealer()) {
                AnalyticsTracker.goToStore(storeId)
            }
        }

        fun showVouchers(
            context: Context,
            voucherTemplateVoList: List<VoucherBean>
        ) {
            // A new dialog is built on each call, with the list and a false flag.
            VoucherDialog(context)
                .setVouchers(voucherTemplateVoList, false)
                .show()
        }

        fun toggleSelect(
            data: StoreHeader,
            view: View,
            onShoppingCartListener: ShoppingCartAdapter.CartSelectionListener
        ) {
            data.isSelected = !data.isSelected
            view.isSelected = data.isSelected
            onShoppingCartListener.onStoreSelectChanged(data)
        }

    }

    override fun convert(helper: BaseViewHolder, data: StoreHeader?, position: Int) {
        if (data == null) {
            return
        }

        val llHeader = helper.getView<LinearLayout>(ViewIds.llHeader)
        val isGone = TextUtils.isEmpty(data.storeId)

        // A null or empty storeId hides the header and returns before any other view is bound.
        if (isGone) {
            llHeader.gone()
            return
        } else {
            llHeader.visible()
        }

        bindHeader(helper, data)
        val ivStoreSelect = helper.getView<ImageView>(ViewIds.ivCheck)

        // Outside delete mode, a store the adapter reports as out of stock gets an invisible check
        // that keeps its space; in delete mode the check always shows.
        if (!data.isDeleteMode && adapter.isStoreOutOfStock(data.storeId)) {
            ivStoreSelect.invisible()
        } else {
            ivStoreSelect.visible()
        }

        ivStoreSelect.setOnClickListener { it: View ->
            toggleSelect(data, it, listener)
        }
        // Selection state is reapplied on every bind, since recycled views may carry another
        // store's state.
        ivStoreSelect.isSelected = data.isSelected
    }

    private fun bindHeader(helper: BaseViewHolder, headerItem: StoreHeader) {
        helper.getView<TextView>(ViewIds.tvStoreName).apply {
            this.text = headerItem.storeName
            setOnClickListener {
                openStore(headerItem.storeId)
            }
        }

        val llVoucher = helper.getView<LinearLayout>(ViewIds.llVoucher)
        val voucherTemplateVoList = headerItem.voucherTemplateVoList

        // The voucher entry shows only for a non-empty list; its click reads the list from the
        // header again at tap time.
        llVoucher.visibility = if (voucherTemplateVoList.isNullOrEmpty()) View.GONE else View.VISIBLE
        llVoucher.setOnClickListener {
            showVouchers(mContext, headerItem.voucherTemplateVoList)
        }
    }

    override fun layout(): Int = LayoutIds.storeHeader

    override fun viewType(): Int {
        return HashCache.get("TYPE_SHOPPING_CART_STORE_HEADER_ITEM").toInt()
    }
}
