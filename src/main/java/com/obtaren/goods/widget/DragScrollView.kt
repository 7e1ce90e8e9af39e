package com.obtaren.goods.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/** A ScrollView that reports each scroll position and a pull up past its end. */
class DragScrollView(context: Context, attrs: AttributeSet?) : ScrollView(context, attrs) {

    var onScrollChanged: ((Int) -> Unit)? = null
    var onPullNext: (() -> Unit)? = null

    init {
        overScrollMode = OVER_SCROLL_ALWAYS
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // t is the new vertical offset in pixels, reported for every change, flings included.
        onScrollChanged?.invoke(t)
    }

    /**
     * onPullNext fires on every clamped step of the drag, so a listener may see it several times.
     */
    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
        // Clamped at a non-zero offset means the end was reached and the drag goes on past it.
        if (clampedY && scrollY > 0) onPullNext?.invoke()
    }
}
