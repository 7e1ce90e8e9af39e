/*
 * Binds a full-width strip of four images side by side, each sized to a quarter of the screen
 * width. The four ImageViews are fixed in the layout, and slot i shows entry i of the item's data
 * list. Slots with no entry are cleared, so a recycled holder shows no stale image. Tapping a
 * filled slot records the page name and event value in TopicTracker and then opens that entry
 * through TopicRouter.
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
import kotlin.math.ceil

/**
 * 4个图连在一起 (通栏)
 */
class FourImageProvider(private val adapter: TopicListAdapter) : BaseItemProvider<TopicItem, BaseViewHolder>() {

    private fun onItemClick(itemData: TopicItemData, view: View) {
        TopicTracker.setPageName(adapter.getPageName())
        TopicTracker.setEventValue(EventValue.四行单列图片)
        TopicRouter.open(itemData)
    }

    private fun setImageSize(imageView: ImageView) {
        // Width is a quarter of the screen rounded up, and height is that width divided by 0.7619.
        // On a 1080-pixel screen this gives 270 by 355.
        val width = ceil((ScreenSize.width / 4.0f).toDouble()).toFloat().toInt()
        val height = ceil(width.toDouble() / 0.7619).toInt()
        imageView.layoutParams = LinearLayout.LayoutParams(width, height)
    }

    override fun convert(helper: BaseViewHolder, item: TopicItem?, position: Int) {
        item ?: return
        val dataList = item.itemDataList ?: return

        val arrayList = ArrayList<View>()
        arrayList.add(helper.getView<View>(ViewIds.ivImage1))
        arrayList.add(helper.getView<View>(ViewIds.ivImage2))
        arrayList.add(helper.getView<View>(ViewIds.ivImage3))
        arrayList.add(helper.getView<View>(ViewIds.ivImage4))
        arrayList.forEachIndexed { index, it ->
            val imageView = it as ImageView
            setImageSize(imageView)
            if (dataList.isNotEmpty() && dataList.size > index) {
                imageView.loadImage(imageUrl = dataList[index].imageUrl)
                it.setOnClickListener {
                    // The entry is read from item.itemDataList at tap time, using the same index
                    // as the image it was loaded into.
                    onItemClick(itemData = item.itemDataList[index], it)
                }
            } else {
                imageView.setImageDrawable(null)
                it.setOnClickListener(null)
            }
        }
    }

    override fun layout(): Int {
        return ItemLayoutRes.fourImage
    }

    override fun viewType(): Int {
        return HashCache.get("home10").toInt()
    }
}
