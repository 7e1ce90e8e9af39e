/*
 * Renders an order's cost breakdown inside a LinearLayout by inflating the cost-detail binding and
 * filling its amount rows. Three public bind methods take confirm-order, master-order or
 * order-detail data and send each price through bindPriceRow, while freight goes through one of
 * two freight helpers. All of them write into the same binding. Rows that a given method does not
 * touch keep their earlier state, so the last bind call decides what is shown.
 */
package com.obtaren.order.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.obtaren.order.bean.MasterOrderInfo
import com.obtaren.order.confirm.adapter.bean.ConfirmOrderFooter
import com.obtaren.order.databinding.WidgetOrderCostDetailBinding
import com.obtaren.order.detail.adapter.bean.OrderDetailStoreFooter

import app.util.NumberFormatter
import app.ids.secondary.ConfirmOrderStrings
import dealer.DealerMode
import business.OrderTypeChecker
import garverix.gone
import garverix.visible

/**
 * 配合 widget_order_cost_detail.xml
 */
class OrderInfoView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    /**
     * Assigned in init, so it is ready before any public bind method can run.
     */
    private lateinit var binding:WidgetOrderCostDetailBinding
    /**
     * Init and property initializers run in declaration order, so the moneyKs delegate below does
     * not exist yet here, and initBinding must not read it.
     */
    init {
        initBinding()
    }

    /**
     * Resolved once on first use and then reused as the currency prefix. A leading "-" is added to
     * it for deduction rows.
     */
    private val moneyKs: String by lazy {
        context.getString(ConfirmOrderStrings.BAR)
    }

    /**
     * Passing attachToParent true adds the inflated layout as a child of this view.
     */
    private fun initBinding(){
        binding =
            WidgetOrderCostDetailBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * 绑定确认订单确认项
     */
    fun bindConfirmFooter(data: ConfirmOrderFooter?) {
        //商品金额
        bindPriceRow(binding.tvSubTotal, binding.thirdRow, moneyKs, data?.subTotalPrice)
        // In dealer mode the discount and voucher rows are not rebound at all, so they keep
        // whatever text and visibility they had before.
        if (!DealerMode.isEnabled()) {
            //折扣促销
            bindPriceRow(
                binding.tvZheKouCuXiao,
                binding.sixthRow,
                "-$moneyKs",
                data?.selectedConform?.conformPrice
            )
            //优惠券
            bindPriceRow(
                binding.tvZheKouDianPuYouHui,
                binding.seventhRow,
                "-$moneyKs",
                data?.selectedVoucher?.price
            )
        }
        //关税
        bindPriceRow(binding.tvShangPinSui, binding.secondRow, moneyKs, data?.tariff)
        //运费
        bindFooterFreight(
            if (data?.selectedConform?.isFreeFreight == 1) 0 else (data?.freightAmount ?: 0),
            data?.surcharge ?: 0,
            null
        )
        //合计
        bindPriceRow(
            binding.tvTotal,
            null,
            moneyKs,
            if ((data?.totalPrice ?: 0) <= 0) 0 else data?.totalPrice
        )
    }


    /**
     * 绑定主订单信息
     */
    fun bindMasterOrderInfo(data: MasterOrderInfo?) {
        //商品金额
        bindPriceRow(binding.tvSubTotal, binding.thirdRow, moneyKs, data?.goodsPrice)
        //运费
        bindOrderFreight(data?.freightAmount ?: 0, data?.surcharge ?: 0, null)
        //优惠券
        bindPriceRow(binding.tvZheKouDianPuYouHui, binding.seventhRow, "-$moneyKs", data?.voucherPrice)
        //平台优惠
        bindPriceRow(binding.tvZheKouPinTaiYouHui, binding.eighthRow, "-$moneyKs", data?.redPackageAmount)
        //使用积分
        bindPriceRow(binding.tvJiFenDiKou, binding.firstRow, "-", data?.payPointsAmount)
        //消费税
        bindPriceRow(binding.tvXiaoFeiSui, binding.fourthRow, moneyKs, data?.consumptionTax)
        //关税
        bindPriceRow(binding.tvShangPinSui, binding.secondRow, moneyKs, data?.tariff)
        //折扣促销
        bindPriceRow(binding.tvZheKouCuXiao, binding.sixthRow, "-$moneyKs", data?.conformPrice)
        //合计
        bindPriceRow(binding.tvTotal, null, moneyKs, data?.ordersAmount)
    }


    /**
     * 绑定订单详情项
     */
    fun bindOrderDetailFooter(data: OrderDetailStoreFooter?) {
        //商品金额
        bindPriceRow(binding.tvSubTotal, binding.thirdRow, moneyKs, data?.subTotalPrice)
        //折扣促销
        bindPriceRow(binding.tvZheKouCuXiao, binding.sixthRow, "-$moneyKs", data?.conformPrice)
        //优惠券
        bindPriceRow(binding.tvZheKouDianPuYouHui, binding.seventhRow, "-$moneyKs", data?.voucherPrice)
        //平台优惠
        bindPriceRow(binding.tvZheKouPinTaiYouHui, binding.eighthRow, "-$moneyKs", data?.redPackageAmount)
        //使用积分
        bindPriceRow(binding.tvJiFenDiKou, binding.firstRow, "-", data?.payPointsAmount)
        //消费税
        bindPriceRow(binding.tvXiaoFeiSui, binding.fourthRow, moneyKs, data?.consumptionTax)
        //关税
        bindPriceRow(binding.tvShangPinSui, binding.secondRow, moneyKs, data?.tariff)
        //合计
        bindPriceRow(binding.tvTotal, null, moneyKs, data?.totalAmount)
        //运费
        val freight = data?.freightAmount ?: 0
        // Unlike the other two bind paths, this one passes a real orderType, so only order-detail
        // data can hide the freight row through the checker.
        val surcharge = data?.surcharge ?: 0
        bindOrderFreight(freight, surcharge, data?.orderType)

    }


    /**
     * 订单运费
     */
    private fun bindOrderFreight(freight: Long, surcharge: Long, orderType: Int?) {
        // Only freight is shown as the amount, and surcharge only chooses the label. For example,
        // freight 300 with surcharge 300 gives the surcharge label and 300, while freight 0 of an
        // eligible order type hides the row.
        if (orderType != null && OrderTypeChecker.isEligible(orderType) && freight == 0L) {
            binding.rlYunFei.gone()
            // Returning early leaves the label and amount text from any earlier bind unchanged
            // under the hidden row.
            return
        }
        //运费
        binding.firstValue.setText(
            if (freight == surcharge && surcharge > 0) ConfirmOrderStrings.SURCHARGE_LABEL else ConfirmOrderStrings.FREIGHT_LABEL
        )
        //运费金额
        binding.seventhValue.text =
            context.getString(ConfirmOrderStrings.AMOUNT_PREFIX) + NumberFormatter.formatLong(freight)
        //显示运费
        binding.rlYunFei.visible()
    }


    /**
     * 绑定确认运费之运费
     */
    private fun bindFooterFreight(freight: Long, surcharge: Long, orderType: Int?) {
        // Freight and surcharge are added into one amount. For example, freight 0 with surcharge
        // 300 gives the surcharge label and 300, while freight 500 with surcharge 300 gives the
        // freight label and 800.
        if (orderType != null && OrderTypeChecker.isEligible(orderType) && (freight + surcharge) == 0L) {
            binding.rlYunFei.gone()
            return
        }
        //运费
        binding.firstValue.setText(
            if (freight == 0L && surcharge > 0) ConfirmOrderStrings.SURCHARGE_LABEL else ConfirmOrderStrings.FREIGHT_LABEL
        )
        //运费金额
        binding.seventhValue.text =
            context.getString(ConfirmOrderStrings.AMOUNT_PREFIX) + NumberFormatter.formatLong(freight + surcharge)
        //显示运费
        binding.rlYunFei.visible()
    }


    /**
     * 设置金额
     */
    private fun bindPriceRow(
        valueTv: TextView,
        rowView: View?,
        unitPrefix: String,
        value: Long?
    ) {
        // The text is written even when the row is then hidden, so it is already correct if a
        // later bind makes the row visible.
        valueTv.text = "$unitPrefix${NumberFormatter.formatLong(value)}"
        // A null value counts as 0, so null, zero or negative amounts hide the row. The total
        // passes a null rowView, which leaves its visibility untouched.
        if ((value ?: 0) <= 0) rowView?.gone() else rowView?.visible()
    }

}
