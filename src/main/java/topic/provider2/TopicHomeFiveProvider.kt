/*
 * Binds a topic row that shows up to three images side by side, each a third of the screen width
 * wide. convert takes the three image views in order and sizes each one. It then loads the image
 * of the itemDataList entry at the same index and attaches a click handler. onClickItem sets the
 * adapter's pages and this row's event on the tracker, then routes to the tapped entry.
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
 * 三列单行图片
 */
class TopicHomeFiveProvider(private val adapter: TopicListAdapter) :
    BaseItemProvider<TopicItem, BaseViewHolder>() {

    /**
     * A null item or list returns before any view is touched, so a recycled holder keeps its
     * earlier images and click handlers.
     */
    override fun convert(helper: BaseViewHolder, item: TopicItem?, position: Int) {
        if (item == null) return
        if (item.itemDataList == null) return

        val list = mutableListOf<View>()
        list.add(helper.getView(R.id.ivImage1))
        list.add(helper.getView(R.id.ivImage2))
        list.add(helper.getView(R.id.ivImage3))
        // The position of each view in this list is the index read from itemDataList, so entries
        // after the third are never shown.
        list.forEachIndexed { index, view ->
            val imageView = view as ImageView
            setImageSize(view)
            // Slots past the end of the list are sized and cleared of any earlier image and click
            // handler.
            if (item.itemDataList != null && item.itemDataList.isNotEmpty() && item.itemDataList.size > index) {
                // The cast throws if the entry at this index is null or not a TopicItemData.
                val data = item.itemDataList[index] as TopicItemData
                imageView.loadImage(data.imageUrl)
                // The listener captures item and index, not the data, so the list is read again
                // when the view is tapped.
                imageView.setOnClickListener { onClickItem(this, item, index, it) }
            } else {
                imageView.setImageDrawable(null)
                imageView.setOnClickListener(null)
            }
        }
    }

    private fun onClickItem(provider: TopicHomeFiveProvider, item: TopicItem, index: Int, view: View) {
        TopicTracker.run {
            setPage(provider.adapter.pages)
            setEvent(EventValue.三列单行图片)
        }
        TopicRouter.route(item.itemDataList[index] as TopicItemData)
    }

    private fun setImageSize(view: ImageView) {
        // Example: a 1080-pixel screen gives 1080 / 3 = 360, and ceil rounds a fractional third
        // up, so 1081 gives 361.
        val width = ceil((ScreenSize.width / 3f).toDouble()).toFloat().toInt()
        // The height is 1.22 times the width, rounded up: 360 * 1.22 = 439.2 gives 440.
        val height = ceil((width * 1.22).toDouble()).toInt()
        view.layoutParams = LinearLayout.LayoutParams(width, height)
    }

    override fun layout(): Int {
        return R.layout.item_home5
    }

    override fun viewType(): Int {
        return HashCache.get("home5")
    }
}
