package com.obtaren.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.ViewTreeObserver
import android.widget.RelativeLayout

/**
 * A RelativeLayout that watches the soft keyboard: after each layout pass it compares the
 * window's visible frame with the screen and reports whether the keyboard is up and how tall it
 * is (0 when hidden).
 */
class KeyboardLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs) {

    private var listener: ((shown: Boolean, height: Int) -> Unit)? = null
    private var keyboardHeight = 0

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val frame = Rect()
        getWindowVisibleDisplayFrame(frame)
        // Example: a 2000 px root with the frame bottom at 1200 leaves 800 covered, which is over
        // 500, so the height is 800. A 120 px bar gives 0.
        val screenHeight = rootView.height
        // Less than a quarter of the screen covered is a navigation or status bar, not a keyboard.
        val covered = screenHeight - frame.bottom
        val height = if (covered > screenHeight / 4) covered else 0
        // The listener hears only changes, not every layout pass.
        if (height != keyboardHeight) {
            keyboardHeight = height
            listener?.invoke(height > 0, height)
        }
    }

    fun setKeyboardLayoutListener(listener: (shown: Boolean, height: Int) -> Unit) {
        this.listener = listener
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    override fun onDetachedFromWindow() {
        // Removed on detach, so a view that has left the window stops reporting.
        viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        super.onDetachedFromWindow()
    }
}
