/*
 * Fills in one balance-record row with the order description, status text and creation time. It
 * also shows the rebate amount with a leading plus sign, coloured by the record's status. The
 * viewType value 102 is what sends these items to this provider and its layout.
 */
package app.distribution.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.obtaren.R
import com.obtaren.distribution.bean.DistributionBalanceBean
import app.util.NumberFormatter
import garverix.ColorUtils

class BalanceRecordProvider : BaseItemProvider<DistributionBalanceBean, BaseViewHolder>() {
    override fun layout() = R.layout.item_balance_record

    override fun viewType() = 102

    /**
     * The status value that gets the checked colour: a record with status 1 shows colorChecked,
     * and any other status, such as 0 or 2, shows colorUnchecked.
     */
    private val checkedStatus = 1

    override fun convert(helper: BaseViewHolder, bean: DistributionBalanceBean?, position: Int) {
        if (bean == null) return
        helper.getView<TextView>(R.id.tvOrderNumber).text = "Order number: " + bean.rebateInviteeAccountDetailDescription
        helper.getView<TextView>(R.id.tvStatus).text = bean.statusText
        helper.getView<TextView>(R.id.tvCreateTime).text = bean.createTime

        val amountView = helper.getView<TextView>(R.id.tvAmount)
        val textColor = if (checkedStatus == bean.status) R.color.colorChecked else R.color.colorUnchecked
        amountView.setTextColor(ColorUtils.getColor(mContext, textColor))
        // The plus sign is always added here, so the amount is shown as a credit whatever value
        // NumberFormatter returns.
        amountView.text = "+" + NumberFormatter.formatLong(bean.rebateAmount)
    }
}
