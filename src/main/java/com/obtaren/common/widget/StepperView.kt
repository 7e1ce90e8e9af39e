/*
 * Implements a numeric stepper made of a minus button, a plus button and an editable number field
 * whose value is mirrored in count. Button clicks end in displayCount, and typed text is parsed in
 * the text watcher, which writes count. Before each button step and each field tap, the optional
 * MaxInventoryCallback is asked for a fresh upper bound. The textChangeNotify flag keeps
 * programmatic setText calls from being reported again to OnCountUpdateListener.
 */
package com.obtaren.common.widget

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.util.ToastUtils
import com.obtaren.common.databinding.WidgetStepperBinding
import garverix.ColorUtils
import garverix.visible
import app.res.ids.GuessStringRes

class StepperView constructor(
    context: Context,
    attrs: AttributeSet?,
) : LinearLayout(context, attrs) {

    /**
     * When true, typed values above maxCount are replaced by maxCount in the text watcher; it is
     * set only through applyMaxCount.
     */
    private var clampToMax: Boolean = false
    private var onCountUpdateListener: OnCountUpdateListener? = null
    private var maxInventoryCallback: MaxInventoryCallback? = null
    private lateinit var binding: WidgetStepperBinding

    init {
        setupViews(context)
    }

    /**
     * Assigning count directly does not change the shown text; displayCount keeps the two in step.
     */
    var count: Int = 1
    /**
     * When false, a button click still reports the stepped value to the listener but leaves the
     * shown number unchanged.
     */
    private var refreshCountAfterClick = true
    private var editEnable = true
    private var maxCount = 99999
    private var minCount = 1
    /**
     * Cleared before programmatic text changes and set back to true at the end of onTextChanged,
     * so a clear silences one text change.
     */
    private var textChangeNotify = true

    private fun decreaseCount() {
        textChangeNotify = false
        maxInventoryCallback?.let {
            maxCount = it.getMaxInventory()
        }
        // If the bound has dropped below the current count, a minus click snaps to the new maximum
        // instead of stepping: count 8 with max 5 shows 5 and reports 5.
        if (count > maxCount) {
            displayCount(maxCount)
            onCountUpdateListener?.onCountUpdated(count)
            binding.editNum.setSelection(binding.editNum.text.toString().length)
        } else {
            if (count > minCount) {
                // The listener hears the stepped value before the display changes: with count 5,
                // min 1 and refresh on, it reports 4 and then shows 4.
                onCountUpdateListener?.onCountUpdated(count - 1)
                //不Refresh, 就在当前是 count, 否则 count -= 1
                displayCount(if (refreshCountAfterClick) count-1 else count)
            } else {
                ToastUtils.showToastRes(context, GuessStringRes.reachedMinCount)
            }
            binding.editNum.setSelection(binding.editNum.text.toString().length)
        }
    }


    private fun increaseCount() {
        textChangeNotify = false
        maxInventoryCallback?.let {
            maxCount = it.getMaxInventory()
        }
        // With max 10 and count 10, 11 > 10, so only the toast appears and count stays 10.
        if (count + 1 <= maxCount) {
            onCountUpdateListener?.onCountUpdated(count + 1)
            //不Refresh, 就在当前是 count, 否则 count = count +1
            if (refreshCountAfterClick) {
                val next = count + 1
                val clampedNext = if (next <= maxCount) next else maxCount
                displayCount(clampedNext)
            } else {
                displayCount(count)
            }
        } else {
            ToastUtils.showToastRes(context, GuessStringRes.reachedMaxCount)
        }
        binding.editNum.setSelection(binding.editNum.text.toString().length)
    }

    private fun setupViews(context: Context) {
        binding = WidgetStepperBinding.inflate(LayoutInflater.from(context), this, true)
        binding.btnMinus.setOnClickListener { decreaseCount() }
        binding.btnPlus.setOnClickListener { increaseCount() }
        binding.editNum.setOnClickListener {
            maxInventoryCallback?.let {
                maxCount = it.getMaxInventory()
            }
            binding.editNum.setSelection(binding.editNum.text.toString().length)
        }
        binding.editNum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // 排除首尾空格并解析整数
                val raw = binding.editNum.text.toString()
                // Characters at or below a space count as whitespace; i first moves past leading
                // ones, then j moves back over trailing ones, so " 12 " becomes "12".
                var end = raw.length - 1
                var startHandled = false
                // 逐字符收缩，分别移除开头/结尾空白
                var i = 0
                var j = end
                while (i <= j) {
                    val c = raw[if (!startHandled) i else j]
                    val isWhitespace = c <= ' '
                    if (!startHandled) {
                        if (!isWhitespace) {
                            startHandled = true
                        } else {
                            i++
                        }
                    } else {
                        if (!isWhitespace) {
                            break
                        } else {
                            j--
                        }
                    }
                }
                val trimmed = raw.subSequence(i, j + 1).toString()
                val value = if (!TextUtils.isEmpty(trimmed)) {
                    // The digit-length check and the BigInteger compare let overlong input be
                    // compared without Int overflow; with max 500, typed "999" has 3 digits and
                    // 999 > 500, so the field resets to 500.
                    if (trimmed.length >= maxCount.toString().length && clampToMax && trimmed.toBigInteger() > maxCount.toBigInteger() && maxCount > 0) {
                        displayCount(maxCount)
                        binding.editNum.setSelection(binding.editNum.text.toString().length)
                        maxCount
                    } else {
                        trimmed.toInt().also { this@StepperView.count = it }
                    }
                } else 0
                onCountUpdateListener?.let {
                    // Typed changes reach the listener only while editing is enabled and the text
                    // was not set by displayCount or a button step.
                    if (editEnable && textChangeNotify) {
                        it.onCountUpdated(value)
                    }
                }
                textChangeNotify = true
            }

            override fun afterTextChanged(s: Editable?) {
                // Rewriting the text here re-enters the watcher, so "007" loses one zero per pass
                // ("07", then "7"), and each rewrite is reported because textChangeNotify was
                // already reset.
                if (s.toString() == "0" && minCount != 0) {
                    binding.editNum.setText("1")
                } else if (s.toString().length > 1 && s.toString().startsWith("0")) {
                    val tempText = s.toString().substring(1, s.toString().length)
                    binding.editNum.setText(tempText)
                } else {
                    return
                }
                binding.editNum.setSelection(binding.editNum.text.toString().length)
            }
        })
    }

    /**
     * 调整 edittext 最大值，总库存为 maxCount
     */
    fun applyMaxCount(maxCount: Int, updateCount: Boolean = false, clampToMax: Boolean = true) {
        // count is not checked against minCount here; the listener hears of a clamp only when
        // updateCount is true.
        this.maxCount = maxCount
        this.clampToMax = clampToMax
        // 当需要钳制到最大值，且当前计数超过新的最大值时，将其收敛
        if (clampToMax && count > maxCount) {
            displayCount(maxCount)
            if (updateCount) {
                onCountUpdateListener?.onCountUpdated(count)
            }
        }
    }

    /**
     * 设置初始化最小值
     */
    fun setMinCount(minCount: Int) {
        this.minCount = minCount
        // Resets count to the minimum without notifying the listener, since displayCount silences
        // the text change.
        this.count = minCount
        displayCount(minCount)
    }

    fun setCountColor(colorRes: Int) {
        binding.editNum.setTextColor(ColorUtils.getColor(context, colorRes))
    }

    fun setEditEnable(b: Boolean) {
        binding.editNum.isEnabled = b
        this.editEnable = b
    }

    fun setEnable(b: Boolean) {
        // Disabling shows the mask and drops the click handler of editNumClickView; enabling again
        // does not restore it, so setOnClickEditTextListener must be called again.
        binding.disableMask.visibility = if (b) GONE else VISIBLE
        binding.editNum.isEnabled = b
        binding.btnMinus.isEnabled = b
        binding.btnPlus.isEnabled = b
        if (!b) binding.editNumClickView.setOnClickListener(null)
    }

    fun setOnClickEditTextListener(onEditClickListener: OnEditClickListener) {
        // Typing is turned off and the overlay view takes the taps, so the number changes only
        // through the buttons or displayCount.
        setEditEnable(false)
        binding.editNumClickView.visible()
        binding.editNumClickView.setOnClickListener {
            onEditClickListener.onClick()
        }
    }

    fun setOnCountUpdateListener(onCountUpdateListener: OnCountUpdateListener) {
        this.onCountUpdateListener = onCountUpdateListener
    }

    fun setRefreshCountAfterClick(refreshCountAfterClick: Boolean) {
        this.refreshCountAfterClick = refreshCountAfterClick
    }

    fun setRefreshMaxInventoryBeforeUpdateCountCallback(maxInventoryCallback: MaxInventoryCallback) {
        this.maxInventoryCallback = maxInventoryCallback
    }

    /**
     * setText runs onTextChanged synchronously, which parses the text and writes count again with
     * the listener silenced.
     */
    fun displayCount(newCount: Int) {
        textChangeNotify = false
        this.count = newCount
        binding.editNum.setText(newCount.toString())
    }


    interface OnEditClickListener {
        fun onClick()
    }

    fun interface OnCountUpdateListener {
        /*
        * 外层需要显示的 Count 值根节点就是从此处获取
        * */
        fun onCountUpdated(count: Int)
    }

    interface MaxInventoryCallback {
        fun getMaxInventory(): Int
    }


}
