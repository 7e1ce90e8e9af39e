/*
 * Provides a pull-to-refresh header for SmartRefreshLayout that plays a frame animation while
 * refreshing. The constructor inflates the layout and keeps the AnimationDrawable from its
 * ImageView. onStartAnimator starts that animation and onFinish stops it; the other callbacks do
 * nothing.
 */
package refresh.animation

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import animres.R
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshKernel
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.constant.SpinnerStyle

@SuppressLint("RestrictedApi")
class AnimationRefreshHeader : LinearLayout, RefreshHeader {
    private var frameAnimation: AnimationDrawable? = null

    /**
     * Only this one-argument constructor exists, so the header must be created in code; inflating
     * it from XML would need a constructor that takes an AttributeSet.
     */
    constructor(context: Context) : super(context) {
        initView(context)
    }

    private fun initView(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.layout_swipe_refresh_header, this, true)
        val animationImageView = findViewById<ImageView>(R.id.refresh_animation_view)
        // The image view in the layout must carry an AnimationDrawable. Any other drawable makes
        // this cast throw, and a missing view makes the !! throw.
        frameAnimation = animationImageView!!.drawable as AnimationDrawable
    }

    override fun getView(): View {
        return this
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        // Only SpinnerStyle.Scale is returned, while the translate headers return
        // SpinnerStyle.Translate.
        return SpinnerStyle.Scale
    }

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {}
    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {}
    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        frameAnimation!!.start()
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        // Stops the frame animation that was started in onStartAnimator.
        frameAnimation!!.stop()
        // SmartRefreshLayout reads this value as a delay in milliseconds before it closes the
        // header, so the stopped frame stays visible for 500 ms.
        return 500
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {}
    override fun setPrimaryColors(vararg colors: Int) {}
    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun onHorizontalDrag(percent: Float, offset: Int, offsetMax: Int) {}
    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {}
}
