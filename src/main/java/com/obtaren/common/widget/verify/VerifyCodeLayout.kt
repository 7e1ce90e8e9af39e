package com.obtaren.common.widget.verify

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.obtaren.common.databinding.WidgetVerifyCodeLayoutBinding

/**
 * Six boxes for an SMS code typed on a keypad: digits fill the boxes in order, and the listener
 * gets the code once the sixth digit is in.
 */
class VerifyCodeLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val binding = WidgetVerifyCodeLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    private val boxes = with(binding) { listOf(codeOne, codeTwo, codeThree, codeFour, codeFive, codeSix) }
    private val code = StringBuilder()
    private var listener: OnVerifyCodeInputListener? = null

    fun setOnVerifyCodeInputListener(listener: OnVerifyCodeInputListener) {
        this.listener = listener
    }

    fun appendCode(digit: String) {
        // Once all six boxes hold a digit, further digits are dropped until one is deleted or the
        // code is cleared.
        if (code.length == boxes.size) return
        // Before the append, code.length is the index of the next empty box: with two digits in,
        // the third box gets this one.
        boxes[code.length].setCode(digit)
        code.append(digit)
        // Fires each time the sixth box fills, so deleting a digit and typing it again fires once
        // more.
        if (code.length == boxes.size) listener?.onVerifyCodeInput(code.toString())
    }

    fun deleteCode() {
        if (code.isEmpty()) return
        code.deleteCharAt(code.length - 1)
        // After the delete, code.length is the index of the box that held the removed digit.
        boxes[code.length].setCode("")
    }

    fun clearCode() {
        code.setLength(0)
        boxes.forEach { it.setCode("") }
    }

    interface OnVerifyCodeInputListener {
        fun onVerifyCodeInput(verifyCode: String)
    }
}
