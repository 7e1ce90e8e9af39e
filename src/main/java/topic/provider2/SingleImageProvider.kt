/*
 * Binds a single full-width image that shows the first entry of the item's data list. The image is
 * hidden when the list is null or empty. Tapping it records tracking data and then opens that
 * first entry through TopicRouter.
 */
package topic.provider2

import android.view.View
import android.widget.ImageView
import analytics.EventValue
import app.home.topic.ItemLayoutRes
import app.home.topic.ViewIds
import app.topic.TopicRouter
import app.util.HashCache
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.obtaren.common.bean.TopicItem
import com.obtaren.topic.adapter.TopicListAdapter
import tracker.TopicTracker
import garverix.gone
import garverix.loadPlaceholderImage
import garverix.visible

/**
 * 单个图片 (通栏)
 */
class SingleImageProvider(private val adapter: TopicListAdapter) : BaseItemProvider<TopicItem, BaseViewHolder>() {

    private fun onItemClick(item: TopicItem, view: View) {
        TopicTracker.setPageName(adapter.getPageName())
        TopicTracker.setEventValue(EventValue.单列单张大图)
        // The listener is set only when the list had an entry at bind time. The list is read again
        // when the tap happens.
        TopicRouter.open(item.itemDataList[0])
    }

    override fun convert(helper: BaseViewHolder, item: TopicItem?, position: Int) {
        item ?: return

        val imageView = helper.getView<ImageView>(ViewIds.ivImage)
        val dataList = item.itemDataList
        val isEmpty = dataList == null || dataList.isEmpty()
        // visible is called on the data branch so that a recycled holder hidden by an earlier
        // empty item shows its image again. The else branch hides the image through gone.
        if (!isEmpty) {
            imageView.visible()
            imageView.loadPlaceholderImage(imageUrl = item.itemDataList[0].imageUrl)
            imageView.setOnClickListener {
                onItemClick(item, it)
            }
        } else {
            imageView.gone()
        }
    }

    override fun layout(): Int {
        return ItemLayoutRes.singleImage
    }

    override fun viewType(): Int {
        return HashCache.get("home1").toInt()
    }

}
