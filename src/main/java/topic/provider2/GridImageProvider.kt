/*
 * Binds a grid of images, two per row, in a FlexboxLayout that wraps onto as many rows as the data
 * list needs. Each bind empties the flexbox and inflates a fresh ImageView for every entry. Each
 * view is sized to half the screen width and loads its entry's image with a placeholder. Each one
 * also gets a click handler that records tracking data and opens that entry through TopicRouter.
 */
package topic.provider2

import android.view.LayoutInflater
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
import com.google.android.flexbox.FlexboxLayout
import com.obtaren.common.bean.TopicItem
import com.obtaren.common.bean.TopicItemData
import com.obtaren.topic.adapter.TopicListAdapter
import app.screen.ScreenSize
import tracker.TopicTracker
import garverix.loadPlaceholderImage
import kotlin.math.ceil

/**
 * 2个图片一行 + 可无限分行
 */
class GridImageProvider(private val adapter: TopicListAdapter) : BaseItemProvider<TopicItem, BaseViewHolder>() {

    private fun onImageClick(itemData: TopicItemData, view: View) {
        TopicTracker.setPageName(adapter.getPageName())
        TopicTracker.setEventValue(EventValue.双行多列图片)
        TopicRouter.open(itemData)
    }

    private fun setGridImageSize(imageView: ImageView) {
        // 单个图片
        val imageWidth = ceil(ScreenSize.width / 2.0).toInt()
        val imageHeight = ceil(imageWidth * 0.53125).toInt()
        imageView.layoutParams = LinearLayout.LayoutParams(imageWidth, imageHeight)
    }

    override fun convert(helper: BaseViewHolder, item: TopicItem?, position: Int) {
        item ?: return

        val dataList = item.itemDataList ?: return
        if (dataList.isNotEmpty()) {
            val flexboxLayout = helper.getView<FlexboxLayout>(ViewIds.flexboxLayout)
            // Removing the previous children keeps a recycled holder from stacking images from
            // earlier binds.
            flexboxLayout.removeAllViews()

            dataList.forEach {
                val imageView = LayoutInflater.from(mContext).inflate(ItemLayoutRes.gridImageItem, null) as ImageView

                setGridImageSize(imageView)

                flexboxLayout.addView(imageView)

                imageView.loadPlaceholderImage(imageUrl = it.imageUrl)

                // The lambda captures its own entry, so each image opens the entry it shows.
                imageView.setOnClickListener { view ->
                    onImageClick(itemData = it, view = view)
                }
            }
        }
    }

    override fun layout(): Int {
        return ItemLayoutRes.gridImage
    }

    override fun viewType(): Int {
        return HashCache.get("home3").toInt()
    }

}
