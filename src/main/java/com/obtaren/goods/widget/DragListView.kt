/*
 * A ListView that calls onPullTop when the user drags down while the list is already at its top.
 */
package com.obtaren.goods.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ListView

/** A ListView that reports a pull down past its top. */
class DragListView(context: Context, attrs: AttributeSet?) : ListView(context, attrs) {

    var onPullTop: (() -> Unit)? = null

    override fun overScrollBy(
        deltaX: Int, deltaY: Int, scrollX: Int, scrollY: Int, scrollRangeX: Int, scrollRangeY: Int,
        maxOverScrollX: Int, maxOverScrollY: Int, isTouchEvent: Boolean
    ): Boolean {
        // This fires on each such touch over-scroll step, so one drag may call onPullTop several
        // times. The super call still runs the default over-scroll handling.
        if (isTouchEvent && deltaY < 0 && !canScrollVertically(-1)) onPullTop?.invoke()
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent)
    }
}
