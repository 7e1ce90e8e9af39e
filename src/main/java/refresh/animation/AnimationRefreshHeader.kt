package refresh.animation

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import animres.R
import f7.f_2
import f7.h_2
import f7.i_2
import g7.b_2
import g7.c_2

@SuppressLint("RestrictedApi")
class AnimationRefreshHeader : LinearLayout, f_2 {
    private var frameAnimation: AnimationDrawable? = null

    constructor(context: Context) : super(context) {
        initView(context)
    }

    private fun initView(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.layout_swipe_refresh_header, this, true)
        val animationImageView = findViewById<ImageView>(R.id.refresh_animation_view)
        // The image's drawable must be an AnimationDrawable, or this cast throws while the header
        // is being built.
        frameAnimation = animationImageView.drawable as AnimationDrawable
    }

    override fun getView(): View {
        return this
    }

    override fun getSpinnerStyle(): c_2 {
        // Only c_2.e is returned, while the translate headers return c_2.d.
        return c_2.e
    }

    override fun i(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {}
    override fun a(refreshLayout: i_2, height: Int, maxDragHeight: Int) {}
    override fun h(refreshLayout: i_2, height: Int, maxDragHeight: Int) {
        // Starts the frame animation here and nowhere else. The animation is created in initView,
        // so it is never null by this point.
        frameAnimation!!.start()
    }

    override fun g(refreshLayout: i_2, success: Boolean): Int {
        // Stops the frame animation that was started in h.
        frameAnimation!!.stop()
        // The returned 500 is handed back to the refresh layout after each refresh ends.
        return 500
    }

    override fun f(refreshLayout: i_2, oldState: b_2, newState: b_2) {}
    override fun setPrimaryColors(vararg colors: Int) {}
    override fun e(): Boolean {
        return false
    }

    override fun d(percent: Float, offset: Int, offsetMax: Int) {}
    override fun b(kernel: h_2, height: Int, maxDragHeight: Int) {}
}
