/*
 * Binds a block with one tall image on the left and two short images stacked on the right, inside
 * a full-width container. Entry 0 of the data list feeds the left image, and entries 1 and 2 feed
 * the top and bottom right images. The right slots are cleared when their entry is absent. Every
 * image is resized from the screen width on each bind. Each tap sets the page name and the same
 * event value in TopicTracker, then opens the tapped entry through TopicRouter. The three click
 * handlers do identical work and differ only in which slot calls them.
 */
package topic.provider2

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import analytics.EventValue
import app.home.topic.ItemLayoutRes
import app.home.topic.ViewIds
import app.topic.TopicRouter
import app.util.HashCache
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.obtaren.common.bean.TopicItem
import com.obtaren.common.bean.TopicItemData
import com.obtaren.topic.adapter.TopicListAdapter
import app.screen.ScreenSize
import tracker.TopicTracker
import garverix.loadImage
import garverix.loadPlaceholderImage
import kotlin.math.ceil

/**
 * 混合图片(一张rect + 两张rect均分)
 */
class MixedImageProvider(private val adapter: TopicListAdapter) : BaseItemProvider<TopicItem, BaseViewHolder>() {

    private fun onLeftClick(itemData: TopicItemData, view: View) {
        TopicTracker.setPageName(adapter.getPageName())
        TopicTracker.setEventValue(EventValue.左一右二图片)
        TopicRouter.open(itemData)
    }

    private fun onRightTopClick(itemData: TopicItemData, view: View) {
        TopicTracker.setPageName(adapter.getPageName())
        TopicTracker.setEventValue(EventValue.左一右二图片)
        TopicRouter.open(itemData)
    }

    private fun onRightBottomClick(itemData: TopicItemData, view: View) {
        TopicTracker.setPageName(adapter.getPageName())
        TopicTracker.setEventValue(EventValue.左一右二图片)
        TopicRouter.open(itemData)
    }

    private fun setBannerSize(view: View) {
        val bannerWidth = ScreenSize.width
        // The container is the full screen width, and its height is 0.40625 of that width. A
        // 1080-pixel screen gives a 1080 by 439 container.
        val bannerHeight = ceil(bannerWidth * 0.40625).toInt()
        view.layoutParams = LinearLayout.LayoutParams(bannerWidth, bannerHeight)
    }

    private fun setLeftImageSize(imageView: ImageView) {
        val imageWidth = ceil(ScreenSize.width / 2.0).toInt()
        // The left image is half the screen wide and 0.8125 of that width tall. On a 1080-pixel
        // screen that is 540 by 439, matching the container height.
        val imageHeight = ceil(imageWidth * 0.8125).toInt()
        imageView.layoutParams = LinearLayout.LayoutParams(imageWidth, imageHeight)
    }

    private fun setRightImageSize(imageView: ImageView) {
        val imageWidth = ceil(ScreenSize.width / 2.0).toInt()
        // Each right image is half as tall as the left one. On a 1080-pixel screen that is 540 by
        // 220, so the two stacked images total 440.
        val imageHeight = ceil(imageWidth * 0.40625).toInt()
        imageView.layoutParams = LinearLayout.LayoutParams(imageWidth, imageHeight)
    }

    override fun convert(helper: BaseViewHolder, item: TopicItem?, position: Int) {
        item ?: return

        val dataList = item.itemDataList ?: return

        val bannerView = helper.getView<LinearLayout>(ViewIds.llContent)
        setBannerSize(bannerView)

        // Entries 1 and 2 are bound only when the list holds them.
        if (dataList.isNotEmpty()) {
            if (dataList[0] != null) {
                val itemData = dataList[0]

                val imageView = helper.getView<ImageView>(ViewIds.ivLeftImage)

                setLeftImageSize(imageView)

                imageView.loadImage(imageUrl = itemData.imageUrl)
                helper.getView<ImageView>(ViewIds.ivLeftImage).setOnClickListener {
                    onLeftClick(itemData, it)
                }
            }

            // getOrNull returns null when the list is shorter than two, so a one-entry list clears
            // the top-right slot instead of throwing.
            if (dataList.getOrNull(1) != null) {
                val itemData = dataList[1]
                val imageView = helper.getView<ImageView>(ViewIds.ivRightImage1)

                setRightImageSize(imageView)

                imageView.loadPlaceholderImage(imageUrl = itemData.imageUrl)
                helper.getView<ImageView>(ViewIds.ivRightImage1).setOnClickListener {
                    onRightTopClick(itemData, it)
                }
            } else {
                // Clearing both the drawable and the listener keeps a recycled holder from
                // showing, or opening, an entry from an earlier bind.
                helper.getView<ImageView>(ViewIds.ivRightImage1).setImageDrawable(null)
                helper.getView<ImageView>(ViewIds.ivRightImage1).setOnClickListener(null)
            }

            // Index 2 follows the same pattern, so a two-entry list binds the top-right image and
            // clears the bottom-right one.
            if (dataList.getOrNull(2) != null) {
                val itemData = dataList[2]
                val imageView = helper.getView<ImageView>(ViewIds.ivRightImage2)

                setRightImageSize(imageView)

                imageView.loadPlaceholderImage(imageUrl = itemData.imageUrl)
                helper.getView<ImageView>(ViewIds.ivRightImage2).setOnClickListener {
                    onRightBottomClick(itemData, it)
                }
            } else {
                helper.getView<ImageView>(ViewIds.ivRightImage2).setImageDrawable(null)
                helper.getView<ImageView>(ViewIds.ivRightImage2).setOnClickListener(null)
            }
        }

    }

    override fun layout(): Int {
        return ItemLayoutRes.mixedImage
    }

    override fun viewType(): Int {
        return HashCache.get("home2").toInt()
    }
}
