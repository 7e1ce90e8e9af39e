/*
 * Builds an abstract dialog for entering a recharge quantity. Each quantity is priced with the
 * item set by bindItem and with a voucher from the subclass's calculateVoucher. A TextWatcher on
 * amountInput rewrites the input, caps it at 200 and, after each change, multiplies quantity by
 * unit price, updates the confirm button and notifies the Listener. bindItem must run before any
 * text change, because afterTextChanged dereferences selectedItem with !!. Confirm clicks,
 * dismissal and amount changes are all reported through the Listener set by setListener.
 */
package callback

import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import app.util.LanguageUtils
import res.ColorRes
import res.StyleRes
import com.obtaren.user.bean.MemberVoucher
import com.obtaren.recharge.bean.RechargeItemBean
import com.obtaren.recharge.bean.RechargeSizeListJson
import com.obtaren.recharge.databinding.DialogInputOhterAmountBinding
import garverix.ColorUtils

/**
 * 金额选择对话框
 */
abstract class RechargeAmountDialog(context: Context) : Dialog(context, StyleRes.dialogTheme) {

    /**
     * The layout is inflated on first access, which happens in init through setContentView.
     */
    private val bindingLazy = lazy {
        DialogInputOhterAmountBinding.inflate(layoutInflater)
    }
    private val binding by bindingLazy

    private var selectedItem: RechargeSizeListJson? = null

    private var listener: Listener? = null

    init {
        setContentView(binding.root)
        bindListeners()
    }

    /**
     * 绑定点击事件
     */
    private fun bindListeners() {
        binding.confirmButton.setOnClickRechargeBtnListener {
            onRechargeClicked(it)
        }
        binding.closeImage.setOnClickListener {
            onCancelClicked(it)
        }
        binding.amountInput.setOnClickListener {
            onAmountClicked(it)
        }
        binding.amountInput.addTextChangedListener(object : TextWatcher {

            // Limits the leading-character rule below to the first change that leaves more than
            // one character.
            private var first = true

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // nothing
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (first && s.length > 1) {
                    first = false
                    // The second character is read as a digit. If it is above 1, the text becomes
                    // that digit alone, so "15" turns into "5". The cap check is skipped for this
                    // pass, and setText re-enters the watcher with first already false.
                    val firstItem = s.subSequence(1, 2).toString().toInt()
                    if (firstItem > 1) {
                        val item = s.subSequence(1, 2)
                        binding.amountInput.setText(item)
                        moveCursorToEnd()
                        return
                    }
                }
                // A value over 200 is replaced with "200" and the hint turns to the warning
                // colour. Any other value restores the normal colour.
                if (parseAmount() > 200) {
                    binding.amountInput.setText("200")
                    moveCursorToEnd()
                    binding.hintText.setTextColor(ColorUtils.getColor(context, ColorRes.warning))
                } else {
                    binding.hintText.setTextColor(ColorUtils.getColor(context, ColorRes.normal))
                }
            }

            override fun afterTextChanged(s: Editable) {
                val text = s.toString()
                // An emptied field is refilled with "1" and fully selected, so the next keystroke
                // replaces it. The append re-enters the watcher.
                if (TextUtils.isEmpty(text)) {
                    s.append('1')
                    binding.amountInput.setSelection(0, binding.amountInput.text.length)
                    binding.hintText.setTextColor(ColorUtils.getColor(context, ColorRes.warning))
                }
                // For example, quantity 3 at price 500 gives a total of 1500, which goes to
                // calculateVoucher and the button.
                val pricePerItem = selectedItem!!.price
                val amount = parseAmount()
                val total = amount * pricePerItem
                val voucher = calculateVoucher(total)
                binding.confirmButton.updateAmount(total, voucher)
                listener?.onAmountChanged(amount, pricePerItem)
            }
        })
    }

    /**
     * 当点击充值按钮时
     */
    private fun onRechargeClicked(voucher: MemberVoucher?) {
        // Forwards the voucher handed over by the button's click callback, together with the
        // current item and the parsed quantity.
        listener?.onRecharge(voucher, selectedItem, parseAmount())
    }

    /**
     * 当点击取消按钮时
     */
    private fun onCancelClicked(view: View) {
        dismiss()
    }

    /**
     * 当点击数字输入框时，如果输入框已经有文字，则始终将文字光标移动到输入框
     * 末尾处。
     */
    private fun onAmountClicked(view: View) {
        moveCursorToEnd()
    }

    /**
     * 将文字光标移动到输入框末尾
     */
    private fun moveCursorToEnd() {
        val text = binding.amountInput.text
        if (!TextUtils.isEmpty(text)) {
            val textLength = text.toString().length
            binding.amountInput.setSelection(textLength)
        }
    }

    /**
     * 显示键盘
     */
    private fun showKeyboard() {
        LanguageUtils.showKeyboard(binding.amountInput, context)
    }

    /**
     * 从amountInput中将内容解析为一个数字
     */
    private fun parseAmount(): Int {
        // Trims spaces and control characters. Empty text counts as 0.
        val text = binding.amountInput.text.toString().trim { it <= ' ' }
        return if (TextUtils.isEmpty(text)) {
            0
        } else {
            text.toInt()
        }
    }

    /**
     * 当dialog被取消时
     */
    override fun dismiss() {
        // The keyboard is hidden before the window closes. The listener is told afterwards, with
        // the final item and quantity.
        LanguageUtils.hideKeyboard(binding.amountInput, context)
        super.dismiss()
        listener?.onDismiss(selectedItem, parseAmount())
    }

    /**
     * 根据充值总额，计算能够消耗的代金卷
     */
    abstract fun calculateVoucher(price: Long?): MemberVoucher?

    fun setListener(mOnButtonClick: Listener) {
        this.listener = mOnButtonClick
    }

    fun setRechargeEnabled(enabled: Boolean) {
        binding.confirmButton.setRechargeEnable(enabled)
    }

    /**
     * 绑定充值选项
     */
    fun bindItem(data: RechargeItemBean) {
        // Only price and id are copied into a fresh RechargeSizeListJson. The button shows the
        // single-unit price until the input changes.
        selectedItem = RechargeSizeListJson().apply {
            price = data.price
            id = data.id
        }
        binding.confirmButton.updateAmount(
            data.price,
            calculateVoucher(data.price)
        )
    }

    /**
     * 显示
     */
    override fun show() {
        super.show()
        val text = binding.amountInput.text.toString().trim { it <= ' ' }
        // Setting the trimmed text fires the watcher, which refreshes the total and voucher shown
        // on the button.
        binding.amountInput.setText(text)
        moveCursorToEnd()
        binding.amountInput.requestFocus()
        // The keyboard is requested 200 ms after focus rather than immediately.
        binding.amountInput.postDelayed({
            showKeyboard()
        }, 200)
    }

    /**
     * 提供给外部消息回调的接口
     */
    interface Listener {

        /**
         * 触发充值回调
         */
        fun onRecharge(
            voucher: MemberVoucher?,
            selected: RechargeSizeListJson?,
            count: Int
        )

        /**
         * dialog即将被销毁时
         */
        fun onDismiss(selected: RechargeSizeListJson?, count: Int)

        /**
         * 数量改变时
         */
        fun onAmountChanged(changed: Int, price: Long)
    }

}
