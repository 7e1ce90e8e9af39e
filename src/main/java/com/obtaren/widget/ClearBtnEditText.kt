/*
 * Wraps an inflated edit text and clear button in a LinearLayout and reports to a single
 * OnSearchEditTextListener. A TextWatcher shows or hides the clear button and forwards every edit
 * unless the silent flag is set. setKeyword raises that flag around its own setText, so text set
 * from code can skip the report. The editor-action listener turns the keyboard's search key or
 * Enter into onSearch with the trimmed keyword.
 */
package com.obtaren.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import com.obtaren.base.databinding.WidgetClearBtnEditTextBinding

/**
 * A search box: an edit text with a clear button that shows while there is text. The keyboard's
 * search action hands the text to the listener, and every edit is reported as it happens.
 */
class ClearBtnEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface OnSearchEditTextListener {
        fun onTextChanged(text: String)

        fun onSearch(keyword: String)
    }

    private val binding = WidgetClearBtnEditTextBinding.inflate(LayoutInflater.from(context), this, true)
    private var listener: OnSearchEditTextListener? = null
    /**
     * True only inside setKeyword. TextWatcher callbacks run synchronously within setText, so the
     * flag is back to false by the user's next edit.
     */
    private var silent = false

    val keyword: String
        get() = binding.clearBtnEditTextEditText.text.toString().trim()

    init {
        attrs?.let {
            // Only android:hint is read from the XML attributes and copied onto the inner edit
            // text.
            val a = context.obtainStyledAttributes(it, intArrayOf(android.R.attr.hint))
            binding.clearBtnEditTextEditText.hint = a.getText(0)
            a.recycle()
        }
        binding.clearBtnEditTextImageClear.visibility = View.GONE
        binding.clearBtnEditTextImageClear.setOnClickListener { clearText() }
        binding.clearBtnEditTextEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                binding.clearBtnEditTextImageClear.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
                // The raw text goes out untrimmed. Typing " shoe " reports " shoe ", while a
                // search reports the keyword "shoe".
                if (!silent) listener?.onTextChanged(s?.toString() ?: "")
            }
        })
        binding.clearBtnEditTextEditText.setOnEditorActionListener { _, actionId, event ->
            val search = actionId == EditorInfo.IME_ACTION_SEARCH ||
                (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)
            if (search) listener?.onSearch(keyword)
            // Returning true consumes the action. Other actions are left to the default handling.
            search
        }
    }

    fun setOnSearchEditTextListener(listener: OnSearchEditTextListener?) {
        this.listener = listener
    }

    fun clearText() {
        // Goes through the TextWatcher like any edit, so the clear button hides and the listener
        // receives an empty string.
        binding.clearBtnEditTextEditText.setText("")
    }

    /** Puts text in the box with the cursor at its end; silent skips the text-changed report. */
    fun setKeyword(text: String?, silent: Boolean) {
        this.silent = silent
        binding.clearBtnEditTextEditText.setText(text)
        binding.clearBtnEditTextEditText.setSelection(binding.clearBtnEditTextEditText.length())
        this.silent = false
    }
}
