/*
 * Binds a topic row that has one large image on the left and two images on the right. The first
 * three entries of the item's data list fill these slots in order. Each click reports the page and
 * the same event to TopicTracker, then opens that entry through TopicRouter.
 */
package topic.provider2

import android.widget.ImageView
import analytics.EventValue
import tracker.TopicTracker
import app.home.topic.ItemLayoutRes
import app.home.topic.ViewIds
import app.topic.TopicRouter
import app.util.HashCache
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.obtaren.common.bean.TopicItem
import com.obtaren.common.bean.TopicItemData
import com.obtaren.topic.adapter.TopicListAdapter
import garverix.loadImage
import garverix.loadPlaceholderImage

class ProductGridProvider(private val adapter: TopicListAdapter) :
    BaseItemProvider<TopicItem, BaseViewHolder>() {
    override fun viewType(): Int {
        return HashCache.get("home9").toInt()
    }

    override fun layout(): Int {
        return ItemLayoutRes.itemTopicHome9
    }

    override fun convert(helper: BaseViewHolder, item: TopicItem?, position: Int) {
        item ?: return
        // The two right images are cleared before any early return. A recycled row then shows
        // nothing and reacts to no clicks in slots that get no entry.
        helper.getView<ImageView>(ViewIds.ivRightImage1).setImageDrawable(null)
        helper.getView<ImageView>(ViewIds.ivRightImage1).setOnClickListener(null)
        helper.getView<ImageView>(ViewIds.ivRightImage2).setImageDrawable(null)
        helper.getView<ImageView>(ViewIds.ivRightImage2).setOnClickListener(null)
        // With a null list, the method returns after the clearing, so both right slots stay empty.
        item.getItemDataList() ?: return

        // The ?.let blocks skip null and missing entries.
        item.getItemDataList()?.let {
            if (it.isNotEmpty()) {
                // Index 0 exists because of the isNotEmpty check; a null first entry binds nothing
                // on the left.
                it[0]?.let {
                    // A non-TopicItemData entry makes this cast throw ClassCastException.
                    val itemData = it as TopicItemData
                    helper.getView<ImageView>(ViewIds.ivLeftImage).loadImage(itemData.getImageUrl())
                    // The click closure captures this itemData, so it opens the entry bound now
                    // even if the list changes later.
                    helper.getView<ImageView>(ViewIds.ivLeftImage).setOnClickListener {
                        TopicTracker.instance.trackPage(adapter.getPageName())
                        TopicTracker.instance.setEventValue(EventValue.左一右二竖排)
                        TopicRouter.instance.openItem(itemData)
                    }
                }
                // getOrNull returns null past the end. For a two-entry list, the left image and
                // the first right image are bound, and the second right image stays cleared from
                // above.
                it.getOrNull(1)?.let {
                    val itemData = it as TopicItemData
                    // The right-hand images use loadPlaceholderImage, while the left image uses
                    // loadImage. All three clicks report the same tracking event before opening
                    // the entry.
                    helper.getView<ImageView>(ViewIds.ivRightImage1).loadPlaceholderImage(itemData.getImageUrl())
                    helper.getView<ImageView>(ViewIds.ivRightImage1).setOnClickListener {
                        TopicTracker.instance.trackPage(adapter.getPageName())
                        TopicTracker.instance.setEventValue(EventValue.左一右二竖排)
                        TopicRouter.instance.openItem(itemData)
                    }
                }
                it.getOrNull(2)?.let {
                    val itemData = it as TopicItemData
                    helper.getView<ImageView>(ViewIds.ivRightImage2).loadPlaceholderImage(itemData.getImageUrl())
                    helper.getView<ImageView>(ViewIds.ivRightImage2).setOnClickListener {
                        TopicTracker.instance.trackPage(adapter.getPageName())
                        TopicTracker.instance.setEventValue(EventValue.左一右二竖排)
                        TopicRouter.instance.openItem(itemData)
                    }
                }
            }
        }
    }
}
