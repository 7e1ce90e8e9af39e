/*
 * Binds a topic row of up to four square images, each a quarter of the screen width. convert sizes
 * all four views. For each index that has an itemDataList entry, it loads that entry's image and
 * sets a click handler. The handler sets the adapter's pages and an event on the tracker, then
 * routes to the tapped entry.
 */
package topic.provider2

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import analytics.EventValue
import app.home.topic.R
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
import kotlin.math.ceil

/**
 * 四列单行图片
 */
class TopicHomeSixProvider(private val adapter: TopicListAdapter) :
    BaseItemProvider<TopicItem, BaseViewHolder>() {

    /**
     * A null item or list returns before any view is sized.
     */
    override fun convert(helper: BaseViewHolder, item: TopicItem?, position: Int) {
        if (item == null) return
        if (item.itemDataList == null) return

        val list = mutableListOf<View>()
        list.add(helper.getView(R.id.ivImage1))
        list.add(helper.getView(R.id.ivImage2))
        list.add(helper.getView(R.id.ivImage3))
        list.add(helper.getView(R.id.ivImage4))
        // The position of each view in this list is the index read from itemDataList, so entries
        // after the fourth are never shown.
        list.forEachIndexed { index, view ->
            val imageView = view as ImageView
            setImageSize(view)
            // Views whose index is at or past the list size are only sized; their image and click
            // handler are left as they are.
            if (item.itemDataList != null && item.itemDataList.isNotEmpty() && item.itemDataList.size > index) {
                // The cast throws if the entry at this index is null or not a TopicItemData.
                val data = item.itemDataList[index] as TopicItemData
                imageView.loadImage(data.imageUrl)
                // The listener captures item and index, so the entry is read from the list again
                // when the view is tapped.
                imageView.setOnClickListener { onClickItem(this, item, index, it) }
            }
        }
    }

    private fun onClickItem(provider: TopicHomeSixProvider, item: TopicItem, index: Int, view: View) {
        TopicTracker.run {
            setPage(provider.adapter.pages)
            setEvent(EventValue.四行单列图片)
        }
        TopicRouter.route(item.itemDataList[index] as TopicItemData)
    }

    private fun setImageSize(view: ImageView) {
        // Width and height are the same. Example: 1080 / 4.0 = 270 gives a 270 by 270 view, and a
        // 1082-pixel screen gives ceil(270.5) = 271.
        val width = ceil(ScreenSize.width / 4.0).toInt()
        view.layoutParams = LinearLayout.LayoutParams(width, width)
    }

    override fun layout(): Int {
        return R.layout.item_home6
    }

    override fun viewType(): Int {
        return HashCache.get("home6")
    }
}
