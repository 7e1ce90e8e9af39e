/*
 * Runs the order confirmation screen: it loads an order (from the static bean or a JSON intent
 * extra) through the presenter, shows the address, item list, deposit (conform), voucher, red
 * package and points, and computes the discount and payable totals. The presenter calls back into
 * the public methods (showOrderData, showRedPackages, showVouchersAndConforms, setSubmitEnabled,
 * setLoadingState) after loading or recalculating. Every selector change flows through
 * maxDeductibleAmount, refreshPointsInfo and updatePriceSummary, so these must run again after any
 * change to the red package, deposit, voucher or adapter totals. In dealer mode the deposit and
 * voucher are chosen here and subtracted locally; otherwise the adapter's own discount total is
 * used. Submission picks between the plain and offline presenter calls depending on the payment
 * method chosen in the dialog.
 */
package com.obtaren.order.confirm

import dealer.DealerMode
import app.dialog3.ConfirmDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.obtaren.common.base.ZegoActivity
import com.obtaren.common.bean.Address
import com.obtaren.common.bean.Conform
import com.obtaren.common.bean.VoucherVo
import com.obtaren.order.api.bean.ApiConfirmOrderBean
import com.obtaren.order.bean.RedPackageVo
import com.obtaren.order.confirm.adapter.ConfirmOrderListAdapter
import com.obtaren.order.databinding.ActivityOrderConfirmBinding
import com.obtaren.order.widget.IfOutOfStockView
import com.obtaren.widget.ContainerLayout
import app.payment.PaymentMethodDialog
import app.payment.VerifyCodeDialog
import app.dialog.ConformPickerDialog
import app.dialog.RedPackagePickerDialog
import app.dialog.VoucherPickerDialog
import confirmorder.presenter.ConfirmOrderPresenter
import app.ids.secondary.ConfirmOrderColors
import app.ids.secondary.ConfirmOrderStrings
import app.ids.secondary.DrawableAltIds
import app.ids.secondary.LayoutIds
import router.RouterHelper
import app.screen.ScreenSize
import garverix.ColorUtils
import garverix.disable
import garverix.enable
import garverix.gone
import garverix.visible
import app.util.NumberFormatter
import app.util.ViewUtils

/**
 * 确认订单
 */
class ConfirmOrderActivity : ZegoActivity(), ConfirmOrderListAdapter.OnSelectVoucherListener, ContainerLayout.ContainerListener {

    //region 成员变量
    private val binding by lazy { ActivityOrderConfirmBinding.inflate(layoutInflater) }
    /**
     * Created lazily, so the first access to presenter2 builds the presenter with this activity as
     * its view.
     */
    private val presenter2 by lazy { ConfirmOrderPresenter(this) }

    /**
     * Both flags are kept as strings because they are read from and sent back as intent extras and
     * presenter arguments; "0" is the fallback when the extra is absent.
     */
    private var isCart = "0"
    private var isExistBundling = "0"

    private val voucherList: MutableList<VoucherVo> = ArrayList()   // 优惠券集合
    private val conformList: MutableList<Conform> = ArrayList()     // 保证金集合

    /**
     * Null until the first setupOrderList call; every total getter falls back to 0 while it is
     * null.
     */
    private var orderAdapter: ConfirmOrderListAdapter? = null
    var selectedVoucher: VoucherVo? = null                          // 选中的优惠券
    var selectedConform: Conform? = null                            // 选中的保证金
    private var confirmDialog: ConfirmDialog? = null                // 收货地址为空时弹出的提示对话框

    private var selectedRedPackage: RedPackageVo? = null             // 选中的红包

    private var payPoints: Long = 0    // 用户的可用积分
    private var pointsUsed: Long = 0   // 用户实际使用的积分

    private var dataLoaded: Boolean = false

    // 计算积分最大可以抵消金额
    private val maxPointsUsable: Long
        get() {
            // In dealer mode the cap is the adapter subtotal minus the deposit and voucher prices;
            // otherwise it is the adapter's payableTotal. For example, a subtotal of 500 with a 50
            // deposit and a 30 voucher gives 420, while a negative result is clamped to 0.
            val subtotal = if (DealerMode.isDealerMode()) {
                (orderAdapter?.subTotal ?: 0) - getSelectedExtraPrice()
            } else {
                orderAdapter?.payableTotal ?: 0
            }
            return if (subtotal >= 0) subtotal else 0
        }

    /**
     * 经销商模式下需要减去的保证金和优惠券金额
     */
    private fun getSelectedExtraPrice(): Long {
        // Sums whichever of the deposit and voucher are selected. With a deposit of 50 and no
        // voucher it returns 50, and with neither it returns 0.
        var extra: Long = 0
        selectedConform?.let {
            extra += it.conformPrice.toLong()
        }
        selectedVoucher?.let {
            extra += it.price.toLong()
        }
        return extra
    }

    private fun initEvents() {
        // The payment layout in the second header is hidden from the start; nothing shown here
        // makes it visible again.
        gone(paymentLayout)
        binding.btnCreateOrder.setOnClickListener { checkCashOnDelivery() }   // 提交订单按钮

        /*
         积分输入框
         */
        pointsInput.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(sequence: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(sequence: CharSequence, start: Int, before: Int, count: Int) {}

            // Typing is ignored unless the points switch is on. When it is on, the text is
            // normalised to a non-negative number no larger than payPoints before pointsUsed is
            // taken from it.
            override fun afterTextChanged(editable: Editable) {
                val pointsText = editable.toString()
                if (pointsSwitch.isSelected) {
                    // An emptied field is reset to "0". setText re-enters this watcher with "0",
                    // which takes the else branch and keeps pointsUsed at 0.
                    if (TextUtils.isEmpty(pointsText)) {
                        pointsUsed = 0
                        pointsInput.setText("0")
                        pointsInput.setSelection(pointsInput.text.length)
                    } else {
                        // 开头的0过滤掉
                        if (pointsText.startsWith("0") && pointsText.length > 1) {
                            // Dropping a leading zero ("05" becomes "5") also re-triggers the
                            // watcher. The outer call then carries on with the old string, which
                            // still parses to the same number.
                            pointsInput.setText(pointsText.substring(1, pointsText.length))
                            pointsInput.setSelection(pointsInput.text.length)
                        }
                        // 实际输入的积分要小于支持使用的最大积分
                        val newValue = pointsText.toLong()
                        // Entries above the allowed points are replaced by payPoints. For example,
                        // typing 900 when payPoints is 800 shows 800.
                        if (newValue > payPoints) {
                            pointsInput.setText(payPoints.toString())
                            pointsInput.setSelection(pointsInput.text.length)
                        }
                        // Reads the field again rather than newValue, so the trimmed or clamped
                        // text is what gets stored.
                        pointsUsed = pointsInput.text.toString().toLong()
                    }
                    updatePriceSummary()
                }
            }
        })
    }


    /*
     界面相关
     */
    /**
     * 更新选择的收货地址信息
     */
    private fun updateAddress(address: Address?) {
        // With no address the guide dialog is shown, the "add address" block replaces the address
        // details, and submission stays disabled until an address arrives through
        // onActivityResult.
        if (address == null) {
            showAddressGuide()
            visible(addressContainer)
            gone(addressLayout)
            addressContainer.setOnClickListener {
                RouterHelper.getInstance().build("/user/address/edit").navigation(getActivity(), 1)
            }
            disable(binding.btnCreateOrder)
        } else {
            // A valid address dismisses any guide dialog still showing and re-enables submission.
            dismissConfirmDialog()
            enable(binding.btnCreateOrder)

            gone(addressContainer)
            visible(addressLayout)

            // The "default" mark appears only when isDefault equals 1.
            addressMarkText.visibility = if (address.isDefault == 1) View.VISIBLE else View.GONE
            addressMobileText.text = address.mobPhone
            // The width limit must be set before the name text so that a long name does not push
            // the payment-method block onto another line.
            addressNameText.maxWidth = calcAddressMaxWidth()
            addressNameText.text = address.displayRealName  // 收货人姓名
            addressDetailText.text = address.displayAddress // 详细地址
            addressAreaText.text = address.displayAreaInfo  // 行政区划信息

            // The current address is passed to the list screen, and the result comes back through
            // onActivityResult with request code 1.
            addressLayout.setOnClickListener {
                // 启动地址列表
                RouterHelper.getInstance().build("/user/address/list")
                    .withParcelable("address", address)
                    .navigation(getActivity(), 1)
            }
        }
    }

    /**
     * 限定姓名最大显示的宽度，防止换行
     */
    private fun calcAddressMaxWidth(): Int {
        // The layout is measured on demand because it may not have been laid out yet, so
        // measuredWidth would otherwise be 0.
        payMethodLayout.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val payMethodWidth = payMethodLayout.measuredWidth
        val marginWidth = ViewUtils.dpToPx(getActivity(), 55f)
        // The name's maximum width is the screen width minus 55dp of margins and the payment
        // block's width. For example, 1080 - 165 - 300 gives 615 px at 3x density.
        return ScreenSize.width - marginWidth - payMethodWidth
    }

    /**
     * 初始化订单列表
     */
    private fun setupOrderList(list: List<MultiItemEntity>) {
        // The adapter is built only once, together with its two headers and one footer, and later
        // calls just swap its data.
        binding.addressLayout.isFocusableInTouchMode = true
        if (orderAdapter == null) {
            orderAdapter = ConfirmOrderListAdapter(getActivity(), this, list)
            orderAdapter!!.addHeaderView(headerView)
            orderAdapter!!.addHeaderView(footerView)
            orderAdapter!!.addFooterView(addAddressFooter)
            binding.recyclerView.adapter = orderAdapter
        }
        orderAdapter!!.setNewData(list)
        // Nested scrolling is turned off, presumably so the list scrolls as part of the outer
        // scroll view the title bar watches.
        binding.recyclerView.isNestedScrollingEnabled = false
    }

    /**
     * 刷新积分信息
     */
    private fun refreshPointsInfo() {
        // Starts from the points the bean reports and then caps them. With maxDeductibleAmount 820
        // and shipping 20, mayConsume is 800, so 1000 points become 800. If shipping is 900,
        // mayConsume is negative and payPoints becomes 0.
        payPoints = confirmOrderBean?.payPoints ?: 0L
        val shippingAmount = orderAdapter?.shippingTotal ?: 0L
        // 可抵消的金额=最大可抵消金额-邮费
        val mayConsume = maxDeductibleAmount - shippingAmount
        if (shippingAmount >= 0 && mayConsume > 0) {
            // 可用积分不能超过可抵消的金额
            if (mayConsume < payPoints) {
                payPoints = mayConsume
            }
        } else {
            payPoints = 0
        }
        // 显示可用积分数目
        pointsInput.setText(payPoints.toString())
        pointsText.text = NumberFormatter.formatLong(payPoints)
        // With no usable points the switch is forced off and the details are hidden. pointsUsed
        // itself is not reset here.
        if (payPoints == 0L) {
            pointsSwitch.isSelected = false
            gone(pointsDetailLayout)
        }
        // 积分复选框：确定使用积分折抵多少金额，并更新底部的金额
        pointsSwitch.setOnClickListener {
            if (payPoints == 0L) {
                return@setOnClickListener
            }
            pointsSwitch.isSelected = !pointsSwitch.isSelected
            if (pointsSwitch.isSelected) {
                // Turning the switch on uses whatever number the field already holds, which
                // refreshPointsInfo set to the full cap.
                pointsUsed = pointsInput.text.toString().toLong()
                visible(pointsDetailLayout)
                // A short delay lets the details layout become visible before the list scrolls it
                // into view.
                binding.recyclerView.postDelayed({ binding.recyclerView.smoothScrollBy(0, 300) }, 20)
            } else {
                pointsUsed = 0
                gone(pointsDetailLayout)
            }
            // 更新底部的价钱
            updatePriceSummary()
        }
    }

    /**
     * 更新保证金信息
     */
    private fun applyConform(conform: Conform?) {
        // The adapter recalculates with the new deposit and then redraws every row; a null value
        // clears it and shows the "none" label.
        orderAdapter?.applyConform(conform)
        orderAdapter?.notifyDataSetChanged()
        conformNameText.text =
            if (conform == null) getString(ConfirmOrderStrings.noneText) else conform.conformName
    }

    /**
     * 更新优惠券信息
     */
    private fun applyVoucher(voucher: VoucherVo?) {
        orderAdapter?.applyVoucher(voucher)
        orderAdapter?.notifyDataSetChanged()
        voucherNameText.text =
            if (voucher == null) getString(ConfirmOrderStrings.noneText) else voucher.voucherDescribe
    }

    /**
     * 刷新选择项：保证金和优惠券
     */
    private fun refreshSelectors() {
        // Deposits and vouchers are only selectable in dealer mode; the controls are left as they
        // are otherwise.
        if (!DealerMode.isDealerMode()) {
            return
        }
        // 保证金选择
        visible(conformLayout)
        // An empty deposit list greys out the selector and makes it unclickable, and no click
        // listener is attached.
        if (conformList.isEmpty()) {
            conformNameText.setTextColor(ColorUtils.getColor(this, ConfirmOrderColors.textDisabled))
            conformNameText.text = getString(ConfirmOrderStrings.noConformText)
            conformSelectLayout.isClickable = false
        } else {
            applyConform(selectedConform)
            conformNameText.setTextColor(ColorUtils.getColor(this, ConfirmOrderColors.textEnabled))
            conformSelectLayout.isClickable = true
            conformSelectLayout.setOnClickListener {
                // The picker is built on each click from the current selection and list, so it
                // always reflects the latest data.
                object : ConformPickerDialog(getActivity(), getString(ConfirmOrderStrings.conformPickerTitle), selectedConform, conformList) {
                    override fun onConformSelected(conform: Conform?) {
                        selectedConform = conform
                        applyConform(selectedConform)
                        // After a deposit change, points are recalculated against the new cap, as
                        // they are after a voucher change.
                        onSelectVoucher()
                    }
                }.show()
            }
        }

        // 优惠券选择
        if (voucherList.isEmpty()) {
            // The voucher block follows the same empty and non-empty handling as the deposit block
            // above.
            voucherLayout.isClickable = false
            voucherNameText.setTextColor(ColorUtils.getColor(this, ConfirmOrderColors.textDisabled))
            voucherNameText.text = getString(ConfirmOrderStrings.noVoucherText)
        } else {
            voucherLayout.isClickable = true
            applyVoucher(selectedVoucher)
            voucherNameText.setTextColor(ColorUtils.getColor(this, ConfirmOrderColors.textEnabled))
            voucherLayout.setOnClickListener {
                object : VoucherPickerDialog(getActivity(), selectedVoucher, voucherList) {
                    override fun onVoucherSelected(voucher: VoucherVo?) {
                        selectedVoucher = voucher
                        applyVoucher(selectedVoucher)
                        // Calls the same recalculation hook the adapter uses through
                        // OnSelectVoucherListener.
                        onSelectVoucher()
                    }
                }.show()
            }
        }
    }

    /**
     * 选择优惠券
     */
    override fun onSelectVoucher() {
        // 按当前可抵扣上限重新计算积分
        presenter2.applyPayPoints(maxPointsUsable, true)
    }

    /**
     * 更新折扣信息
     */
    private fun updateDiscountSummary() {
        // The discount is the red package plus either the dealer's deposit and voucher or the
        // adapter's discountTotal, plus points used. For example, 100 + 80 + 200 shows "-"
        // followed by the currency prefix and 380.
        var discountTotal: Long = 0
        selectedRedPackage?.let {
            discountTotal += it.redPackagePrice.toLong()
        }
        if (DealerMode.isDealerMode()) {
            discountTotal += getSelectedExtraPrice()
        } else {
            orderAdapter?.let {
                discountTotal += it.discountTotal
            }
        }
        discountTotal += pointsUsed
        // The discount row is hidden when nothing is deducted.
        if (discountTotal <= 0) {
            gone(binding.infoLayout)
        } else {
            visible(binding.infoLayout)
            binding.priceText.text = "-" + getString(ConfirmOrderStrings.currencyPrefix) + NumberFormatter.formatLong(discountTotal)
        }
    }

    /**
     * 更新底部的价钱
     */
    private fun updatePriceSummary() {
        // The discount row is refreshed before the total, and both read the same current
        // selections.
        updateDiscountSummary()
        binding.totalText.text = getString(ConfirmOrderStrings.currencyPrefix) + NumberFormatter.formatLong(payableAmount)
    }

    // 最终支付金额
    private val payableAmount: Long
        get() {
            // Each point is taken as one unit of amount. With a cap of 820 and 200 points used,
            // the total is 620, and if points exceed the cap the total is 0.
            var realAmount = maxDeductibleAmount - pointsUsed
            if (realAmount < 0) {
                realAmount = 0
            }
            return realAmount
        }

    // 最大可抵消的金额
    private val maxDeductibleAmount: Long
        get() {
            // Starts from the adapter's totalPrice2 and subtracts the red package and, in dealer
            // mode only, the deposit and voucher. For example, 1000 - 100 - 50 - 30 gives 820, and
            // any negative result becomes 0.
            var totalCnt = orderAdapter?.totalPrice2 ?: 0L
            if (selectedRedPackage != null) {
                totalCnt -= selectedRedPackage!!.redPackagePrice.toLong()
            }
            if (DealerMode.isDealerMode()) {
                totalCnt -= getSelectedExtraPrice()
            }
            if (totalCnt < 0) {
                totalCnt = 0
            }
            return totalCnt
        }

    /*
     提交订单
     */
    /**
     * 检查是否支持货到付款
     */
    private fun checkCashOnDelivery() {
        // The payment-method dialog appears only when the bean allows cash on delivery and
        // isSupportCOD accepts the current payable amount; otherwise the order goes straight to
        // submitOrderRequest.
        if (confirmOrderBean!!.isCashOnDelivery && confirmOrderBean!!.isSupportCOD(payableAmount)) {
            // Free freight comes from the selected deposit's flag (1) in dealer mode, or from the
            // adapter's all-items check otherwise.
            val isFreeFreight: Boolean = if (DealerMode.isDealerMode()) {
                selectedConform != null && selectedConform!!.isFreeFreight == 1
            } else {
                orderAdapter?.isAllFreeFreight ?: false
            }
            // The dialog receives the payable amount, the bean's cash-on-delivery bonus, the
            // free-freight flag and true for its fourth flag.
            PaymentMethodDialog(this, payableAmount,

                confirmOrderBean!!.cashDeliveryTotalBonus,

                isFreeFreight, true,
                object : PaymentMethodDialog.OnPaymentSelectedListener {

                    override fun onOnlinePaymentSelected() {
                        // 在线支付--》直接提交订单
                        submitOrderRequest()
                    }

                    // Cash on delivery goes through submitOnlineOrder, which sends the presenter's
                    // offline submit calls, and an SMS code check comes first when the bean
                    // enables it.
                    override fun onCashOnDeliverySelected() {
                        // 货到付款--》如果开启验证码功能，则先进行验证码验证，并且验证成功后直接提交订单
                        if (confirmOrderBean!!.isOpenOfflineVerificationCode) {
                            // The code is sent to the current address's phone together with the
                            // bean's uuid, and the order is submitted only from the success
                            // callback.
                            VerifyCodeDialog(confirmOrderBean!!.address.mobPhone, confirmOrderBean!!.uuid, getActivity(), object : VerifyCodeDialog.OnVerifySuccessListener {

                                override fun onVerifySuccess() {
                                    submitOnlineOrder()
                                }
                            }).show()
                        } else {
                            // 直接提交订单
                            submitOnlineOrder()
                        }
                    }
                }).show()
            // The early return stops the direct submission below from running as well as the
            // dialog's choice.
            return
        }
        submitOrderRequest()
    }

    /**
     * 提交订单（货到付款页面）
     */
    private fun submitOnlineOrder() {
        // 提交期间禁用提交按钮
        binding.btnCreateOrder.isEnabled = false
        // The split count is sent only while the out-of-stock view is visible; otherwise null is
        // sent.
        val splitCount: Int? = if (outOfStockView.visibility == View.GONE) {
            null
        } else {
            outOfStockView.splitCount
        }
        // Dealer orders also carry the deposit and voucher. A missing red package is sent as an
        // empty id.
        if (DealerMode.isDealerMode()) {
            presenter2.submitStorehouseOrderOffline(
                isCart,
                isExistBundling,
                pointsUsed,
                if (selectedRedPackage == null) "" else selectedRedPackage!!.redPackageId.toString(),
                splitCount,
                selectedConform,
                selectedVoucher
            )
        } else {
            // Personal orders omit the deposit and voucher.
            presenter2.submitPersonalOrderOffline(
                isCart, isExistBundling, pointsUsed,
                if (selectedRedPackage == null) "" else selectedRedPackage!!.redPackageId.toString(),
                splitCount
            )
        }
    }

    /**
     * 提交订单（在线支付页面）
     */
    private fun submitOrderRequest() {
        // 提交期间禁用提交按钮
        binding.btnCreateOrder.isEnabled = false
        // Same split-count rule as the offline submit.
        val splitCount: Int? = if (outOfStockView.visibility == View.GONE) {
            null
        } else {
            outOfStockView.splitCount
        }
        // Mirrors submitOnlineOrder but calls the presenter's non-offline submit methods.
        if (DealerMode.isDealerMode()) {
            presenter2.submitStorehouseOrder(
                isCart,
                isExistBundling,
                pointsUsed,
                if (selectedRedPackage == null) "" else selectedRedPackage!!.redPackageId.toString(),
                splitCount, selectedConform, selectedVoucher
            )
        } else {
            presenter2.submitPersonalOrder(
                isCart,
                isExistBundling,
                pointsUsed,
                if (selectedRedPackage == null) "" else selectedRedPackage!!.redPackageId.toString(),
                splitCount
            )
        }
    }

    /**
     * 弹出确认对话框，供跳转地址编辑界面
     */
    private fun showAddressGuide() {
        // The dialog is created once and reused. Confirming opens address editing with request
        // code 1.
        if (confirmDialog == null) {
            confirmDialog = ConfirmDialog(this).setTitle(resources.getString(ConfirmOrderStrings.addressGuideText))
                .setConfirmListener(object : ConfirmDialog.ConfirmListener {
                    override fun onConfirm() {
                        // 启动地址编辑
                        RouterHelper.getInstance()
                            .build("/user/address/edit")
                            .navigation(getActivity(), 1)
                    }
                })
        }
        // The isShowing check keeps repeated null-address updates from stacking show calls.
        if (!confirmDialog!!.isShowing) {
            confirmDialog!!.show()
        }
    }

    /**
     * 取消对话框
     */
    private fun dismissConfirmDialog() {
        // Safe to call when the dialog was never created.
        if (confirmDialog != null && confirmDialog!!.isShowing) {
            confirmDialog!!.dismiss()
        }
    }


    /*
     界面绘制/数据初始化相关
     */
    // 列表头部：收货地址
    private val headerView: View by lazy { LayoutInflater.from(getActivity()).inflate(LayoutIds.orderHeader, null) }
    /**
     * These views are found lazily inside the header, so accessing any of them inflates headerView
     * first.
     */
    private val addressContainer by lazy { headerView.findViewById<View>(DrawableAltIds.addAddressLayout) as RelativeLayout }
    private val addressLayout by lazy { headerView.findViewById<View>(DrawableAltIds.addressInfoLayout) as LinearLayout }
    private val addressMarkText by lazy { headerView.findViewById<View>(DrawableAltIds.addressDefaultText) as TextView }
    private val addressNameText by lazy { headerView.findViewById<View>(DrawableAltIds.addressNameText) as TextView }
    private val addressMobileText by lazy { headerView.findViewById<View>(DrawableAltIds.addressPhoneText) as TextView }
    private val addressDetailText by lazy { headerView.findViewById<View>(DrawableAltIds.addressDetailText) as TextView }
    private val addressAreaText by lazy { headerView.findViewById<View>(DrawableAltIds.addressAreaText) as TextView }
    private val payMethodLayout by lazy { headerView.findViewById<View>(DrawableAltIds.payMethodLayout) as LinearLayout }

    // 列表第二个头部：支付方式和缺货处理
    private val footerView: View by lazy { LayoutInflater.from(getActivity()).inflate(LayoutIds.orderFooter, null) }
    /**
     * The !! makes a missing id fail on first access instead of yielding null.
     */
    private val paymentLayout by lazy { footerView.findViewById<LinearLayout>(DrawableAltIds.paymentLayout)!! }
    private val outOfStockView by lazy { footerView.findViewById<IfOutOfStockView>(DrawableAltIds.outOfStockView)!! }

    // 列表脚布局：保证金、优惠券、红包和积分
    private val addAddressFooter: View by lazy { LayoutInflater.from(getActivity()).inflate(LayoutIds.addressFooter, null) }
    /**
     * The footer's views are resolved lazily like the header's; the first access inflates the
     * footer layout.
     */
    private val conformLayout by lazy { addAddressFooter.findViewById<View>(DrawableAltIds.conformLayout) as LinearLayout }                // 保证金布局
    private val conformSelectLayout by lazy { addAddressFooter.findViewById<View>(DrawableAltIds.conformSelectLayout) as LinearLayout }    // 保证金
    private val conformNameText by lazy { addAddressFooter.findViewById<View>(DrawableAltIds.conformNameText) as TextView }                // 保证金名称
    private val voucherLayout by lazy { addAddressFooter.findViewById<View>(DrawableAltIds.voucherLayout) as LinearLayout }                // 优惠券布局
    private val voucherNameText by lazy { addAddressFooter.findViewById<View>(DrawableAltIds.voucherNameText) as TextView }                // 默认优惠券
    private val pointsInput by lazy { addAddressFooter.findViewById<View>(DrawableAltIds.pointsInput) as EditText }                       // 使用积分的输入框
    private val redPackageLayout by lazy { addAddressFooter.findViewById<View>(DrawableAltIds.redPackageLayout) as LinearLayout }          // 红包布局
    private val redPackageNameText by lazy { addAddressFooter.findViewById<View>(DrawableAltIds.redPackageNameText) as TextView }          // 红包名称
    private val pointsText by lazy { addAddressFooter.findViewById<View>(DrawableAltIds.pointsText) as TextView }                         // 可用积分
    private val pointsSwitch by lazy { addAddressFooter.findViewById<View>(DrawableAltIds.pointsSwitch) as ImageButton }                  // 积分复选框
    private val pointsDetailLayout by lazy { addAddressFooter.findViewById<View>(DrawableAltIds.pointsDetailLayout) as LinearLayout }      // 积分详细信息


    /*
     生命周期回调！
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Building the screen only on a fresh start keeps it from reloading from state that may be
        // gone after process death.
        if (bundle == null) {
            setContentView(binding.root)
            titleBar.setScrollView(binding.addressLayout)
            titleBar.setTitle(getString(ConfirmOrderStrings.pageTitle))
            binding.containerLayout.setContainerListener(this)
            /*
             初始化相关
             */
            initEvents()
            readIntentExtras()
        } else {
            // 页面被系统恢复时直接回到首页
            RouterHelper.getInstance().build("/app/index").withInt("index", 0).navigation()
            overridePendingTransition(0, 0)
        }
    }

    /**
     * The container's ready callback triggers the same load as onCreate.
     */
    override fun onContainerReady() {
        readIntentExtras()
    }

    // 传递的参数
    private fun readIntentExtras() {
        // Without extras nothing is loaded and the progress indicator is never shown.
        val bundle = intent?.extras ?: return
        titleBar.showProgress()
        isCart = bundle.getString("KEY_IS_CART", "0")
        isExistBundling = bundle.getString("KEY_IS_EXIST_BUNDLING", "0")
        // The static bean set by Launcher.start takes priority, and the JSON extra is used only
        // when it is null.
        if (confirmOrderBean != null) {
            presenter2.loadConfirmOrder(confirmOrderBean!!)
        } else {
            val orderinfo = bundle.getString("KEY_ORDER_INFO", "")
            presenter2.loadConfirmOrderFromJson(orderinfo)
        }
    }

    override fun getPageName(): String {
        return "确认订单页"
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared bean so a later launch does not reuse this order.
        confirmOrderBean = null
    }

    /*
     地址回调
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK) {
            return
        }
        // Request code 1 is shared by both address editing and address list launches.
        if (requestCode == 1) {
            // Results without extras are ignored.
            val bundle = data!!.extras ?: return
            val address = bundle.getParcelable<Address>("address")
            updateAddress(address)  // 更新收货地址

            // In dealer login a null address is still passed to the presenter, and points are
            // recalculated before returning.
            if (address == null) {
                /*
                 没有选择地址：经销商登录时同步地址并重新计算积分
                 */
                if (DealerMode.isDealerLogin()) {
                    presenter2.setAddress(address)
                    presenter2.applyPayPoints(maxPointsUsable, true)
                }
                return
            }

            // A real address triggers a freight request; the dealer variant also sends the current
            // voucher and deposit.
            if (DealerMode.isDealerMode()) {
                // 经销商模式，获取运费（保证金，优惠券）
                presenter2.requestFreightByStorehouse(address, selectedVoucher, selectedConform, true)
            } else {
                // 个人用户，获取个人用户的运费
                presenter2.requestFreightByStore(address, true)
            }
        }
    }

    /**
     * 设置页面状态
     *
     * @param isEnable  是否启用
     * @param isPayment 是否开始支付状态
     */
    fun setLoadingState(isEnable: Boolean, isPayment: Boolean) {
        // The payment state swaps the submit button for the goods layout, while the other state
        // swaps back and applies isEnable.
        if (isPayment) {
            gone(binding.btnCreateOrder)
            visible(binding.goodsLayout)
        } else {
            visible(binding.btnCreateOrder)
            gone(binding.goodsLayout)
            binding.btnCreateOrder.isEnabled = isEnable
        }
    }

    /**
     * 加载完成
     */
    fun markDataLoaded() {
        dataLoaded = true
    }

    /**
     * 展示优惠券和保证金
     */
    fun showVouchersAndConforms(bean: ApiConfirmOrderBean?) {
        // Outside dealer mode, or with a null bean, the lists and selections are left untouched.
        if (DealerMode.isDealerMode()) {
            if (bean != null) {
                voucherList.clear()
                conformList.clear()
                voucherList.addAll(bean.voucherVoList)
                conformList.addAll(bean.conformList)
                selectedVoucher = bean.defaultSelectedVoucherVo
                selectedConform = bean.defaultSelectedConform
                refreshSelectors()
            }
        }
    }

    /**
     * 展示红包
     */
    fun showRedPackages(redPackageVo: RedPackageVo?, redPackageList: List<RedPackageVo>?) {
        // The red package is stored before the points and totals are recalculated, because both
        // getters subtract it.
        selectedRedPackage = redPackageVo
        refreshPointsInfo()
        updatePriceSummary()
        // With no red packages the row is shown as disabled, but the click listener below is still
        // attached.
        if (redPackageList.isNullOrEmpty()) {
            redPackageNameText.text = getString(ConfirmOrderStrings.noRedPackageText)
            redPackageNameText.setTextColor(ColorUtils.getColor(this, ConfirmOrderColors.textDisabled))
            disable(redPackageLayout)
        } else {
            redPackageNameText.text =
                if (redPackageVo == null) getString(ConfirmOrderStrings.noneText) else redPackageVo.redPackageTitle
            redPackageNameText.setTextColor(ColorUtils.getColor(this, ConfirmOrderColors.textEnabled))
            enable(redPackageLayout)
        }
        redPackageLayout.setOnClickListener {
            object : RedPackagePickerDialog(
                getActivity(), getString(ConfirmOrderStrings.redPackagePickerTitle), selectedRedPackage, redPackageList
            ) {
                /**
                 * Picking a red package changes the deductible cap, so the points cap and totals
                 * are recomputed.
                 */
                override fun onRedPackageSelected(redPackageVo1: RedPackageVo?) {
                    selectedRedPackage = redPackageVo1
                    redPackageNameText.text =
                        if (redPackageVo1 == null) getString(ConfirmOrderStrings.noneText) else redPackageVo1.redPackageTitle
                    refreshPointsInfo()
                    updatePriceSummary()
                }
            }.show()
        }
    }

    /**
     * 展示订单信息
     */
    fun showOrderData(
        apiConfirmOrderBean: ApiConfirmOrderBean,
        orderList: List<MultiItemEntity>
    ) {
        // The address and list are applied before the points and totals, because refreshPointsInfo
        // reads the adapter created in setupOrderList.
        titleBar.hideLoading()
        val isShowOutStock = apiConfirmOrderBean.isShowOutStock
        outOfStockView.setVisibility(if (isShowOutStock) View.VISIBLE else View.GONE)
        outOfStockView?.setOutOfStockState(false, apiConfirmOrderBean.isSplitOutStock)
        updateAddress(apiConfirmOrderBean.address) // 更新收货地址
        // 列表更新
        setupOrderList(orderList)
        refreshPointsInfo()
        updatePriceSummary()
    }

    /**
     * 设置提交按钮的内容和状态
     */
    fun setSubmitEnabled(isEnable: Boolean) {
        binding.btnCreateOrder.isEnabled = isEnable
        visible(binding.btnCreateOrder)
        gone(binding.goodsLayout)
        // The cash-on-delivery label is chosen by the same test checkCashOnDelivery uses, and both
        // paths show the same "submitting" text while disabled.
        val textId: Int = if (confirmOrderBean!!.isCashOnDelivery && confirmOrderBean!!.isSupportCOD(payableAmount)) {
            if (isEnable) ConfirmOrderStrings.submitCodText else ConfirmOrderStrings.submittingText
        } else {
            if (isEnable) ConfirmOrderStrings.submitText else ConfirmOrderStrings.submittingText
        }
        binding.btnCreateOrder.text = getString(textId)
    }

    companion object Launcher {

        /**
         * 启动ConfirmOrderActivity
         */
        fun start(context: Context, confirmOrderBean: ApiConfirmOrderBean, isCart: String, isExistBundling: String) {
            // The bean is placed in the companion before the intent starts, because
            // readIntentExtras reads it from there rather than from the bundle.
            this.confirmOrderBean = confirmOrderBean
            val intent = Intent(context, ConfirmOrderActivity::class.java)

            val bundle = Bundle()
            bundle.putString("KEY_IS_CART", isCart)
            bundle.putString("KEY_IS_EXIST_BUNDLING", isExistBundling)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }

        /**
         * Shared by all instances; it is set in start and cleared in onDestroy.
         */
        var confirmOrderBean: ApiConfirmOrderBean? = null
    }
}
