package com.obtaren.goods.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Two full-height pages, the second laid out below the first; showBottom slides up to the second
 * and showTop back to the first.
 */
class DragLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val h = bottom - top
        for (i in 0 until childCount) {
            // Child i fills the i-th screen height. With h = 800 the second page spans 800 to
            // 1600.
            getChildAt(i).layout(0, h * i, right - left, h * (i + 1))
        }
    }

    fun showBottom() = slideTo(height)

    fun showTop() = slideTo(0)

    private fun slideTo(y: Int) {
        // Animates scrollY, so the pages move without a new layout; nothing runs when already
        // there.
        if (scrollY != y) ObjectAnimator.ofInt(this, "scrollY", scrollY, y).setDuration(300).start()
    }
}
