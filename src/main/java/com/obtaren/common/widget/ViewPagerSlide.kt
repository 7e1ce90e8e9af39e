/*
 * Blocks a ViewPager's swiping while slide is false by refusing both touch hooks, so pages then
 * change only through calls such as setCurrentItem.
 */
package com.obtaren.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/** A ViewPager whose swiping can be switched off, leaving page changes to code. */
class ViewPagerSlide(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    private var slide = true

    fun setSlide(slide: Boolean) {
        this.slide = slide
    }

    /**
     * While slide is false the short-circuit skips super, so the pager neither takes touches from
     * its children nor starts a drag.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = slide && super.onInterceptTouchEvent(ev)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean = slide && super.onTouchEvent(ev)
}
