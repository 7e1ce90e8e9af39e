/*
 * Lets the user edit a purchase quantity while keeping it within the limit and stock supplied by
 * setData. A text watcher clamps typed input, the two icons step the value by one, and confirm
 * checks stock, then limit, then zero. Only then is the count passed to the listener set through
 * setButtonClickListener. Limit and stock are 0 until setData runs, so it belongs before show.
 */
package shop.dialog

import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import app.util.LanguageUtils
import app.util.LocaleUtils
import app.util.ToastUtils
import com.obtaren.shoppingcart.databinding.DialogShoppingCartCountEditBinding
import shop.res.ShoppingCartStrings
import shop.res.StyleRes

class CountEditDialog constructor(
    context: Context, private val message: String
) : Dialog(context, StyleRes.countEditDialogTheme) {
    private val binding: DialogShoppingCartCountEditBinding by lazy {
        DialogShoppingCartCountEditBinding.inflate(layoutInflater)
    }
    private var limit = 0
    private var stock = 0
    private var listener: ButtonClickListener? = null

    init {
        setContentView(binding.root)
        setupListeners()
    }

    /**
     * 超过最大数量校验, 超过时Toast并重置输入框
     */
    private fun exceedsStock(count: Int): Boolean {
        // A stock of 0 or less turns this check off. For example, stock 5 and count 6 shows the
        // toast with 5 and resets the input to 5, and the true result tells callers to stop.
        if (stock > 0 && count > stock) {
            ToastUtils.showToastText(
                context,
                String.format(
                    context.resources.getString(ShoppingCartStrings.actMaxNum),
                    stock.toString()
                )
            )
            binding.countInput.setText(stock.toString())
            return true
        }
        return false
    }

    private fun setupListeners() {
        val savedLocale = LocaleUtils.loadSavedLocale(context)
        LocaleUtils.applyLocale(context, savedLocale)
        binding.stockText.text = message
        binding.countInput.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence, i: Int, i1: Int, i2: Int
                ) {
                }

                override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                    val text = binding.countInput.text.toString().trim { it <= ' ' }
                    if (!TextUtils.isEmpty(text)) {
                        // Comparing digit counts first means toInt only runs on text no longer
                        // than the limit, so it cannot overflow. For example, limit 99 and input
                        // "150" becomes "99". That reset re-enters this watcher, which then sees
                        // an in-range value and stops.
                        if (text.length > limit.toString().length || text.toInt() > limit) {
                            binding.countInput.setText(limit.toString())
                            binding.countInput.setSelection(
                                binding.countInput.text.toString().length
                            )
                        }
                    }
                }

                override fun afterTextChanged(editable: Editable) {
                    val flag = editable.toString()
                    // Only the exact text "0" is replaced with "1", with the cursor placed after
                    // it.
                    if (flag == "0") {
                        binding.countInput.setText("1")
                        binding.countInput.setSelection(
                            binding.countInput.text.toString().length
                        )
                    }
                }
            },
        )
        binding.increaseIcon.setOnClickListener { onMinusClick(it) }
        binding.decreaseIcon.setOnClickListener { onPlusClick(it) }
        binding.increaseButton.setOnClickListener { onConfirmClick(it) }
        binding.decreaseButton.setOnClickListener { onCancelClick(it) }
    }

    /**
     * Hides the soft keyboard on every path that closes the dialog.
     */
    override fun dismiss() {
        LanguageUtils.hideKeyboard(binding.countInput, context)
        super.dismiss()
    }

    /**
     * Writing the count triggers the text watcher, which clamps it against the limit. This is why
     * limit and stock are stored first.
     */
    fun setData(count: Int, limit: Int, stock: Int) {
        this.limit = limit
        this.stock = stock
        binding.countInput.setText(count.toString())
        binding.priceText.text =
            "(" + context.getString(ShoppingCartStrings.purchaseLimitPrefix) + limit + ")"
    }

    fun setButtonClickListener(mOnButtonClick: ButtonClickListener) {
        listener = mOnButtonClick
    }

    override fun show() {
        super.show()
        // Selects the whole count so that typing replaces it.
        binding.countInput.setSelection(0, binding.countInput.length())
        // 延迟 200ms 弹出键盘
        binding.countInput.postDelayed(
            { requestFocusKeyboard() }, 200
        )
    }

    /**
     * Empty input becomes 1. Otherwise the value drops by one but never below 1, so 1 stays 1.
     */
    private fun onMinusClick(view: View) {
        val text = binding.countInput.text.toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(text)) {
            binding.countInput.setText("1")
            return
        }
        val value = text.toInt() - 1
        binding.countInput.setText((if (value > 1) value else 1).toString())
        binding.countInput.setSelection(binding.countInput.text.toString().length)
    }

    /**
     * Empty input becomes 1, and stock is checked before limit. For example, with stock 5,
     * stepping up from 5 toasts and resets to 5. With limit 3 and no stock cap, stepping up from 3
     * stays at 3.
     */
    private fun onPlusClick(view: View) {
        val text = binding.countInput.text.toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(text)) {
            binding.countInput.setText("1")
            return
        }
        val value = text.toInt() + 1

        // 超过最大数量时已提示并重置输入框
        if (exceedsStock(value)) return

        if (value > limit) {
            binding.countInput.setText(limit.toString())
        } else {
            binding.countInput.setText(value.toString())
        }

        binding.countInput.setSelection(binding.countInput.text.toString().length)
    }

    /**
     * An over-limit value is reset to the limit without a toast and must be confirmed again. The
     * dialog is never dismissed here.
     */
    private fun onConfirmClick(view: View) {
        val text = binding.countInput.text.toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(text)) return

        val value = text.toInt()
        // 超过最大数量时已提示并重置输入框
        if (exceedsStock(value)) return

        if (value > limit) {
            binding.countInput.setText(limit.toString())
            return
        }
        if (value == 0) {
            ToastUtils.showToastText(context, context.getString(ShoppingCartStrings.countZeroTip))
            return
        }
        listener?.onConfirm(value)
    }

    /**
     * Only notifies the listener; closing the dialog is left to the caller.
     */
    private fun onCancelClick(view: View) {
        listener?.onCancel()
    }

    // 弹出键盘
    private fun requestFocusKeyboard() {
        LanguageUtils.showKeyboard(binding.countInput, context)
    }

    /**
     * onConfirm receives a nonzero count no greater than the limit, or than the stock when the
     * stock is positive.
     */
    interface ButtonClickListener {
        fun onConfirm(count: Int)

        fun onCancel()
    }
}
