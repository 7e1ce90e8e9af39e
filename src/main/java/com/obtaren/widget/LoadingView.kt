package com.obtaren.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar
import androidx.core.content.ContextCompat

/** The spinning loading indicator; a screen may give it its own animation drawable. */
class LoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ProgressBar(context, attrs) {

    fun setLoadingView(drawableRes: Int) {
        // Replaces the indeterminate drawable. The ID must name a drawable, or the lookup throws.
        indeterminateDrawable = ContextCompat.getDrawable(context, drawableRes)
    }
}
