package com.obtaren.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.obtaren.common.R

/** The "failed to load, tap to retry" state; the screen sets what a tap does. */
class RequestFailView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    init {
        gravity = Gravity.CENTER
        // Text set in XML is kept; the default retry text is used only when none is given.
        if (text.isNullOrEmpty()) setText(R.string.request_fail_retry)
    }
}
