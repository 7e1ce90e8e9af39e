/*
 * Binds one TopicItemData as a banner image for view type 104. The banner spans the screen width
 * minus 105dp, and its height is 0.36 of that width. The image loads through loadPlaceholderImage,
 * not loadSizedImage. A tap is tracked under EventValue.分类菜单, but the event value it stores is
 * EventValue.分类菜单焦点广告图.
 */
package topic.provider

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import analytics.EventValue
import app.ids.LayoutIds
import app.ids.ViewIds
import app.screen.ScreenSize
import app.topic.TopicRouter
import app.util.ViewUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.obtaren.common.bean.TopicItemData
import tracker.TopicTracker
import garverix.loadPlaceholderImage

class TopicAdProvider : BaseItemProvider<TopicItemData?, BaseViewHolder>() {

    private val itemWidth by lazy {
        // For example, with a width of 1080 and 105dp equal to 315px at density 3, the banner is
        // 765px wide and (765 × 0.36).toInt() = 275px tall.
        ScreenSize.width - ViewUtils.dpToPx(mContext, 105f)
    }

    override fun viewType(): Int {
        return viewType
    }

    override fun layout(): Int {
        return LayoutIds.topicAd
    }

    companion object {
        val viewType = 104
    }

    override fun convert(helper: BaseViewHolder, data: TopicItemData?, position: Int) {
        if (data == null)
            return
        val iv = helper.getView<ImageView>(ViewIds.ivAd)

        iv.layoutParams = LinearLayout.LayoutParams(itemWidth, (itemWidth * 0.36).toInt())

        loadPlaceholderImage(iv, data.imageUrl)
        iv.setOnClickListener {
            onItemClick(data,it)
        }
    }

    /**
     * 条目被点击
     */
    private fun onItemClick(data: TopicItemData, view: View) {
        TopicTracker.trackClick(EventValue.分类菜单)
        // Unlike the sibling providers, the stored event value differs from the tracked one.
        TopicTracker.setEventValue(EventValue.分类菜单焦点广告图)

        TopicRouter.instance.route(data)
    }
}
