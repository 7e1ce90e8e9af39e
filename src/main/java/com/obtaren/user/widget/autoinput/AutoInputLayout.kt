package com.obtaren.user.widget.autoinput

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.FrameLayout

/** An input row: the EditText it holds takes the typed text and the keyboard's focus. */
class AutoInputLayout(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /**
     * Made and added as a child in the constructor, so it exists before any caller reads it.
     */
    val editText: EditText = EditText(context).also { addView(it) }
}
