package com.obtaren.common.widget.guide

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A one-line bar with the title of a user guide; the screen showing it decides when it is visible
 * and which guide page a tap opens.
 */
class UserGuideBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Posted as an EventMessage when the guide flags change (login, logout, a guide page closed),
     * so the screens with guide bars read them again.
     */
    object EventKeys {
        const val eventKey = "EVENT_REFRESH_USER_GUIDE"
    }

    companion object {
        /**
         * All four members return the same key, so a subscriber can compare an EventMessage's name
         * against any of them.
         */
        val eventType get() = EventKeys.eventKey

        fun getEventKey() = EventKeys.eventKey

        fun getGuideEvent() = EventKeys.eventKey

        fun getCloseGuideEvent() = EventKeys.eventKey
    }

    private val titleView = TextView(context).apply {
        setSingleLine()
        ellipsize = TextUtils.TruncateAt.END
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // 10dp at the sides and half that above and below; at density 2.75 that is 27 and 13
        // pixels.
        val padding = (10 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding / 2, padding, padding / 2)
        // Zero width with weight 1 gives the title the row's free width, so a long title ends in
        // an ellipsis.
        addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    fun setLoginTitle(title: String?) {
        titleView.text = title
    }

    fun setTitle(title: String?) {
        titleView.text = title
    }
}
