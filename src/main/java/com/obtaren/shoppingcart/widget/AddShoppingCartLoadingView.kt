/*
 * Shows a loading overlay while goods are added to a shopping cart, then flies a copy of the goods
 * image along a curve into a target view. startAnimation must come first: it reveals the overlay,
 * pops in the info panel and stores the image URL that flyToCart later loads into the flying copy.
 * flyToCart fades the content, adds a temporary RoundedImageView to bottomLayout, then moves and
 * shrinks it over 600 ms. Only after that does it bounce the target view, and FlyEndListener
 * removes the copy and calls gone() on the overlay when the flight ends. hide is the other way
 * out, a fade with no flight.
 */
package com.obtaren.shoppingcart.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import com.makeramen.roundedimageview.RoundedImageView
import com.obtaren.shoppingcart.databinding.WidgetAddShoppindCartLoadingBinding
import effects.ViewEffects
import garverix.gone
import garverix.loadImage
import garverix.visible
import app.util.ViewUtils

class AddShoppingCartLoadingView(
    context: Context,
    attributeSet: AttributeSet?
) : LinearLayout(context, attributeSet) {

    /**
     * Internal so FlyEndListener can reach bottomLayout and remove the flying copy from it.
     */
    internal lateinit var binding: WidgetAddShoppindCartLoadingBinding
    /**
     * Set by startAnimation and read by flyToCart; it stays null if flyToCart runs before any
     * startAnimation call.
     */
    private var goodsImageUrl: String? = null

    private fun initView(context: Context) {
        // Inflated with attachToParent true, so the layout's views become children of this
        // LinearLayout rather than being returned detached.
        binding = WidgetAddShoppindCartLoadingBinding.inflate(LayoutInflater.from(context), this, true)
        // Intercepts clicks so they do not pass through the overlay
        setOnClickListener { onRootClick(it) }
    }

    private fun onRootClick(view: View) {
    }

    init {
        initView(context)
    }

    // Quadratic Bezier curve through the given control point
    class BezierEvaluator(private val mControllPoint: PointF) : TypeEvaluator<PointF> {
        /**
         * Quadratic Bezier B(t) = (1-t)²·start + 2t(1-t)·control + t²·end, so t=0 returns start
         * and t=1 returns end. Example with start (0,0), control (100,0), end (100,200) at t=0.5:
         * x = 0+50+25 = 75, y = 0+0+50 = 50.
         */
        override fun evaluate(t: Float, startValue: PointF, endValue: PointF): PointF {
            val point = PointF()
            val leftFloat = 1 - t
            point.x = leftFloat * leftFloat * startValue.x + 2 * t * leftFloat * mControllPoint.x + t * t * endValue.x
            point.y = leftFloat * leftFloat * startValue.y + 2 * t * leftFloat * mControllPoint.y + t * t * endValue.y
            return point
        }
    }

    private fun updateImagePosition(animatedImage: RoundedImageView, animation: ValueAnimator) {
        val point = animation.animatedValue as PointF
        animatedImage.x = point.x
        animatedImage.y = point.y
    }

    /**
     * Fades contentLayout from opaque to transparent over 300 ms. With onEndListener false nothing
     * calls gone(), so another animation must finish the job, as flyToCart does.
     */
    fun hide(onEndListener: Boolean = true) {
        val scaleX = ObjectAnimator.ofFloat(binding.contentLayout, "alpha", 1f, 0f).apply {
            duration = 300L
        }
        if (onEndListener) {
            scaleX.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    this@AddShoppingCartLoadingView.gone()
                }
            })
        }

        AnimatorSet().apply {
            play(scaleX)
            start()
        }
    }

    fun startAnimation(goodsImageUrl: String) {
        visible()
        this.goodsImageUrl = goodsImageUrl
        // The 0.8, 1.1, 1 keyframes give a short overshoot pop, and both axes share the 300 ms of
        // the fade.
        val scaleX = ObjectAnimator.ofFloat(binding.infoLayout, "scaleX", 0.8f, 1.1f, 1f).apply {
            duration = 300L
        }
        val scaleY = ObjectAnimator.ofFloat(binding.infoLayout, "scaleY", 0.8f, 1.1f, 1f)
        scaleY.duration = 300L
        val alpha = ObjectAnimator.ofFloat(binding.contentLayout, "alpha", 0f, 1f).apply {
            duration = 300L
        }
        AnimatorSet().apply {
            play(alpha).with(scaleX).with(scaleY)
            start()
        }

        binding.imageView.loadImage(goodsImageUrl)
        ViewEffects.with(binding.statusText).create().start()
    }

    fun flyToCart(targetPointView: View) {
        // Passing false keeps this view from calling gone() mid-flight; FlyEndListener does that
        // once the path ends.
        hide(false)
        val pointStart = IntArray(2)
        val pointEnd = IntArray(2)
        val bottomPoint = IntArray(2)
        binding.imageView.getLocationInWindow(pointStart)
        targetPointView.getLocationInWindow(pointEnd)
        binding.bottomLayout.getLocationInWindow(bottomPoint)

        val startF = PointF()
        val endF = PointF()
        val mF = PointF()
        startF.x = pointStart[0].toFloat()
        startF.y = pointStart[1].toFloat()
        // The end point is pushed 8 dp right of the target's left edge.
        endF.x = pointEnd[0].toFloat() + ViewUtils.dpToPx(context, 8f)
        endF.y = pointEnd[1].toFloat()
        // The control point takes the end's x and the start's y, so the path leaves the start
        // horizontally and bends into the target.
        mF.x = endF.x
        mF.y = startF.y

        val animatedImage = RoundedImageView(context).apply {
            layoutParams = LinearLayout.LayoutParams(ViewUtils.dpToPx(context, 45f), ViewUtils.dpToPx(context, 45f))
            cornerRadius = ViewUtils.dpToPx(context, 22.5f).toFloat()
            scaleType = ImageView.ScaleType.CENTER_CROP
            loadImage(goodsImageUrl ?: "")
            // Starts hidden; FlyEndListener makes it visible when the path animation starts.
            gone()
            x = startF.x
            y = startF.y
        }
        binding.bottomLayout.addView(animatedImage)

        val valueAnimator = ValueAnimator.ofObject(BezierEvaluator(mF), startF, endF).apply {
            addListener(FlyEndListener(animatedImage, this@AddShoppingCartLoadingView))
            addUpdateListener {
                updateImagePosition(animatedImage, it)
            }
            duration = 600L
        }

        val scaleX = ObjectAnimator.ofFloat(animatedImage, "scaleX", 1.0f, 0.3f).apply {
            duration = 600L
        }
        val scaleY = ObjectAnimator.ofFloat(animatedImage, "scaleY", 1.0f, 0.3f).apply {
            duration = 600L
        }
        // Not started here. The set below starts it through after(), so the target bounces only
        // once the flight and shrink are done.
        val imageAnimatorSet = AnimatorSet().apply {
            play(valueAnimator).with(scaleX).with(scaleY)
        }


        // The target bounces from 0.6 through 1.5 and 0.8 back to 1.0 over 300 ms, with an
        // accelerating interpolator.
        val scaleX2 = ObjectAnimator.ofFloat(targetPointView, "scaleX", 0.6f, 1.5f, 0.8f, 1.0f)
        val scaleY2 = ObjectAnimator.ofFloat(targetPointView, "scaleY", 0.6f, 1.5f, 0.8f, 1.0f)
        scaleX2.interpolator = AccelerateInterpolator()
        scaleY2.interpolator = AccelerateInterpolator()
        scaleX2.duration = 300L
        scaleY2.duration = 300L
        AnimatorSet().apply {
            play(scaleX2).with(scaleY2).after(imageAnimatorSet)
            start()
        }
    }
}
