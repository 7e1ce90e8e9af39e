/*
 * Shows a frameless popup that holds one voucher image, sized from the screen width, with a small
 * close icon on its top-right corner. The caller passes the activity, the topic data, an already
 * loaded drawable and a dismiss callback through the second constructor, and onCreateView builds
 * every view in code from them. Tapping the image closes the popup, sends two tracking events and
 * opens the topic. Tapping the icon only closes it. onDismiss runs the callback, and a page view
 * is recorded when the popup is shown through showNow.
 */
package com.obtaren.shop.ui.main

import android.app.Activity
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import analytics.EventValue

import app.topic.TopicRouter

import app.util.ViewUtils

import com.obtaren.common.bean.TopicItemData
import com.obtaren.shop.R

import tracker.TopicTracker

import pageview.PageTracker

import app.screen.ScreenSize

/** 发放领取券 */
class DistributeVoucherDialog() : DialogFragment() {
    /**
     * Only the second constructor sets these fields. The empty constructor leaves them unset, and
     * onCreate checks resource to catch that case.
     */
    private lateinit var activity: Activity
    private lateinit var itemData: TopicItemData
    private lateinit var resource: Drawable
    /**
     * Defaults to doing nothing, so an instance made through the empty constructor still has a
     * callback to run on dismiss.
     */
    private var onDismissCallback: () -> Unit = {}

    constructor(
        activity: Activity,
        itemData: TopicItemData,
        resource: Drawable,
        onDismissCallback: () -> Unit
    ) : this() {
        this.activity = activity
        this.itemData = itemData
        this.resource = resource
        this.onDismissCallback = onDismissCallback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system (rotation, restart) through the empty constructor, it has no
        // image to show, so it closes before any view is made.
        if (!::resource.isInitialized) dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // 30dp in pixels is both the width and the height of the close icon. A quarter of it, by
        // integer division (90 px gives 22 px), is how far the icon overhangs the image.
        val padding = ViewUtils.dpToPx(activity, 30f)
        val space = padding / 4

        // The side and top padding leave room for the overhanging icon. Clipping is off here and
        // on the image layout, so the part outside the image is still drawn.
        val containerLayout = LinearLayout(activity).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setPadding(space, space, space, 0)
            gravity = Gravity.CENTER
            clipChildren = false
            clipToPadding = false
        }

        val image = RelativeLayout(activity).apply { clipChildren = false }
        val screenWidth = ScreenSize.width * 0.85
        image.layoutParams = LinearLayout.LayoutParams(
            screenWidth.toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        containerLayout.addView(image)

        val ivImageView = ImageView(activity)
        image.addView(ivImageView)

        // 按宽度等比缩放图片高度
        val scale = screenWidth / resource.intrinsicWidth
        // Example: a screen 1000 px wide gives 850.0. A 500 x 300 drawable then gives a scale of
        // 1.7 and a view 510 px high, so FIT_XY below fills the view without distorting the image.
        ivImageView.layoutParams = RelativeLayout.LayoutParams(
            screenWidth.toInt(),
            (resource.intrinsicHeight * scale).toInt()
        )

        ivImageView.scaleType = ImageView.ScaleType.FIT_XY
        ivImageView.setImageDrawable(resource)
        ivImageView.setOnClickListener { onVoucherClick(this@DistributeVoucherDialog, it) }

        val ivIcon = ImageView(activity).apply {
            layoutParams =
                RelativeLayout.LayoutParams(padding, padding)
                    .apply {
                        // Pinned to the right edge of the image. The negative top and right
                        // margins shift it space pixels up and to the right, past the image
                        // corner.
                        addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                        setMargins(0, -space, -space, 0)
                    }

            setImageResource(R.drawable.ic_voucher_close)
            setOnClickListener { onCloseClick(this@DistributeVoucherDialog, it) }
        }
        image.addView(ivIcon)

        return containerLayout
    }

    private fun onVoucherClick(dialog: DistributeVoucherDialog, view: View) {
        dialog.dismiss()
        TopicTracker.trackPage(EventValue.首页)
        TopicTracker.trackElement(EventValue.弹窗)
        TopicRouter.instance.openTopic(dialog.itemData)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback()
    }

    override fun onStart() {
        super.onStart()

        val currentDialog = dialog
        val window = currentDialog!!.window
        // A ColorDrawable of 0 is fully transparent, so only the image and the icon show, without
        // the default dialog background.
        window!!.setBackgroundDrawable(ColorDrawable(0))
    }

    /**
     * The page view is recorded only on this path; a popup opened through show() records none.
     */
    override fun showNow(manager: FragmentManager, tag: String?) {
        super.showNow(manager, tag)
        PageTracker.trackPageView("福包弹窗", javaClass.getSimpleName())
    }

    companion object {
        private fun onCloseClick(dialog: DistributeVoucherDialog, view: View) {
            dialog.dismiss()
        }
    }
}
