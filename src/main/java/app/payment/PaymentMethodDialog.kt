/*
 * Bottom-sheet dialog that lets the user choose how to pay an order, with cash on delivery
 * preselected. Each option row's selected state records the choice, and every row handler clears
 * all rows before marking its own, so one row stays selected. The confirm button label shows the
 * amount for the current choice. confirmSelection closes the dialog and reports cash on delivery
 * or online payment to the listener; the other rows only produce a toast. onCreate sets the
 * inflated binding as content and then calls setupWindow to size the window and wire the rows.
 */
package app.payment

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.View
import app.base.BaseBottomDialog
import app.ids.secondary.ConfirmOrderStrings
import app.ids.secondary.StringAltIds
import app.screen.ScreenSize
import app.util.NumberFormatter
import app.util.ToastUtils
import com.obtaren.order.databinding.DialogChoosePaymentMethodBinding
import garverix.gone
import garverix.visible

/**
 * Amounts are passed to NumberFormatter.formatLong as they are; codBonus affects the display only
 * while it is positive and bonusWaived is false.
 */
class PaymentMethodDialog(
    private val activity: Activity,
    private val totalAmount: Long,
    private val codBonus: Long,
    private val bonusWaived: Boolean,
    private val showOnlinePayment: Boolean,
    private val onSelectPaymentListener: OnPaymentSelectedListener
) : BaseBottomDialog(activity, StringAltIds.dialogStyle) {
    /**
     * Inflated on first access, which happens in onCreate through setContentView.
     */
    private val bindingLazy = lazy {
        DialogChoosePaymentMethodBinding.inflate(layoutInflater)
    }

    /**
     * Stretches the window to screen width, pins it to the bottom, and sets the initial state:
     * cash on delivery selected and the button showing totalAmount.
     */
    private fun setupWindow() {
        val window = window ?: return
        val layoutParams = window.attributes
        layoutParams?.width = ScreenSize.width
        window.attributes = layoutParams
        window.setGravity(Gravity.BOTTOM)

        // The bonus row appears only for a positive, unwaived codBonus. For example, codBonus 500
        // with bonusWaived false shows "Decrease", the currency label and the formatted 500;
        // codBonus 0 or bonusWaived true hides the row.
        if (codBonus > 0 && !bonusWaived) {
            binding.methodRow1.visible()
            binding.titleText.text = "Decrease " + context.getString(ConfirmOrderStrings.currencyLabel) + NumberFormatter.formatLong(codBonus)
        } else {
            binding.methodRow1.gone()
        }

        // Cash on delivery starts selected, matching the initial button text set below.
        binding.methodRow5.isSelected = true
        binding.methodRow5.setOnClickListener(::selectCashOnDelivery)

        // A gone row receives no clicks, so onOnlinePaymentSelected can only be reached when
        // showOnlinePayment is true.
        binding.contentLayout.setVisibility(if (showOnlinePayment) View.VISIBLE else View.GONE)
        binding.contentLayout.setOnClickListener(::selectOnlinePayment)

        binding.methodRow4.setOnClickListener(::selectCardPayment)
        binding.methodRow3.setOnClickListener(::selectAlipayPayment)
        binding.methodRow2.setOnClickListener(::selectWechatPayment)
        binding.icon.setOnClickListener(::closeDialog)

        binding.button.text = context.getString(ConfirmOrderStrings.totalLabel) + " " + context.getString(ConfirmOrderStrings.currencyLabel) + " " + NumberFormatter.formatLong(totalAmount)
        binding.button.setOnClickListener(::confirmSelection)
    }

    private val binding: DialogChoosePaymentMethodBinding
        get() = bindingLazy.value

    private fun selectCashOnDelivery(view: View) {
        clearSelection()
        binding.methodRow5.isSelected = true
        binding.button.text = context.getString(ConfirmOrderStrings.totalLabel) + " " + context.getString(ConfirmOrderStrings.currencyLabel) + " " + NumberFormatter.formatLong(totalAmount)
    }

    private fun selectOnlinePayment(view: View) {
        clearSelection()
        binding.contentLayout.isSelected = true
        // Online payment adds the unwaived bonus back to the shown amount. With totalAmount 10000
        // and codBonus 500 the label shows 10500; with bonusWaived true or codBonus 0 it shows
        // 10000.
        binding.button.text =
            StringBuilder().apply {
                append(context.getString(ConfirmOrderStrings.payLabel))
                append(' ')
                append(context.getString(ConfirmOrderStrings.currencyLabel))
                append(' ')
                append(
                    NumberFormatter.formatLong(
                        if (codBonus > 0 && !bonusWaived) {
                            totalAmount + codBonus
                        } else {
                            totalAmount
                        }
                    )
                )
            }.toString()
    }

    /**
     * Card, Alipay and WeChat rows only change the selection and keep the previous button text;
     * confirming any of them shows a toast.
     */
    private fun selectCardPayment(view: View) {
        clearSelection()
        binding.methodRow4.isSelected = true
    }

    private fun selectAlipayPayment(view: View) {
        clearSelection()
        binding.methodRow3.isSelected = true
    }

    private fun selectWechatPayment(view: View) {
        clearSelection()
        binding.methodRow2.isSelected = true
    }

    private fun closeDialog(view: View) {
        dismiss()
    }

    /**
     * Dismisses first and then reads the selected row from the binding, which stays readable after
     * dismissal.
     */
    private fun confirmSelection(view: View) {
        dismiss()
        when {
            binding.methodRow5.isSelected -> onSelectPaymentListener.onCashOnDeliverySelected()
            binding.contentLayout.isSelected -> onSelectPaymentListener.onOnlinePaymentSelected()
            else -> ToastUtils.showToastText(activity, "not implemented")
        }
    }

    /**
     * Resets all five option rows so the caller can mark exactly one as selected.
     */
    private fun clearSelection() {
        binding.methodRow5.isSelected = false
        binding.contentLayout.isSelected = false
        binding.methodRow3.isSelected = false
        binding.methodRow2.isSelected = false
        binding.methodRow4.isSelected = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupWindow()
    }

    /**
     * Implemented by the caller to receive the confirmed choice; confirmSelection calls at most
     * one of these methods per confirmation.
     */
    interface OnPaymentSelectedListener {
        fun onOnlinePaymentSelected()

        fun onCashOnDeliverySelected()
    }
}
