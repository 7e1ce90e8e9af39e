/*
 * Draws a screen-sized semi-transparent overlay with a rounded hole over a target view, plus an
 * arrow image. The top variant also adds a pulsing voucher card. showTopGuide or showBottomGuide
 * stores the target's screen bounds, builds the mask bitmap, and positions the arrow and card.
 * onTouchEvent then checks touches against those bounds and calls the GuideClickListener method
 * chosen by the two showing flags.
 */
package voucher.guide

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.util.localize
import app.util.ViewUtils
import com.gyf.immersionbar.ImmersionBar
import com.obtaren.shop.R
import com.obtaren.shop.databinding.WidgetUserVoucherMaskGuideBinding
import app.screen.ScreenSize
import garverix.gone

/**
 * 用户优惠券引导蒙层视图
 * 用于新手引导时高亮显示目标控件，遮盖其他区域
 */
class MaskGuideView(context: Context) : LinearLayout(context) {

    /**
     * Only one method fires per touch, and onTopGuideClick wins when both flags are set.
     */
    interface GuideClickListener {
        fun onBottomGuideClick()
        fun onTopGuideClick()
    }

    /** 引导布局的视图绑定 */
    private lateinit var binding: WidgetUserVoucherMaskGuideBinding

    /** 目标控件的左边界坐标 */
    private var anchorLeft: Float = 0F
    /** 目标控件的上边界坐标 */
    private var anchorTop: Float = 0F
    /** 目标控件的右边界坐标 */
    private var anchorRight: Float = 0F
    /** 目标控件的下边界坐标 */
    private var anchorBottom: Float = 0F
    /** 标记引导是否显示在顶部 */
    private var topGuideShowing = false
    /** 标记引导是否显示在底部 */
    private var bottomGuideShowing = false
    /** 引导点击监听器，用于监听用户点击引导区域的事件 */
    private var clickListener: GuideClickListener? = null
    init {
        initBinding()
    }

    /**
     * Returns a bitmap as wide as the screen and getMaskHeight tall. It is filled black at alpha
     * 192 of 255, with the given rectangle cleared to transparent using 7px corners.
     */
    private fun createTopMask(
        activity: Activity,
        left: Float,
        top: Float,
        right: Float,
        bottom: Float
    ): Bitmap {
        // 创建一个与屏幕同样大小的图片
        val b = Bitmap.createBitmap(
            ScreenSize.width,
            getMaskHeight(activity),
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(b) // 创建画布

        // 创建画笔对象
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = -0x40000000 // 设置蒙层颜色（半透明黑色）
        val srcBg = Rect(0, 0, ScreenSize.width, getMaskHeight(activity))
        canvas.drawRect(srcBg, paint) // 绘制半透明矩形背景

        // 设置混合模式，清除选定区域
        paint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.SRC_IN))
        paint.color = Color.TRANSPARENT // 设置透明色
        // Under SRC_IN, the fully transparent source colour leaves the shape's pixels transparent,
        // which punches the hole.
        canvas.drawRoundRect(
            RectF(left, top, right,  bottom), 7f, 7f, paint
        ) // 绘制透明圆角矩形(圆角矩形区域)
        return b
    }

    /**
     * Same as createTopMask except for the 10px corner radius.
     */
    private fun createBottomMask(
        activity: Activity, left: Float, top: Float, right: Float, bottom: Float
    ): Bitmap {
        // 创建一个与屏幕同样大小的图片
        val b = Bitmap.createBitmap(
            ScreenSize.width, getMaskHeight(activity), Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(b) // 创建画布

        // 创建画笔对象
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = -0x40000000 // 设置蒙层颜色（半透明黑色）

        val srcBg = Rect(0, 0, ScreenSize.width, getMaskHeight(activity))
        canvas.drawRect(srcBg, paint) // 绘制半透明矩形背景


        // 设置混合模式，清除选定区域
        paint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.SRC_IN))
        paint.color = Color.TRANSPARENT // 设置透明色
        canvas.drawRoundRect(
            RectF(left, top, right,  bottom), 10f, 10f, paint
        ) // 绘制透明圆角矩形(圆角矩形区域)

        return b
    }

    /**
     * Screen height minus the status bar height, so the bitmap fits the area below the status bar.
     */
    private fun getMaskHeight(activity: Activity): Int {
        return ScreenSize.height - ImmersionBar.getStatusBarHeight(activity)
    }

    private fun initBinding() {
        // Attaches the inflated layout to this view, so the binding's views become its children.
        binding = WidgetUserVoucherMaskGuideBinding.inflate(LayoutInflater.from(context), this, true)
        // 测量自身
        measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // 设置箭头图片宽度为屏幕宽度的80%
        val params = FrameLayout.LayoutParams(
            (ScreenSize.width * 0.8).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // This gives 864px on a 1080px screen. showBottomGuide later swaps in 70%.
        binding.ivArrow.layoutParams = params
    }


    /**
     * Grows the voucher card to 105% and back, 100ms each way. Both shrink animators start after
     * the grow pair.
     */
    private fun startArrowAnimation() {
        // 创建放大动画
        val scaleXUp = ObjectAnimator.ofFloat(binding.rlVoucherContent, "scaleX", 1.0f, 1.05f)
        scaleXUp.duration = 100
        val scaleYUp = ObjectAnimator.ofFloat(binding.rlVoucherContent, "scaleY", 1.0f, 1.05f)
        scaleYUp.duration = 100
        // 创建缩小动画
        val scaleXDown = ObjectAnimator.ofFloat(binding.rlVoucherContent, "scaleX", 1.05f, 1.0f)
        scaleXDown.duration = 100
        val scaleYDown = ObjectAnimator.ofFloat(binding.rlVoucherContent, "scaleY", 1.05f, 1.0f)
        scaleYDown.duration = 100
        // 组合放大和缩小动画
        val scaleSet = AnimatorSet()
        scaleSet.interpolator = AccelerateInterpolator()
        scaleSet.play(scaleXUp).with(scaleYUp).before(scaleXDown).before(scaleYDown)
        scaleSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            // Replays the same animators in a new set that has no listener, so the pulse plays
            // twice in all.
            override fun onAnimationEnd(animation: Animator) {
                val newSet = AnimatorSet()
                newSet.play(scaleXUp).with(scaleYUp).before(scaleXDown).before(scaleYDown)
                newSet.interpolator = AccelerateInterpolator()
                newSet.start()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        scaleSet.start()
    }

    /**
     * Only the arrow and mask image are cleared. The anchor bounds and flags stay, so touches on
     * the old target still reach the listener.
     */
    fun hideArrow() {
        binding.ivArrow.gone()
        binding.ivBg.setImageBitmap(null)
    }

    /**
     * Set by showTopGuide and cleared by showBottomGuide; no code here clears bottomGuideShowing.
     */
    val isTopGuideShowing: Boolean
        get() = topGuideShowing

    val isBottomGuideShowing: Boolean
        get() = bottomGuideShowing

    /**
     * 显示顶部引导
     * 蒙层高亮目标控件，箭头指向目标控件
     *
     * @param activity 所在的Activity
     * @param anchor 目标控件
     * @param name 目标控件中优惠券的名字
     * @param remark 目标控件中优惠券的备注
     */
    fun showTopGuide(activity: Activity, anchor: View?, name: String?, remark: String?) {
        if (anchor == null) {
            return
        }
        binding.tvVoucherName.text = name.localize()
        binding.tvRemark.visibility = if (TextUtils.isEmpty(remark)) View.GONE else View.VISIBLE
        binding.tvRemark.text = remark.localize()

        // 获取目标控件的位置和尺寸
        val locations = intArrayOf(0, 0)
        // Bounds are in screen coordinates, using the anchor's measured size, so the anchor must
        // already be measured.
        anchor.getLocationOnScreen(locations)
        val width: Int = anchor.measuredWidth
        val height: Int = anchor.measuredHeight

        anchorLeft = locations[0].toFloat()
        anchorTop = locations[1].toFloat()
        anchorRight = (locations[0] + width).toFloat()
        anchorBottom = (locations[1] + height).toFloat()

        // 计算蒙层的裁剪区域（左右比目标控件各内缩10%）
        val left = locations[0] + width * 0.1f
        // The hole is the middle 80% of the anchor's width at full height. An anchor at x=100 with
        // width 200 gives left 120 and right 280.
        val right = left + width * 0.8f
        val top = locations[1].toFloat()
        val bottom = (locations[1] + height).toFloat()

        topGuideShowing = true

        // 创建并设置蒙层图片
        val maskCanvas = createTopMask(activity, left, top, right, bottom)
        binding.ivBg.setImageBitmap(maskCanvas)
        binding.ivArrow.setImageResource(R.drawable.ic_index_register_voucher_guide)

        // 设置箭头位置（靠右显示）
        binding.ivArrow.measure(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The arrow's x is screen width minus arrow width minus width/1.4. For 1080 − 864 with a
        // 280px anchor, the result is 16.
        binding.ivArrow.x =
            ((ScreenSize.width - binding.ivArrow.measuredWidth).toDouble() - width / 1.4).toFloat()
        // The arrow's bottom sits height + 40px above the mask's bottom edge, whatever the
        // anchor's position.
        binding.ivArrow.y =
            (getMaskHeight(activity) - binding.ivArrow.measuredHeight - height - 40).toFloat()

        // 设置文字内容的位置（优先垂直居中显示）
        binding.rlVoucherContent.measure(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The card is centred when it plus a 40px gap ends above the arrow, otherwise it is pushed
        // up to end there. With a mask of 2000, a card of 300 and an arrow at y 1400, y is 850 and
        // 850 + 340 < 1400, so the card stays centred.
        val tvContentHeight = binding.rlVoucherContent.measuredHeight + 40
        val tvContentY = getMaskHeight(activity) / 2 - binding.rlVoucherContent.measuredHeight / 2
        val maxHeaderHeight = binding.ivArrow.y - tvContentHeight

        // 优先居中显示，如果会与箭头重叠则紧贴箭头上方
        if (tvContentY + tvContentHeight < binding.ivArrow.y) {
            binding.rlVoucherContent.y = tvContentY.toFloat()
        } else {
            binding.rlVoucherContent.y = maxHeaderHeight
        }

        // 启动箭头动画
        startArrowAnimation()
    }

    /**
     * 显示底部引导
     * 蒙层高亮指定区域，箭头指向该区域
     *
     * @param activity 所在的Activity
     * @param anchor 目标控件
     */
    fun showBottomGuide(activity: Activity, anchor: View?) {
        // Runs before the null check, so even a null anchor hides the card and clears
        // topGuideShowing.
        binding.rlVoucherContent.gone()
        topGuideShowing = false
        if (anchor == null) {
            return
        }

        // 获取目标控件的位置和尺寸
        val locations = IntArray(2)
        anchor.getLocationOnScreen(locations)
        val width = anchor.measuredWidth
        val height = anchor.measuredHeight

        anchorLeft = locations[0].toFloat()
        anchorTop = locations[1].toFloat()
        anchorRight = (locations[0] + width).toFloat()
        anchorBottom = (locations[1] + height).toFloat()

        // 计算蒙层的裁剪区域（上下比目标控件扩展）
        val top = locations[1] - 30f
        // The hole covers the left column, starting 15dp in and half of the screen minus 30dp
        // wide, from 30px above the anchor to 15px below it. At density 3 on a 1080px screen, with
        // an anchor at y=600 and height 200, this gives left 45, right 539, top 570 and bottom
        // 815.
        val halfWidth = (ScreenSize.width - ViewUtils.dpToPx(context, 30f)) / 2
        val leftB1 = ViewUtils.dpToPx(context, 15f)
        val rightB1 = halfWidth + leftB1 - 1
        val bottom = 45 + (height + top)

        bottomGuideShowing = true

        // 创建并设置蒙层图片
        val widthB1 = (ScreenSize.width * 0.7).toInt() // 箭头图片宽度为屏幕宽度的70%
        // 设置箭头图片宽度为屏幕宽度的70%
        val params = FrameLayout.LayoutParams(
            widthB1,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // This replaces the 80% width from initBinding, and later showTopGuide calls keep it.
        binding.ivArrow.layoutParams = params

        val maskBitmap = createBottomMask(activity, leftB1.toFloat(), top, rightB1.toFloat(), bottom)
        binding.ivBg.setImageBitmap(maskBitmap)
        binding.ivArrow.setImageResource(R.drawable.ic_mine_register_voucher_guide)

        // 设置箭头位置（距裁剪区域左边约目标控件宽度的1/4.3处）
        binding.ivArrow.measure(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // In the example above with width 200, the arrow lands at x 45 + 200/4.3 ≈ 91.5 and y 815
        // + 17 = 832.
        binding.ivArrow.x = leftB1 + width / 4.3f
        binding.ivArrow.y =
            bottom + 15 + 2
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        super.onTouchEvent(event)
        if (event == null) {
            return super.onTouchEvent(event)
        }
        val x = event.x
        val y = event.y

        // 如果目标控件坐标都为0，直接返回
        if (anchorBottom == 0f && anchorLeft == 0f && anchorRight == 0f && anchorTop == 0f) {
            // Before any show call, all bounds are zero and touches are consumed without a
            // callback.
            return true
        }

        // 判断点击是否在目标控件范围内
        if (anchorLeft < x && anchorRight > x && anchorTop < y && anchorBottom > y) {
            // The bounds test is strict, so a touch exactly on an edge does not count. Only
            // ACTION_DOWN fires a callback.
            if (event.action == MotionEvent.ACTION_DOWN) {
                if (topGuideShowing) {
                    clickListener?.onTopGuideClick()
                } else if (bottomGuideShowing) {
                    clickListener?.onBottomGuideClick()
                }
            }
        }
        // Consumes every touch, so views beneath the overlay never receive it.
        return true
    }

    /**
     * Replaces any earlier listener. Without one, taps on the target are consumed and nothing else
     * happens.
     */
    fun setOnClickViewListener(listener: GuideClickListener) {
        this.clickListener = listener
    }
}
