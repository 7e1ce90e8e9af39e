/*
 * Renders each store's footer row in an order confirmation list and lets the user pick a promotion
 * ("conform") and a voucher for that store. convert fills the row from a ConfirmOrderFooter: each
 * picker row is enabled only when its list has entries, the delivery row appears only when a time
 * exists, and the summary OrderInfoView is bound last. Clicking a picker row opens a dialog
 * subclass. Its callback writes the choice back into that same footer object, recalculates the
 * store total, rebinds the summary and calls the outer listener. Choosing a promotion also
 * rewrites the store's OrderGift rows in the adapter's shared list.
 */
package app.order.confirm

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import dealer.DealerMode
import app.dialog.ConformPickerDialog
import app.dialog.VoucherPickerDialog
import app.ids.secondary.ConfirmOrderColors
import app.ids.secondary.ConfirmOrderStrings
import app.ids.secondary.DrawableAltIds
import app.ids.secondary.LayoutIds
import app.util.HashCache
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.obtaren.common.bean.Conform
import com.obtaren.common.bean.VoucherVo
import com.obtaren.order.bean.OrderGift
import com.obtaren.order.confirm.adapter.ConfirmOrderListAdapter
import com.obtaren.order.confirm.adapter.bean.ConfirmOrderFooter
import com.obtaren.order.widget.OrderInfoView
import garverix.ColorUtils
import garverix.gone
import garverix.setHtmlText
import garverix.visible

class ConfirmOrderFooterProvider(
    private val activity: Activity,
    private val confirmOrderListAdapter: ConfirmOrderListAdapter,
    private val onSelectVoucherListener: ConfirmOrderListAdapter.OnSelectVoucherListener
) : BaseItemProvider<ConfirmOrderFooter, BaseViewHolder>() {

    // Replaces the store's gift rows with the gifts of the selected promotion
    private fun refreshGiftsForStore(position: Int, storeId: String, conform: Conform?) {
        // This is the adapter's own list, so the removals and inserts below change what the list
        // shows once the adapter is notified.
        val dataList = confirmOrderListAdapter.data

        val gifts = dataList.filterIsInstance<OrderGift>()
        // Every gift row of this store is collected, wherever it sits, so gifts from an earlier
        // promotion never remain beside the new ones.
        val giftsToRemove = gifts.filter { it.storeId == storeId }

        confirmOrderListAdapter.data.removeAll(giftsToRemove)

        if (conform != null && conform.giftVoList.isNotEmpty()) {
            // The removed rows shift the footer's index down. For example, a footer at 10 with 2
            // gifts removed gives insert index 7. A negative result, such as from a position of
            // -1, is clamped to 0.
            val giftInsertPos = position - giftsToRemove.size - 1
            confirmOrderListAdapter.data.addAll(
                if (giftInsertPos < 0) 0 else giftInsertPos,
                OrderGift.getStoreGiftList(
                    storeId,
                    conform.giftVoList
                )
            )
        }
        // A full refresh is used because rows were both removed and inserted at computed indexes.
        confirmOrderListAdapter.notifyDataSetChanged()
    }

    private class ConformSelectDialog(
        private val footer: ConfirmOrderFooter,
        private val provider: ConfirmOrderFooterProvider,
        private val holder: BaseViewHolder,
        private val textView: TextView,
        private val orderInfoView: OrderInfoView,
        activity: Activity,
        title: String,
        initialConform: Conform?,
        availableConforms: List<Conform>
    ) : ConformPickerDialog(activity, title, initialConform, availableConforms) {

        /**
         * The steps run in a fixed order. The footer is updated first so that the gift rows,
         * calculateStoreGoodsTotalPrice and bindConfirmFooter all see the new promotion, and the
         * outer listener runs last on the finished state. A null choice clears the promotion and
         * shows the placeholder.
         */
        override fun onConformSelected(conform: Conform?) {
            footer.selectedConform = conform
            provider.refreshGiftsForStore(
                holder.bindingAdapterPosition,
                footer.storeId,
                conform
            )
            textView.text = if (footer.selectedConform == null)
                provider.mContext.getString(ConfirmOrderStrings.selectPlaceholder)
            else footer.selectedConform.conformName
            footer.calculateStoreGoodsTotalPrice()
            orderInfoView.bindConfirmFooter(footer)
            provider.onSelectVoucherListener.onSelectVoucher()
        }
    }

    private fun showConformDialog(
        footer: ConfirmOrderFooter,
        holder: BaseViewHolder,
        conformTextView: TextView,
        orderInfoView: OrderInfoView,
        view: View
    ) {
        // The current selection is passed in so the dialog can start on it, and the footer's own
        // list supplies the choices.
        ConformSelectDialog(
            footer,
            this,
            holder,
            conformTextView,
            orderInfoView,
            activity,
            mContext.getString(ConfirmOrderStrings.conformDialogTitle),
            footer.selectedConform,
            footer.conformList
        ).show()
    }

    private class VoucherSelectDialog(
        private val footer: ConfirmOrderFooter,
        private val textView: TextView,
        private val provider: ConfirmOrderFooterProvider,
        private val orderInfoView: OrderInfoView,
        activity: Activity,
        selectedVoucher: VoucherVo?,
        availableVouchers: List<VoucherVo>
    ) : VoucherPickerDialog(activity, selectedVoucher, availableVouchers) {

        /**
         * This follows the promotion callback without touching gift rows. It stores the voucher
         * and updates the label, showing the placeholder when the voucher is null. It then
         * recalculates the total, rebinds the summary and notifies the outer listener.
         */
        override fun onVoucherSelected(voucher: VoucherVo?) {
            footer.selectedVoucher = voucher
            textView.text = if (footer.selectedVoucher == null)
                provider.mContext.getString(ConfirmOrderStrings.selectPlaceholder)
            else footer.selectedVoucher.voucherDescribe
            footer.calculateStoreGoodsTotalPrice()
            orderInfoView.bindConfirmFooter(footer)
            provider.onSelectVoucherListener.onSelectVoucher()
        }
    }

    private fun showVoucherDialog(
        footer: ConfirmOrderFooter,
        textView: TextView,
        orderInfoView: OrderInfoView,
        view: View
    ) {
        VoucherSelectDialog(
            footer,
            textView,
            this,
            orderInfoView,
            activity,
            footer.selectedVoucher,
            footer.voucherVoList
        ).show()
    }

    private fun bindVoucherItem(helper: BaseViewHolder, footer: ConfirmOrderFooter) {
        val tvVoucher = helper.getView<TextView>(DrawableAltIds.tvVoucher)
        val detail = helper.getView<OrderInfoView>(DrawableAltIds.orderInfoView)
        val layoutVoucher = helper.getView<LinearLayout>(DrawableAltIds.llVoucher)
        // Both branches set text, colour and clickability, so a recycled row never keeps another
        // store's state. A null or empty list shows the no-voucher text in the disabled colour.
        if (footer.voucherVoList.isNullOrEmpty()) {
            layoutVoucher.isClickable = false
            tvVoucher.setTextColor(
                ColorUtils.getColor(
                    mContext,
                    ConfirmOrderColors.colorDisabled
                )
            )
            tvVoucher.text = mContext.getString(ConfirmOrderStrings.noVoucherText)
        } else {
            tvVoucher.text = if (footer.selectedVoucher == null)
                mContext.getString(ConfirmOrderStrings.selectPlaceholder)
            else footer.selectedVoucher.voucherDescribe
            tvVoucher.setTextColor(ColorUtils.getColor(mContext, ConfirmOrderColors.colorEnabled))
            layoutVoucher.isClickable = true
            // The listener captures this footer and this holder's views, so the dialog callback
            // updates exactly this row.
            layoutVoucher.setOnClickListener {
                showVoucherDialog(footer, tvVoucher, detail, it)
            }
        }
    }

    private fun bindConformItem(helper: BaseViewHolder, footer: ConfirmOrderFooter) {
        val tvConform = helper.getView<TextView>(DrawableAltIds.tvConform)
        val detail = helper.getView<OrderInfoView>(DrawableAltIds.orderInfoView)
        val layoutConform = helper.getView<LinearLayout>(DrawableAltIds.llConform)
        // A null or empty promotion list shows the no-promotion text in the disabled colour and
        // makes the row unclickable.
        if (footer.conformList.isNullOrEmpty()) {
            tvConform.setTextColor(ColorUtils.getColor(mContext, ConfirmOrderColors.colorDisabled))
            tvConform.text = mContext.getString(ConfirmOrderStrings.noConformText)
            layoutConform.isClickable = false
        } else {
            tvConform.text = if (footer.selectedConform == null)
                mContext.getString(ConfirmOrderStrings.selectPlaceholder)
            else footer.selectedConform.conformName
            tvConform.setTextColor(ColorUtils.getColor(mContext, ConfirmOrderColors.colorEnabled))
            layoutConform.isClickable = true
            layoutConform.setOnClickListener {
                // The holder is passed so the callback can read its current adapter position when
                // it rewrites the gift rows.
                showConformDialog(footer, helper, tvConform, detail, it)
            }
        }
    }

    private fun bindDeliveryTime(helper: BaseViewHolder, footer: ConfirmOrderFooter) {
        val layoutDeliveryTime = helper.getView<LinearLayout>(DrawableAltIds.llDeliveryTime)
        // TextUtils.isEmpty treats null and empty alike, so either one hides the whole delivery
        // row.
        if (TextUtils.isEmpty(footer.deliveryTime)) {
            gone(layoutDeliveryTime)
            return
        }
        visible(layoutDeliveryTime)
        setHtmlText(
            helper.getView<TextView>(DrawableAltIds.tvArrivalTime),
            ConfirmOrderStrings.arrivalTimeLabel,
            footer.deliveryTime
        )
    }

    override fun convert(helper: BaseViewHolder, footer: ConfirmOrderFooter?, position: Int) {
        if (footer == null) return
        // In dealer mode the coupons block is hidden; in other modes this method leaves its
        // visibility unchanged.
        if (DealerMode.isDealerMode()) {
            gone(helper.getView<View>(DrawableAltIds.llCoupons))
        }
        bindConformItem(helper, footer)
        bindVoucherItem(helper, footer)
        bindDeliveryTime(helper, footer)
        // The summary view is filled from the footer on every bind, not only after a dialog
        // choice.
        helper.getView<OrderInfoView>(DrawableAltIds.orderInfoView).bindConfirmFooter(footer)
    }

    override fun layout(): Int {
        return LayoutIds.layoutConfirmOrderFooter
    }

    override fun viewType(): Int {
        // The view type is looked up by key in HashCache and parsed to Int. It has to differ from
        // the other providers' types for the adapter to route footer items here.
        return HashCache.get("TYPE_CONFIRM_ORDER_FOOTER_ITEM").toInt()
    }
}
