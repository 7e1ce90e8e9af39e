/*
 * Lays the text out as if horizontal in swapped dimensions, then turns the drawing to stand it
 * upright.
 */
package com.obtaren.common.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A TextView drawn turned a quarter turn, reading bottom to top. */
class TextViewVertical(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The specs go in swapped, so measuredWidth is the text's length; swapping back makes that
        // length the height.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec)
        setMeasuredDimension(measuredHeight, measuredWidth)
    }

    override fun onDraw(canvas: Canvas) {
        canvas.save()
        // Moving the origin to the bottom edge before turning -90° keeps the turned text inside
        // the view's bounds.
        canvas.translate(0f, height.toFloat())
        canvas.rotate(-90f)
        super.onDraw(canvas)
        canvas.restore()
    }
}
