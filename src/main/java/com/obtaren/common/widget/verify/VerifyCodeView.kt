/*
 * Inflates one digit box of VerifyCodeLayout and lets the layout set or clear the digit it shows.
 */
package com.obtaren.common.widget.verify

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.obtaren.common.databinding.WidgetVerifyCodeBinding

/** One box of VerifyCodeLayout: the digit over an underline. */
class VerifyCodeView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val binding = WidgetVerifyCodeBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * An empty string clears the box, which VerifyCodeLayout sends on delete and on clear.
     */
    fun setCode(digit: String) {
        binding.codeText.text = digit
    }
}
