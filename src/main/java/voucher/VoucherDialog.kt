/*
 * Shows a list of vouchers in a dialog pinned to the bottom edge and lets the member claim the
 * ones not yet held. setVouchers hands the adapter its rows and the received flag; each row's
 * button calls claim, which sends the voucher's template id to the user service and shows the
 * loading view while the request runs. On success the voucher's memberIsReceive is set to 1 and
 * the rows are redrawn, so that row's button shows the claimed text and is disabled. The received
 * flag, each item's memberIsReceive and the loading view are the state shared by the rows and the
 * request.
 */
package voucher

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.NumberFormatter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obtaren.api.base.API
import com.obtaren.api.base.ApiCallback
import com.obtaren.api.base.ApiResult
import com.obtaren.api.bean.BaseApiDataBean
import com.obtaren.api.util.ApiUtils
import com.obtaren.common.bean.VoucherBean
import com.obtaren.shop.R
import com.obtaren.user.api.UserService
import com.obtaren.user.databinding.DialogVoucherBinding

/**
 * Bottom sheet listing a store's vouchers. Templates the member does not hold yet get a claim
 * button (member/voucher/receive/free); a list of vouchers already held shows none.
 */
class VoucherDialog(context: Context) : Dialog(context, R.style.DialogNoTitleBar) {
    private val binding = DialogVoucherBinding.inflate(layoutInflater)
    private val adapter = VoucherAdapter()

    init {
        setContentView(binding.root)
        // Full width with content height; together with the bottom gravity set next, the dialog
        // sits as a sheet along the bottom of the screen.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)
        // The loading view starts hidden; only claim shows it, and both request callbacks hide it
        // again.
        binding.voucherLoadingView.visibility = View.GONE
        binding.closeIcon.setOnClickListener { dismiss() }
        binding.voucherList.layoutManager = LinearLayoutManager(context)
        binding.voucherList.adapter = adapter
    }

    /** received: the list holds vouchers the member already has, so nothing can be claimed. */
    fun setVouchers(vouchers: List<VoucherBean>, received: Boolean): VoucherDialog {
        // Set before setNewData so the rows it refreshes are bound with the new flag.
        adapter.received = received
        // Copying into a new ArrayList gives the adapter its own list, not the caller's; returning
        // this lets a call chain on, for example setVouchers(list, false).show().
        adapter.setNewData(ArrayList(vouchers))
        return this
    }

    private fun claim(voucher: VoucherBean) {
        binding.voucherLoadingView.visibility = View.VISIBLE
        ApiUtils.request(this, API.getInstance(UserService::class.java).receiveVoucher(voucher.templateId.toString()),
            object : ApiCallback<BaseApiDataBean> {
                override fun onSuccess(result: ApiResult<BaseApiDataBean>) {
                    binding.voucherLoadingView.visibility = View.GONE
                    // The item is changed in place; notifyDataSetChanged redraws every row, and
                    // convert then reads memberIsReceive == 1 and disables the button with the
                    // claimed text.
                    voucher.memberIsReceive = 1
                    adapter.notifyDataSetChanged()
                    ApiUtils.showRequestMsgToast(context, result)
                }

                // On failure the voucher is left as it was, so its button stays enabled for
                // another try; result may be null here and is handed on as is to the toast helper.
                override fun onFail(code: Int, result: ApiResult<BaseApiDataBean>?, throwable: Throwable?) {
                    binding.voucherLoadingView.visibility = View.GONE
                    ApiUtils.showRequestMsgToast(context, result)
                }
            })
    }

    private inner class VoucherAdapter : BaseQuickAdapter<VoucherBean, BaseViewHolder>(R.layout.item_store_voucher, null) {
        var received = false

        override fun convert(helper: BaseViewHolder, item: VoucherBean) {
            val currency = context.getString(R.string.cart_currency)
            // The price reads as the currency string followed by the formatted amount; the limit
            // line below uses the same pattern inside its format string.
            helper.setText(R.id.voucherPriceText, currency + NumberFormatter.formatLong(item.templatePrice))
            helper.setText(R.id.voucherLimitText,
                context.getString(R.string.voucher_limit_amount, currency + NumberFormatter.formatLong(item.limitAmount)))
            helper.setText(R.id.voucherDescribeText, item.templateDescribe)
            helper.setText(R.id.voucherEndTimeText, context.getString(R.string.voucher_valid_until, item.useEndTime))
            // For example: received false and memberIsReceive 0 gives a visible, enabled button
            // with the claim text; memberIsReceive 1 gives a visible, disabled button with the
            // claimed text; received true hides the button whatever the item holds.
            val claimed = received || item.memberIsReceive == 1
            helper.getView<TextView>(R.id.voucherReceiveButton).apply {
                visibility = if (received) View.GONE else View.VISIBLE
                isEnabled = !claimed
                setText(if (claimed) R.string.voucher_claimed else R.string.voucher_claim)
                // The listener is set on every bind, replacing the one from the row's previous
                // item, so a recycled row claims the voucher it now shows.
                setOnClickListener { claim(item) }
            }
        }
    }
}
