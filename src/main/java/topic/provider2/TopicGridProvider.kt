/*
 * Binds a topic row of five small images in a single line. Each slot is first sized to a square
 * one fifth of the screen width, then filled from the entry at the same index of the item's data
 * list. Slots without an entry are cleared. A click reports the page and event to TopicTracker and
 * opens the entry through TopicRouter.
 */
package topic.provider2

import android.widget.ImageView
import android.widget.LinearLayout
import analytics.EventValue
import tracker.TopicTracker
import app.home.topic.ItemLayoutRes
import app.home.topic.ViewIds
import app.topic.TopicRouter
import app.util.HashCache
import app.screen.ScreenSize
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.obtaren.common.bean.TopicItem
import com.obtaren.common.bean.TopicItemData
import com.obtaren.topic.adapter.TopicListAdapter
import kotlin.math.ceil
import garverix.loadImage

class TopicGridProvider(private val adapter: TopicListAdapter) :
    BaseItemProvider<TopicItem, BaseViewHolder>() {
    override fun viewType(): Int {
        return HashCache.get("home8").toInt()
    }

    override fun layout(): Int {
        return ItemLayoutRes.itemTopicHome8
    }

    /**
     * Fills five fixed image slots. Slots beyond the size of the data list keep their size but get
     * no image or click handler; any image and listener left from a recycled view are cleared.
     */
    override fun convert(helper: BaseViewHolder, item: TopicItem?, position: Int) {
        item ?: return
        // A null list returns before any slot is resized or cleared.
        val itemDataList = item.getItemDataList() ?: return
        val imageViews = arrayListOf<ImageView>().also {
            it.add(helper.getView(ViewIds.ivImage1))
            it.add(helper.getView(ViewIds.ivImage2))
            it.add(helper.getView(ViewIds.ivImage3))
            it.add(helper.getView(ViewIds.ivImage4))
            it.add(helper.getView(ViewIds.ivImage5))
        }

        imageViews.forEachIndexed { index, iv ->
            sizeImageView(iv)
            itemDataList?.let {
                // With a three-entry list, indices 0 to 2 are bound and indices 3 and 4 take the
                // else branch.
                if (it.isNotEmpty() && item.getItemDataList()!!.size > index) {
                    val itemData: TopicItemData = item.getItemDataList()!![index]
                    iv.loadImage(itemData.getImageUrl())
                    iv.setOnClickListener {
                        TopicTracker.instance.trackPage(adapter.getPageName())
                        TopicTracker.instance.setEventValue(EventValue.五行单列小图)
                        // The entry is looked up again by index when clicked, so the click opens
                        // whatever the item's list holds at that index at that moment.
                        TopicRouter.instance.openItem(item.getItemDataList()!![index])
                    }
                } else {
                    iv.setImageDrawable(null)
                    iv.setOnClickListener(null)
                    // Setting a listener earlier made the view clickable, and clearing the
                    // listener does not undo that; this line stops an empty slot from taking
                    // touches.
                    iv.isClickable = false
                }
            }
        }
    }

    private fun sizeImageView(iv: ImageView) {
        // The size is rounded up: 1080 / 5.0 gives 216 px, but 1082 / 5.0 = 216.4 gives 217, so
        // five slots total 1085 px.
        var width = ceil(ScreenSize.screenWidth / 5.0)
        iv.layoutParams = LinearLayout.LayoutParams(width.toInt(), width.toInt())
    }
}
