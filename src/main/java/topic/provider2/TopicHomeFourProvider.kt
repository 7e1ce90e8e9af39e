/*
 * Binds a topic row with two stacked images on the left and one image on the right, inside a
 * container whose height follows the screen width. convert sizes the container first. For each of
 * the first three itemDataList entries that is present, it sizes the matching view, loads its
 * image and sets a click handler. Each of the three handlers sets the adapter's pages and the same
 * event on the tracker, then routes to the entry bound to its view.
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
import garverix.loadPlaceholderImage
import kotlin.math.ceil

/**
 * 左二右一图片：左侧两张图片，右侧一张图片
 */
class TopicHomeFourProvider(private val adapter: TopicListAdapter) :
    BaseItemProvider<TopicItem, BaseViewHolder>() {

    /**
     * A null item or list returns early, and an empty list skips all binding, so the views keep
     * whatever a previous bind left in them.
     */
    override fun convert(helper: BaseViewHolder, item: TopicItem?, position: Int) {
        if (item == null) return
        if (item.itemDataList == null) return
        val list = item.itemDataList
        if (list != null && list.isNotEmpty()) {
            val container = helper.getView<LinearLayout>(R.id.llContent)
            // The container is sized whenever the list is non-empty, even if a slot below gets no
            // image.
            setContainerSize(container)
            // 左上角图片
            if (item.itemDataList[0] != null) {
                // Entry 0 fills the upper-left image, entry 1 the lower-left and entry 2 the right
                // image. A null or missing entry leaves its view without a new image or click handler.
                val bean = item.itemDataList[0] as TopicItemData
                setLeftImageSize(helper.getView(R.id.ivLeftImage1))
                helper.getView<ImageView>(R.id.ivLeftImage1)
                    .loadPlaceholderImage(bean.imageUrl)
                // The handler captures bean itself, so a tap routes to the entry bound here
                // without reading the list again.
                helper.getView<ImageView>(R.id.ivLeftImage1)
                    .setOnClickListener { onClickImage1(this, bean, it) }
            }
            // 左下角图片
            if (item.itemDataList.getOrNull(1) != null) {
                // getOrNull returns null for a list shorter than two, so this branch is skipped
                // instead of throwing. Index 0 needs no such guard because the list is already
                // known to be non-empty.
                val bean = item.itemDataList[1] as TopicItemData
                setLeftImageSize(helper.getView(R.id.ivLeftImage2))
                helper.getView<ImageView>(R.id.ivLeftImage2)
                    .loadPlaceholderImage(bean.imageUrl)
                helper.getView<ImageView>(R.id.ivLeftImage2)
                    .setOnClickListener { onClickImage2(this, bean, it) }
            }
            // 右侧图片
            if(item.itemDataList.getOrNull(2) != null) {
                // The cast throws if the entry is present but not a TopicItemData.
                val bean = item.itemDataList[2] as TopicItemData
                setRightImageSize(helper.getView(R.id.ivRightImage))
                helper.getView<ImageView>(R.id.ivRightImage)
                    .loadImage(bean.imageUrl)
                helper.getView<ImageView>(R.id.ivRightImage)
                    .setOnClickListener { onClickRightImage(this, bean, it) }
            }
        }
    }

    /**
     * The three click handlers do the same work and differ only in which view calls them; each
     * records the same event value.
     */
    private fun onClickImage1(provider: TopicHomeFourProvider, data: TopicItemData, view: View) {
        TopicTracker.run {
            setPage(provider.adapter.pages)
            setEvent(EventValue.左二右一图片)
        }
        TopicRouter.route(data)
    }

    private fun onClickImage2(provider: TopicHomeFourProvider, data: TopicItemData, view: View) {
        TopicTracker.run {
            setPage(provider.adapter.pages)
            setEvent(EventValue.左二右一图片)
        }
        TopicRouter.route(data)
    }

    private fun onClickRightImage(provider: TopicHomeFourProvider, data: TopicItemData, view: View) {
        TopicTracker.run {
            setPage(provider.adapter.pages)
            setEvent(EventValue.左二右一图片)
        }
        TopicRouter.route(data)
    }

    /**
     * 整个容器的尺寸
     */
    private fun setContainerSize(view: View) {
        val width = ScreenSize.width
        // Example: a 1080-pixel screen gives 1080 * 0.40625 = 438.75, rounded up to a height of
        // 439.
        val height = ceil(width * 0.40625).toInt()
        view.layoutParams = LinearLayout.LayoutParams(width, height)
    }

    /**
     * 左侧2个图片的宽高
     */
    private fun setLeftImageSize(view: ImageView) {
        // Each left image is half the screen wide. For 1080 that is 540 wide and ceil(540 *
        // 0.40625) = ceil(219.375) = 220 high.
        val width = ceil((ScreenSize.width / 2.0)).toInt()
        val height = ceil(width * 0.40625).toInt()
        view.layoutParams = LinearLayout.LayoutParams(width, height)
    }

    /**
     * 右侧图片的宽高
     */
    private fun setRightImageSize(view: ImageView) {
        val width = ceil(ScreenSize.width / 2.0).toInt()
        // The right image has twice the left images' height ratio. For 1080 that is 540 wide and
        // ceil(540 * 0.8125) = 439 high, equal to the container height for that width.
        val height = ceil(width * 0.8125).toInt()
        view.layoutParams = LinearLayout.LayoutParams(width, height)
    }

    override fun layout(): Int {
        return R.layout.item_home4
    }

    override fun viewType(): Int {
        return HashCache.get("home4")
    }
}
